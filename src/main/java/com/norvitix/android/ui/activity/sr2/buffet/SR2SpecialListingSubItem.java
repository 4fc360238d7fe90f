/*
 * Binds one sub-listing of a special listing into its own row. The category name is always set.
 * Time, price, theme, main food and description each have their own section, which is shown with
 * trimmed text when its value is non-empty and hidden as a whole when it is empty. Each section is
 * set both ways on every bind, so a reused row never keeps the visibility left over from an
 * earlier sub-listing. The section layouts are looked up by id on each bind, while the text views
 * come from the holder.
 */
package com.norvitix.android.ui.activity.sr2.buffet;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.SR2SpecialListingModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import unnamed.StringUtils;

public class SR2SpecialListingSubItem extends NorviTixRecyclerViewItem<SR2SpecialListingSubItem.SubListingViewHolder> {
    /**
     * The sub-listing whose fields fill this row; it is fixed when the item is created.
     */
    private SR2SpecialListingModel.SubListing mSubListing;

    public SR2SpecialListingSubItem(SR2SpecialListingModel.SubListing mSubListing) {
        this.mSubListing = mSubListing;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_subitem_sr2_special_listing_layout;
    }

    @Override
    protected SubListingViewHolder onCreateViewHolder(View view) {
        return new SubListingViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(SubListingViewHolder holder) {
        setSubModelContent(holder, mSubListing);
    }

    private void setSubModelContent(SubListingViewHolder holder, SR2SpecialListingModel.SubListing mSubListing) {
        // The category name is set with no emptiness check, so the type line is never hidden.
        holder.subModelType.setText(mSubListing.getSubListingCategory().getName());
        if (!StringUtils.isEmpty(mSubListing.getTimeDescription())) {
            holder.itemView.findViewById(R.id.sub_model_time_layout).setVisibility(View.VISIBLE);
            holder.subModelTime.setText(mSubListing.getTimeDescription().trim());
        } else {
            holder.itemView.findViewById(R.id.sub_model_time_layout).setVisibility(View.GONE);
        }
        // Unlike the other fields, the price is trimmed before the emptiness test, so a price made
        // only of spaces hides the price section.
        if (!StringUtils.isEmpty(mSubListing.getPriceDescription().trim())) {
            holder.itemView.findViewById(R.id.sub_model_price_layout).setVisibility(View.VISIBLE);
            // The price text view is toggled along with its layout.
            holder.subModelPrice.setVisibility(View.VISIBLE);
            // If setting the price text throws, only the stack trace is printed and the section
            // stays visible.
            try {
                holder.subModelPrice.setText(mSubListing.getPriceDescription().trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.itemView.findViewById(R.id.sub_model_price_layout).setVisibility(View.GONE);
            holder.subModelPrice.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(mSubListing.getThemeTitle())) {
            holder.itemView.findViewById(R.id.sub_model_theme_layout).setVisibility(View.VISIBLE);
            holder.subModelTheme.setText(mSubListing.getThemeTitle());
        } else {
            holder.itemView.findViewById(R.id.sub_model_theme_layout).setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(mSubListing.getThemeFood())) {
            holder.itemView.findViewById(R.id.sub_model_main_food_layout).setVisibility(View.VISIBLE);
            holder.subModelMainFood.setText(mSubListing.getThemeFood().trim());
        } else {
            holder.itemView.findViewById(R.id.sub_model_main_food_layout).setVisibility(View.GONE);
        }
        // Visibility is switched on the description's container, while the text goes into a
        // separate text view inside it.
        if (!StringUtils.isEmpty(mSubListing.getDescription())) {
            holder.itemView.findViewById(R.id.sub_model_theme_description).setVisibility(View.VISIBLE);
            holder.themeDescription.setText(mSubListing.getDescription().trim());
        } else {
            holder.itemView.findViewById(R.id.sub_model_theme_description).setVisibility(View.GONE);
        }

    }

    /**
     * Caches the text views found once when the layout is inflated.
     */
    public class SubListingViewHolder extends NorviTixRecyclerViewHolder {
        private TextView subModelType;
        private TextView subModelTime;
        private TextView subModelPrice;
        private TextView themeTitle;
        private TextView subModelTheme;
        private TextView mainFoodTitle;
        private TextView subModelMainFood;
        private View themeDividingLine;
        private View mainFoodDividingLine;
        private TextView themeDescription;

        public SubListingViewHolder(View itemView) {
            super(itemView);
            subModelType = (TextView) itemView.findViewById(R.id.sub_model_type_textview);
            subModelTime = (TextView) itemView.findViewById(R.id.sub_model_time_textview);
            subModelPrice = (TextView) itemView.findViewById(R.id.sub_model_price_textview);
            //sub model theme
            themeTitle = (TextView) itemView.findViewById(R.id.sub_model_theme_title);
            subModelTheme = (TextView) itemView.findViewById(R.id.sub_model_theme_textview);
            //sub model main food
            mainFoodTitle = (TextView) itemView.findViewById(R.id.sub_model_main_food_title);
            subModelMainFood = (TextView) itemView.findViewById(R.id.sub_model_main_food_textview);
            themeDividingLine = itemView.findViewById(R.id.theme_dividing_line);
            mainFoodDividingLine = itemView.findViewById(R.id.main_food_dividing_line);
            //sub model theme description
            themeDescription = (TextView) itemView.findViewById(R.id.sub_model_theme_description_textview);
        }
    }
}
