/*
 * Shows one full-width row with an image, an optional message and an optional action button. The
 * minimum height and the full-span setting are applied once when the holder is created. Message,
 * image and button are applied on each bind. The button appears only when a click listener is
 * given.
 */
package com.norvitix.android.ui.activity.sr2.reviews;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import unnamed.StringUtils;

public class Sr2FirstItem extends NorviTixRecyclerViewItem<Sr2FirstItem.ViewHolder> {

    /**
     * A value of 0 or less leaves the container's layout height untouched.
     */
    private int minHeight;
    private int resId;
    private String message;
    private String buttonStr;
    private View.OnClickListener onClickListener;

    public Sr2FirstItem(int resId, String message, String buttonStr, View.OnClickListener onClickListener) {
        this(resId, message, buttonStr, onClickListener, 0);
    }

    public Sr2FirstItem(int resId, String message, String buttonStr, View.OnClickListener onClickListener, int minHeight) {
        this.resId = resId;
        this.message = message;
        this.buttonStr = buttonStr;
        this.onClickListener = onClickListener;
        this.minHeight = minHeight;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sr2firstitem_item;
    }

    @Override
    protected ViewHolder onCreateViewHolder(final View rootView) {
        ViewHolder viewHolder = new ViewHolder(rootView);
        try {
            // Makes the row span every column in a staggered grid. Under other layout managers the
            // cast fails and the exception is ignored.
            StaggeredGridLayoutManager.LayoutParams layoutParam = (StaggeredGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
            layoutParam.setFullSpan(true);
        } catch (Exception ignored) {
            // Not to worry about the case of grid layout manager
        }
        if (minHeight > 0) {
            viewHolder.container.getLayoutParams().height = minHeight;
            viewHolder.container.requestLayout();
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder) {
        // An empty message leaves whatever text the view already has.
        if (!StringUtils.isEmpty(message)) {
            holder.message.setText(message);
        }
        holder.image.setImageResource(resId);

        // A button without a listener is made INVISIBLE, so it keeps its space in the layout.
        if (onClickListener != null) {
            if (!StringUtils.isEmpty(buttonStr)) {
                holder.button.setText(buttonStr);
            }
            holder.button.setVisibility(View.VISIBLE);
        } else {
            holder.button.setVisibility(View.INVISIBLE);
        }
        // Set even when null, which clears a listener left by a previous bind.
        holder.button.setOnClickListener(onClickListener);
    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {

        public TextView message;
        public TextView button;
        public ImageView image;
        public View container;

        public ViewHolder(View rootView) {
            super(rootView);
            button = (TextView) rootView.findViewById(R.id.btn);
            message = (TextView) rootView.findViewById(R.id.message);
            image = (ImageView) rootView.findViewById(R.id.image);
            container = rootView.findViewById(R.id.ll_firstitem_container);
        }

        @Override
        public void onViewRecycled() {
            // The listener is removed before the base recycle handling runs.
            button.setOnClickListener(null);
            super.onViewRecycled();
        }

    }
}
