/*
 * Renders one special listing as a row of up to four labelled sections: the POI's categories, its
 * tags, the listing's own categories and the POI's conditions. bindView treats each section the
 * same way. When the list is null or empty, its label, value and divider views are set to GONE.
 * Otherwise they are made visible and the entries' names are joined into one string for the value
 * view. The base class drives the flow: onCreateViewHolder builds a CategoryViewHolder through
 * newViewHolder, and onBindViewHolder casts the holder back before binding it with the layout from
 * getLayoutId.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SR2SpecialListingModel;

public class SpecialCategoryItem extends NorviTixRecyclerViewItem {
    /**
     * Source of every bound value; getPoi() must not return null, since three of the four sections
     * dereference it.
     */
    private SR2SpecialListingModel listingModel;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder baseViewHolder) {
        // The cast holds because onCreateViewHolder only returns what newViewHolder gives, and
        // that is typed as CategoryViewHolder.
        bindView((CategoryViewHolder) baseViewHolder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return newViewHolder(view);
    }

    public SpecialCategoryItem(SR2SpecialListingModel sR2SpecialListingModel) {
        this.listingModel = sR2SpecialListingModel;
    }

    /**
     * Subclasses can override this to supply a CategoryViewHolder subtype; bindView still receives
     * it through the cast in onBindViewHolder.
     */
    protected CategoryViewHolder newViewHolder(View view) {
        return new CategoryViewHolder(view);
    }

    /**
     * Each section sets visibility in both branches, so binding a holder again leaves nothing
     * visible from an earlier listing.
     */
    protected void bindView(CategoryViewHolder categoryViewHolder) {
        // With no POI categories the category row is hidden and the remaining rows are still bound.
        categoryViewHolder.itemView.setVisibility(View.VISIBLE);
        if (this.listingModel.getPoi().categories == null || this.listingModel.getPoi().categories.size() <= 0) {
            categoryViewHolder.subModelTypeText.setVisibility(View.GONE);
            categoryViewHolder.subModelType.setVisibility(View.GONE);
        } else {
            categoryViewHolder.subModelTypeText.setVisibility(View.VISIBLE);
            categoryViewHolder.subModelType.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            // Names are trimmed and joined with "/", which is added only before entries after the
            // first: categories " Hotpot " and "Sichuan " give "Hotpot/Sichuan".
            for (int i = 0; i < this.listingModel.getPoi().categories.size(); i++) {
                CategoryModel categoryModel = this.listingModel.getPoi().categories.get(i);
                if (i != 0) {
                    sb.append("/");
                }
                sb.append(categoryModel.getName().trim());
            }
            categoryViewHolder.subModelType.setText(sb.toString().trim());
        }
        if (this.listingModel.getPoi().tags != null && this.listingModel.getPoi().tags.size() > 0) {
            categoryViewHolder.mainFoodTitle.setVisibility(View.VISIBLE);
            categoryViewHolder.subModelMainFood.setVisibility(View.VISIBLE);
            categoryViewHolder.mainFoodDividingLine.setVisibility(View.VISIBLE);
            StringBuilder sb2 = new StringBuilder();
            for (int i2 = 0; i2 < this.listingModel.getPoi().tags.size(); i2++) {
                PoiModel.MainFoodModel mainFoodModel = this.listingModel.getPoi().tags.get(i2);
                if (i2 != 0) {
                    // Tags use the ideographic comma instead of "/": tags "Beef" and "Tofu" give
                    // "Beef、Tofu".
                    sb2.append("、");
                }
                sb2.append(mainFoodModel.name.trim());
            }
            categoryViewHolder.subModelMainFood.setText(sb2.toString().trim());
        } else {
            categoryViewHolder.mainFoodTitle.setVisibility(View.GONE);
            categoryViewHolder.subModelMainFood.setVisibility(View.GONE);
            categoryViewHolder.mainFoodDividingLine.setVisibility(View.GONE);
        }
        // Listing categories come from the listing itself rather than the POI, so this section is
        // shown or hidden independently of the POI's categories and tags.
        if (this.listingModel.getListingCategories() != null && this.listingModel.getListingCategories().size() > 0) {
            categoryViewHolder.foodTypeText.setVisibility(View.VISIBLE);
            categoryViewHolder.foodType.setVisibility(View.VISIBLE);
            categoryViewHolder.themeDividingLine.setVisibility(View.VISIBLE);
            StringBuilder sb3 = new StringBuilder();
            for (int i3 = 0; i3 < this.listingModel.getListingCategories().size(); i3++) {
                SR2SpecialListingModel.Category category = (SR2SpecialListingModel.Category) this.listingModel.getListingCategories().get(i3);
                if (i3 != 0) {
                    sb3.append("/");
                }
                // Unlike the two sections above, names here are appended untrimmed and only the
                // joined string is trimmed, so only outer spaces go: " A" and "B " give "A/B", but
                // "A " and " B" give "A / B".
                sb3.append(category.getName());
            }
            categoryViewHolder.foodType.setText(sb3.toString().trim());
        } else {
            categoryViewHolder.foodTypeText.setVisibility(View.GONE);
            categoryViewHolder.foodType.setVisibility(View.GONE);
            categoryViewHolder.themeDividingLine.setVisibility(View.GONE);
        }
        if (this.listingModel.getPoi().conditions != null && this.listingModel.getPoi().conditions.size() > 0) {
            // The condition line and label are looked up on every bind instead of being held in
            // CategoryViewHolder.
            categoryViewHolder.itemView.findViewById(R.id.special_condition_line).setVisibility(View.VISIBLE);
            categoryViewHolder.itemView.findViewById(R.id.special_condition_text).setVisibility(View.VISIBLE);
            categoryViewHolder.specialCondition.setVisibility(View.VISIBLE);
            StringBuilder sb4 = new StringBuilder();
            for (PoiModel.ConditionModel conditionModel : this.listingModel.getPoi().conditions) {
                // The separator depends on what has been appended so far, not on the index, so
                // leading conditions with empty names add no "/": names "", "Spicy", "Large" give
                // "Spicy/Large".
                if (sb4.toString().length() > 0) {
                    sb4.append("/");
                }
                sb4.append(conditionModel.name);
            }
            categoryViewHolder.specialCondition.setText(sb4.toString().trim());
            // Returning here skips the GONE calls below, which run only when conditions are null
            // or empty.
            return;
        }
        categoryViewHolder.itemView.findViewById(R.id.special_condition_line).setVisibility(View.GONE);
        categoryViewHolder.itemView.findViewById(R.id.special_condition_text).setVisibility(View.GONE);
        categoryViewHolder.specialCondition.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sr2_hotpot_category_item;
    }

    /**
     * Non-static inner class whose private fields are read directly by bindView in the enclosing
     * item.
     */
    public class CategoryViewHolder extends NorviTixRecyclerViewHolder {
        private TextView foodType;
        private TextView foodTypeText;
        private View mainFoodDividingLine;
        private TextView mainFoodTitle;
        private TextView specialCondition;
        private TextView subModelMainFood;
        private TextView subModelType;
        private TextView subModelTypeText;
        private View themeDividingLine;

        public CategoryViewHolder(View view) {
            super(view);
            // Looks up these views once per holder, so each bind reuses them without searching the
            // view tree again.
            this.subModelTypeText = (TextView) view.findViewById(R.id.sub_model_type_text);
            this.subModelType = (TextView) view.findViewById(R.id.sub_model_type);
            this.mainFoodTitle = (TextView) view.findViewById(R.id.Main_food_title);
            this.subModelMainFood = (TextView) view.findViewById(R.id.sub_model_main_food);
            this.foodTypeText = (TextView) view.findViewById(R.id.food_type_text);
            this.foodType = (TextView) view.findViewById(R.id.food_type);
            this.mainFoodDividingLine = view.findViewById(R.id.main_food_dividing_line);
            this.themeDividingLine = view.findViewById(R.id.theme_dividing_line);
            this.specialCondition = (TextView) view.findViewById(R.id.special_condition);
        }
    }
}
