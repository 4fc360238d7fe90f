/*
 * Shows a fixed terms-and-conditions row taken entirely from its layout, with no data to bind, so
 * every instance looks the same.
 */
package com.norvitix.android.ui.activity.sr2.buffet;

import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class SpecialSr2TncItem extends NorviTixRecyclerViewItem<SpecialSr2TncItem.SpecialTncViewHolder> {
    @Override
    public int getLayoutId() {
        return R.layout.item_special_listing_tnc_layout;
    }

    @Override
    protected SpecialTncViewHolder onCreateViewHolder(View view) {
        return new SpecialTncViewHolder(view);
    }

    /**
     * Left empty because the layout has no data-driven content.
     */
    @Override
    protected void onBindViewHolder(SpecialTncViewHolder holder) {

    }

    /**
     * Static nested, since it needs nothing from the enclosing item.
     */
    public static class SpecialTncViewHolder extends NorviTixRecyclerViewHolder {

        public SpecialTncViewHolder(View itemView) {
            super(itemView);

        }
    }
}
