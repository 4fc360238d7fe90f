/*
 * Section header row for the customization list: it shows a group's title and, from the group's
 * minimum and maximum, a subtitle stating how many options may or must be picked, and it reports
 * whether it should be pinned as a sticky header.
 */
package com.norvitix.android.ui.activity.delivery.order.menu.customizable;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewStickyItem;

public class CustomizableHeaderItem extends NorviTixRecyclerViewItem<CustomizableHeaderItem.SectionHeaderViewHolder> implements NorviTixRecyclerViewStickyItem {
    private final String title;
    private boolean isSticky;
    private final int min;
    private final int max;

    /**
     * Headers made through this constructor are sticky; the four-argument form can turn that off.
     */
    public CustomizableHeaderItem(String title, int min, int max) {
        this(title, min, max, true);
    }

    public CustomizableHeaderItem(String title, int min, int max, boolean isSticky) {
        this.title = title;
        this.min = min;
        this.max = max;
        this.isSticky = isSticky;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_customizable_header;
    }

    @Override
    protected SectionHeaderViewHolder onCreateViewHolder(View view) {
        return new SectionHeaderViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(SectionHeaderViewHolder viewHolder) {
        viewHolder.title.setText(title);
        // Bounds 0 and 0 hide the subtitle. Otherwise min 0, max 2 gives the at-most text; min 3,
        // max 0 gives the at-least text; min 1, max 3 gives the range text; and min 2, max 2 gives
        // the exact-count text.
        if (min > 0 || max > 0) {
            if (min == 0 && max > 0) {
                viewHolder.subTitle.setText(viewHolder.itemView.getContext().getString(R.string.delivery_Order_topping_max_select, String.valueOf(max)));
            } else if (min > 0 && max == 0) {
                viewHolder.subTitle.setText(viewHolder.itemView.getContext().getString(R.string.delivery_Order_topping_atleast_select, String.valueOf(min)));
            } else if (min > 0 && max > min) {
                viewHolder.subTitle.setText(viewHolder.itemView.getContext().getString(R.string.delivery_Order_topping_select, String.valueOf(min), String.valueOf(max)));
            } else if (min == max) {
                viewHolder.subTitle.setText(viewHolder.itemView.getContext().getString(R.string.delivery_Order_topping_must, String.valueOf(min)));
            }
            viewHolder.subTitle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.subTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isSticky() {
        return isSticky;
    }

    public class SectionHeaderViewHolder extends NorviTixRecyclerViewHolder {
        public final TextView title;
        public final TextView subTitle;

        public SectionHeaderViewHolder(View view) {
            super(view);
            title = view.findViewById(com.facebook.R.id.title);
            subTitle = view.findViewById(R.id.sub_title);
        }
    }
}
