/*
 * Renders one sub-listing as a title and up to four labelled sections: theme, description, price
 * and time, in that order. onBindViewHolder sets the title from the sub-listing category name,
 * then shows or hides each section depending on whether its string is null or empty. Shown values
 * are trimmed, except the theme. A divider sits above each of the last three sections and is
 * visible only when that section is shown and at least one earlier section is visible, so dividers
 * appear only between visible sections. Each check reads visibilities set earlier in the same
 * call, so the sections must be handled in this order.
 */
package com.norvitix.android.ui.activity.sr2.hotpot;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.SR2SpecialListingModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class SubListingItem extends NorviTixRecyclerViewItem<SubListingItem.SubListingViewHolder> {
    /**
     * Must be non-null, with a non-null sub-listing category; binding dereferences both without
     * checks.
     */
    private SR2SpecialListingModel.SubListing subListing;

    public static class SubListingViewHolder extends NorviTixRecyclerViewHolder {
        public final TextView title;
        public final TextView price;
        public final TextView time;
        public final TextView theme;
        public final TextView themeDescription;
        public final TextView priceText;
        public final TextView timeText;
        public final TextView themeText;
        public final TextView themeDescriptionText;

        /**
         * Each view is looked up once per inflated row; the dividers are not held here and are
         * looked up on each bind instead.
         */
        public SubListingViewHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.title);
            price = (TextView) v.findViewById(R.id.price_08f4);
            time = (TextView) v.findViewById(R.id.time);
            theme = (TextView) v.findViewById(R.id.theme_0ba1);
            themeDescription = (TextView) v.findViewById(R.id.theme_description_0ba2);
            priceText = (TextView) v.findViewById(R.id.price_text_0902);
            timeText = (TextView) v.findViewById(R.id.time_text_0bd0);
            themeText = (TextView) v.findViewById(R.id.theme_text);
            themeDescriptionText = (TextView) v.findViewById(R.id.theme_description_text_0ba4);
        }
    }

    public SubListingItem(SR2SpecialListingModel.SubListing subListing) {
        this.subListing = subListing;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sub_listing;
    }

    @Override
    protected SubListingViewHolder onCreateViewHolder(View itemView) {
        return new SubListingViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(SubListingViewHolder holder) {
        holder.title.setText(subListing.getSubListingCategory().getName());
        // Only null or empty hides a section. A whitespace-only value still shows, and for
        // description, price and time it then appears as empty text after trim.
        if (null == subListing.getThemeTitle() || subListing.getThemeTitle().equals("")) {
            holder.themeText.setVisibility(View.GONE);
            holder.theme.setVisibility(View.GONE);
        } else {
            holder.themeText.setVisibility(View.VISIBLE);
            holder.theme.setVisibility(View.VISIBLE);
            holder.theme.setText(subListing.getThemeTitle());
        }

        if (null == subListing.getDescription() || subListing.getDescription().equals("")) {
            // Every branch sets every visibility it touches, so a recycled row never keeps a state
            // from its previous bind.
            holder.itemView.findViewById(R.id.sub_listing_item_view_0ba3).setVisibility(View.GONE);
            holder.themeDescriptionText.setVisibility(View.GONE);
            holder.themeDescription.setVisibility(View.GONE);
        } else {
            // For example, with the theme empty and the description set, this divider stays GONE
            // because themeText was just hidden, so no line sits above the first visible section.
            if (holder.themeText.getVisibility() == View.VISIBLE)
                holder.itemView.findViewById(R.id.sub_listing_item_view_0ba3).setVisibility(View.VISIBLE);
            else
                holder.itemView.findViewById(R.id.sub_listing_item_view_0ba3).setVisibility(View.GONE);

            holder.themeDescriptionText.setVisibility(View.VISIBLE);
            holder.themeDescription.setVisibility(View.VISIBLE);
            holder.themeDescription.setText(subListing.getDescription().trim());
        }

        if (null == subListing.getPriceDescription() || subListing.getPriceDescription().equals("")) {
            holder.itemView.findViewById(R.id.sub_listing_item_view_0ba6).setVisibility(View.GONE);
            holder.priceText.setVisibility(View.GONE);
            holder.price.setVisibility(View.GONE);
        } else {
            // Reads themeText and themeDescriptionText as set above in this call. For example, an
            // empty theme with description and price set gives a visible divider above price.
            if (holder.themeText.getVisibility() == View.VISIBLE || holder.themeDescriptionText.getVisibility() == View.VISIBLE)
                holder.itemView.findViewById(R.id.sub_listing_item_view_0ba6).setVisibility(View.VISIBLE);
            else
                holder.itemView.findViewById(R.id.sub_listing_item_view_0ba6).setVisibility(View.GONE);

            holder.priceText.setVisibility(View.VISIBLE);
            holder.price.setVisibility(View.VISIBLE);
            holder.price.setText(subListing.getPriceDescription().trim());
        }

        if (null == subListing.getTimeDescription() || subListing.getTimeDescription().equals("")) {
            holder.itemView.findViewById(R.id.sub_listing_item_view_0bc0).setVisibility(View.GONE);
            holder.timeText.setVisibility(View.GONE);
            holder.time.setVisibility(View.GONE);
        } else {
            // If any of the three earlier labels is visible, time is not the first section, so its
            // divider shows.
            if (holder.themeText.getVisibility() == View.VISIBLE || holder.themeDescriptionText.getVisibility() == View.VISIBLE || holder.priceText.getVisibility() == View.VISIBLE)
                holder.itemView.findViewById(R.id.sub_listing_item_view_0bc0).setVisibility(View.VISIBLE);
            else
                holder.itemView.findViewById(R.id.sub_listing_item_view_0bc0).setVisibility(View.GONE);

            holder.timeText.setVisibility(View.VISIBLE);
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(subListing.getTimeDescription().trim());
        }
    }
}
