/*
 * Describes a one-line text row in a recycler list, with an optional drawable after the text and a
 * click listener on its root layout. The layout defaults to item_sr2_common, but the constructors
 * that take a layout id can replace it, and they also report that id from getTypeId.
 * onBindViewHolder sets the text and the end drawable, and the holder removes the click listener
 * when it is recycled.
 */
package com.norvitix.android.ui.activity.sr2.overview;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class Sr2CommonItem extends NorviTixRecyclerViewItem<Sr2CommonItem.ViewHolder> {

    private String text;
    private View.OnClickListener mViewOnClickListener = null;
    /**
     * Drawable resource id shown after the text; -1 means none.
     */
    private int drawableEnd = -1;
    /**
     * Layout inflated for the row; it is replaced only by a layout id other than -1.
     */
    private int layoutId = R.layout.item_sr2_common;
    /**
     * Value reported by getTypeId; it stays 0 unless a layout-id constructor sets it.
     */
    private int mTypeID = 0;


    public Sr2CommonItem(String text, View.OnClickListener listener) {
        this.text = text;
        this.mViewOnClickListener = listener;
    }

    /**
     * The id is stored as the type id even when it is -1: new Sr2CommonItem(-1, "A", l) keeps the
     * default layout but reports type -1.
     */
    public Sr2CommonItem(int layoutId, String text, View.OnClickListener listener) {
        this.text = text;
        this.mViewOnClickListener = listener;
        this.mTypeID = layoutId;
        if (layoutId != -1){
            this.layoutId = layoutId;
        }
    }

    public Sr2CommonItem(String text, int id, View.OnClickListener listener) {
        this.text = text;
        this.mViewOnClickListener = listener;
        this.drawableEnd = id;
    }

    public Sr2CommonItem(int layoutId, String text, int id, View.OnClickListener listener) {
        this.text = text;
        this.mViewOnClickListener = listener;
        this.drawableEnd = id;
        this.mTypeID = layoutId;
        if (layoutId != -1){
            this.layoutId = layoutId;
        }
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new Sr2CommonItem.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder) {
        holder.mText.setText(text);
        // The else branch clears any end drawable left on the view by an item shown before.
        if (drawableEnd != -1){
            Drawable drawable = holder.itemView.getContext().getResources().getDrawable(drawableEnd);
            holder.mText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }else{
            holder.mText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        holder.mLayoutRoot.setOnClickListener(mViewOnClickListener);
    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        public TextView mText;
        public LinearLayout mLayoutRoot;

        public ViewHolder(View view) {
            super(view);
            mText = (TextView) view.findViewById(R.id.text);
            mLayoutRoot = (LinearLayout) view.findViewById(R.id.layout_root_0651);
        }

        @Override
        public void onViewRecycled() {
            mLayoutRoot.setOnClickListener(null);
            super.onViewRecycled();
        }
    }

    /**
     * Items built with different layout ids report different type ids, while items from the
     * text-only constructors all report 0.
     */
    @Override
    public int getTypeId() {
        return mTypeID;
    }
}
