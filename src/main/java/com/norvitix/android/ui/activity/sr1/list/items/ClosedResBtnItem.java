/*
 * Footer row that runs the caller's click listener when tapped, for example to reveal closed
 * restaurants. The listener is attached on bind and removed when the holder is recycled.
 */
package com.norvitix.android.ui.activity.sr1.list.items;

import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class ClosedResBtnItem extends NorviTixRecyclerViewItem<ClosedResBtnItem.ClosedResViewHolder> {
    private View.OnClickListener mOnClickListener;

    public ClosedResBtnItem(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_show_closedres_btn;
    }

    @Override
    protected ClosedResViewHolder onCreateViewHolder(View itemView) {
        return new ClosedResViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ClosedResViewHolder holder) {
        // Binds the same listener instance on every bind, so a null listener leaves the row
        // unclickable.
        holder.itemView.setOnClickListener(mOnClickListener);
    }

    public class ClosedResViewHolder extends NorviTixRecyclerViewHolder {
        public ClosedResViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onViewRecycled() {
            // Removes the listener so the pooled view stops referencing it.
            itemView.setOnClickListener(null);
            super.onViewRecycled();
        }
    }
}
