/*
 * Spacer row for the order detail list whose separator line is shown or hidden by a constructor
 * flag; the no-argument constructor hides it.
 */
package com.norvitix.android.ui.activity.delivery.order.checkout.detail;

import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class SpaceItem extends NorviTixRecyclerViewItem<SpaceItem.ItemHolder> {

    private boolean isShowSeparateLine;

    public SpaceItem(){
        this(false);
    }

    public SpaceItem(boolean isShowSeparateLine) {
        this.isShowSeparateLine = isShowSeparateLine;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_space_0272;
    }

    @Override
    protected ItemHolder onCreateViewHolder(View itemView) {
        return new ItemHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ItemHolder viewHolder) {
        // GONE rather than INVISIBLE, so a hidden line takes no room and the row keeps only its
        // spacing.
        viewHolder.line.setVisibility(isShowSeparateLine ? View.VISIBLE : View.GONE);
    }

    public static class ItemHolder extends NorviTixRecyclerViewHolder {

        private View line;

        public ItemHolder(View itemView) {
            super(itemView);

            // The separator is looked up once here; binding assumes the layout contains it.
            line = itemView.findViewById(R.id.separateLine);

        }

        /**
         * Nothing extra to reset, since binding sets the line's visibility every time.
         */
        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
        }
    }
}
