/*
 * Shows a point of interest's classification block: its categories, its main-food tags, the
 * listing's own categories and its special conditions, each as one joined string. onBindViewHolder
 * reads all of it from the SR2SpecialListingModel given to the constructor and from its poi. The
 * category row is required: with no poi or no categories, binding returns before touching any
 * view. Each later section sets its title, value and divider to VISIBLE together when its list has
 * entries and to GONE together otherwise, so a recycled row does not keep an earlier section's
 * visibility.
 */
package com.norvitix.android.ui.activity.sr2.hotpot;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SR2SpecialListingModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.network.models.CategoryModel;

public class SR2HotpotCategoryItem extends NorviTixRecyclerViewItem<SR2HotpotCategoryItem.HotpotCategoryViewHolder> {
    /**
     * Must be non-null: onBindViewHolder calls getPoi on it without a check.
     */
    private SR2SpecialListingModel mSr2SpecialListingModel;

    public SR2HotpotCategoryItem(SR2SpecialListingModel model) {
        mSr2SpecialListingModel = model;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sr2_poi_slp_sub_main_item;
    }

    @Override
    protected HotpotCategoryViewHolder onCreateViewHolder(View itemView) {
        return new HotpotCategoryViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(HotpotCategoryViewHolder holder) {
        // Returning here skips every visibility call below, so these views keep whatever state the
        // layout or a previous bind left.
        if (mSr2SpecialListingModel.getPoi() == null || mSr2SpecialListingModel.getPoi().categories == null || mSr2SpecialListingModel.getPoi().categories.size() <= 0)
            return;
        holder.itemView.setVisibility(View.VISIBLE);
        holder.typeText.setVisibility(View.VISIBLE);
        holder.type.setVisibility(View.VISIBLE);
        StringBuilder type = new StringBuilder();
        // Each name is trimmed and joined with a slash; for example, " Hotpot " and "Sichuan" give
        // "Hotpot/Sichuan".
        for (int i = 0; i < mSr2SpecialListingModel.getPoi().categories.size(); i++) {
            CategoryModel category = mSr2SpecialListingModel.getPoi().categories.get(i);
            if (i != 0) type.append("/");
            type.append(category.name.trim());
        }
        holder.type.setText(type.toString().trim());

        if (mSr2SpecialListingModel.getPoi().tags != null && mSr2SpecialListingModel.getPoi().tags.size() > 0) {
            holder.foodTitle.setVisibility(View.VISIBLE);
            holder.mainFood.setVisibility(View.VISIBLE);
            holder.main_food_dividing_line.setVisibility(View.VISIBLE);
            StringBuilder mainFood = new StringBuilder();
            for (int i = 0; i < mSr2SpecialListingModel.getPoi().tags.size(); i++) {
                PoiModel.MainFoodModel mainFoodModel = mSr2SpecialListingModel.getPoi().tags.get(i);
                // Tags use the ideographic comma as separator instead of a slash.
                if (i != 0) mainFood.append("、");
                mainFood.append(mainFoodModel.name.trim());
            }
            holder.mainFood.setText(mainFood.toString().trim());
        } else {
            holder.foodTitle.setVisibility(View.GONE);
            holder.mainFood.setVisibility(View.GONE);
            holder.main_food_dividing_line.setVisibility(View.GONE);
        }

        if (mSr2SpecialListingModel.getListingCategories() != null && mSr2SpecialListingModel.getListingCategories().size() > 0) {
            holder.foodTypeText.setVisibility(View.VISIBLE);
            holder.foodType.setVisibility(View.VISIBLE);
            holder.theme_dividing_line.setVisibility(View.VISIBLE);
            StringBuilder foodType = new StringBuilder();
            // Unlike the POI categories, names here are not trimmed one by one; only the joined
            // string is trimmed at its ends.
            for (int i = 0; i < mSr2SpecialListingModel.getListingCategories().size(); i++) {
                SR2SpecialListingModel.Category foodTypeModel = mSr2SpecialListingModel.getListingCategories().get(i);
                if (i != 0) foodType.append("/");
                foodType.append(foodTypeModel.getName());
            }
            holder.foodType.setText(foodType.toString().trim());
        } else {
            holder.foodTypeText.setVisibility(View.GONE);
            holder.foodType.setVisibility(View.GONE);
            holder.theme_dividing_line.setVisibility(View.GONE);
        }

        if (mSr2SpecialListingModel.getPoi().conditions != null && mSr2SpecialListingModel.getPoi().conditions.size() > 0) {
            // These two dividers are not cached in the holder, so they are looked up by id on each
            // bind.
            holder.itemView.findViewById(R.id.main_dividing_line).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.special_conditions_dividing_line).setVisibility(View.VISIBLE);
            holder.specialConditions.setVisibility(View.VISIBLE);
            StringBuilder conditions = new StringBuilder();
            for (PoiModel.ConditionModel condition : mSr2SpecialListingModel.getPoi().conditions) {
                // A separator is added whenever the builder is non-empty. For example, A and B
                // give "A/B", but an empty first name means the next name gets no leading slash.
                if (conditions.toString().length() > 0)
                    conditions.append("/");
                conditions.append(condition.name);
            }
            holder.specialConditions.setText(conditions.toString().trim());
        } else {
            holder.itemView.findViewById(R.id.main_dividing_line).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.special_conditions_dividing_line).setVisibility(View.GONE);
            holder.specialConditions.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the section views found once per inflated row; the two condition dividers are looked
     * up in onBindViewHolder instead.
     */
    public class HotpotCategoryViewHolder extends NorviTixRecyclerViewHolder {
        private TextView typeText;
        private TextView type;
        private TextView foodTitle;
        private TextView mainFood;
        private TextView foodTypeText;
        private TextView foodType;
        private TextView specialConditions;
        private View main_food_dividing_line;
        private View theme_dividing_line;

        public HotpotCategoryViewHolder(View itemView) {
            super(itemView);
            typeText = (TextView) itemView.findViewById(R.id.type_text);
            type = (TextView) itemView.findViewById(R.id.type);
            foodTitle = (TextView) itemView.findViewById(R.id.food_title);
            mainFood = (TextView) itemView.findViewById(R.id.main_food);
            foodTypeText = (TextView) itemView.findViewById(R.id.food_type_title);
            foodType = (TextView) itemView.findViewById(R.id.food_type);
            main_food_dividing_line = itemView.findViewById(R.id.main_food_dividing_line);
            theme_dividing_line = itemView.findViewById(R.id.theme_dividing_line);
            specialConditions = (TextView) itemView.findViewById(R.id.special_conditions);
        }
    }
}
