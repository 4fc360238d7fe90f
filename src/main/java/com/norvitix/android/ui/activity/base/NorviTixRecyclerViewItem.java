/*
 * Describes one adapter row: subclasses give a layout id, build a typed holder from the inflated
 * view and fill it on bind. createViewHolder inflates the layout without attaching it to the
 * parent and then delegates to onCreateViewHolder. bindViewHolder records the holder before
 * delegating, so getAdapterPosition and getNorviTixSuperActivity only give a result after a bind.
 */
package com.norvitix.android.ui.activity.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class NorviTixRecyclerViewItem<T extends NorviTixRecyclerViewHolder> {

    /**
     * Last holder this item was bound to; null until the first bind.
     */
    public T viewHolder;
    protected boolean isSelectable;
    protected boolean isSelected;
    /**
     * -1 until set; the adapter reports this value from getItemId.
     */
    private long mItemId = -1;

    public T getViewHolder() {
        return viewHolder;
    }

    public boolean isSelectable() {
        return isSelectable;
    }

    public void setSelectable(boolean selectable) {
        isSelectable = selectable;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public long getItemId() {
        return mItemId;
    }

    public void setItemId(int currId) {
        mItemId = currId;
    }

    /**
     * All instances of one subclass share a view type, taken from the class's hash code.
     */
    public int getTypeId() {
        return getClass().hashCode();
    }

    public abstract int getLayoutId();

    public T createViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return onCreateViewHolder(v);
    }

    abstract protected T onCreateViewHolder(View v);

    abstract protected void onBindViewHolder(T viewHolder);

    public void bindViewHolder(T viewHolder) {
        this.viewHolder = viewHolder;
        onBindViewHolder(viewHolder);
    }

    public int getAdapterPosition() {
        if (viewHolder != null) {
            return viewHolder.getAdapterPosition();
        } else {
            return -1;
        }
    }

    /**
     * Returns null when the item was never bound or its context is not an NorviTixSuperActivity.
     */
    public NorviTixSuperActivity getNorviTixSuperActivity() {
        try {
            return (NorviTixSuperActivity) viewHolder.itemView.getContext();
        } catch (Exception e) {
            return null;
        }
    }

    public interface OnItemClickListener<T extends NorviTixRecyclerViewItem> {
        public abstract void OnItemClicked(T item);
    }
}
