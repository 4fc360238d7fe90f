/*
 * Shows a sticky section title for the checkout list, with an edit button that appears only when a
 * click listener was supplied. The listener is attached at bind and cleared when the holder is
 * recycled, so a reused header view never calls back into the item it showed before.
 */
package com.norvitix.android.ui.activity.delivery.order.checkout;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewStickyItem;

public class HeaderItem extends NorviTixRecyclerViewItem<HeaderItem.SectionHeaderViewHolder> implements NorviTixRecyclerViewStickyItem {

    private String title;
    private View.OnClickListener onClickListener;

    public HeaderItem(String title) {
        this.title = title;
    }

    public HeaderItem(String title, View.OnClickListener onClickListener) {
        this.title = title;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_header_0283;
    }

    @Override
    protected SectionHeaderViewHolder onCreateViewHolder(View view) {
        return new SectionHeaderViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(SectionHeaderViewHolder holder) {
        if (holder != null) {
            if (holder.title != null) {
                holder.title.setText(title);
            }
            if (holder.editButton != null) {
                holder.editButton.setOnClickListener(onClickListener);
                // Visibility follows the listener, so a header built with the one-argument
                // constructor has no edit button. Setting a null listener also removes any
                // listener a recycled view still carried.
                holder.editButton.setVisibility(onClickListener == null ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public boolean isSticky() {
        // Every header of this type reports itself as sticky.
        return true;
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to the HeaderItem that
     * created it.
     */
    public class SectionHeaderViewHolder extends NorviTixRecyclerViewHolder {

        public final TextView title;
        public final TextView editButton;

        public SectionHeaderViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            editButton = (TextView) itemView.findViewById(R.id.edit_button_03c1);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            if (editButton != null) {
                editButton.setOnClickListener(null);
            }
        }
    }
}
