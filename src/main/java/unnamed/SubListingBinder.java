/*
 * Fills one sub-listing row. The category name is always set. Five optional sections follow: time,
 * price, theme, main food and description. Each section's container is shown with its text when
 * the value is non-empty, and hidden when it is empty. Binding runs from onBindViewHolder through
 * bindHolder to bindListing. The holder caches the text views, but the section containers are
 * looked up by id on every bind.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.network.models.SR2SpecialListingModel;
import com.belritec.util.Log;

public class SubListingBinder extends NorviTixRecyclerViewItem {

    private SR2SpecialListingModel.SubListing listing;

    public SubListingBinder(SR2SpecialListingModel.SubListing listing) {
        this.listing = listing;
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.special_list_sub_list_item;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindHolder((SubListingHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View v) {
        return createViewHolder(v);
    }

    protected SubListingHolder createViewHolder(View v) {
        return new SubListingHolder(v);
    }

    protected void bindHolder(SubListingHolder holder) {
        bindListing(holder, listing);
    }

    private void bindListing(SubListingHolder holder, SR2SpecialListingModel.SubListing listing) {
        // Set without a check, so getSubListingCategory must return a non-null category whenever
        // this item is bound.
        holder.subModelType.setText(listing.getSubListingCategory().getName());
        // Every section sets visibility in both branches because rows are recycled, so a row must
        // never keep the previous listing's state. For example, a time of "  10:00 " shows as
        // "10:00", and an empty time hides the whole time layout.
        if (!StringUtils.isEmpty(listing.getTimeDescription())) {
            holder.itemView.findViewById(com.norvitix.android.R.id.Feeding_time_layout).setVisibility(View.VISIBLE);
            holder.subModelTime.setText(listing.getTimeDescription().trim());
        } else {
            holder.itemView.findViewById(com.norvitix.android.R.id.Feeding_time_layout).setVisibility(View.GONE);
        }

        // Besides its container, the price toggles the text view's own visibility.
        if (!StringUtils.isEmpty(listing.getPriceDescription())) {
            holder.itemView.findViewById(com.norvitix.android.R.id.price_layout).setVisibility(View.VISIBLE);
            holder.subModelPrice.setVisibility(View.VISIBLE);
            // If trimming or setting the text throws, the error is logged and the untrimmed
            // description is shown instead.
            try {
                holder.subModelPrice.setText(listing.getPriceDescription().trim());
            } catch (Exception e) {
                Log.e("Error", e);
                holder.subModelPrice.setText(listing.getPriceDescription());
            }
        } else {
            holder.itemView.findViewById(com.norvitix.android.R.id.price_layout).setVisibility(View.GONE);
            holder.subModelPrice.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(listing.getThemeTitle())) {
            holder.itemView.findViewById(com.norvitix.android.R.id.Theme_title_layout).setVisibility(View.VISIBLE);
            // Unlike the other sections, the theme title is shown without trimming.
            holder.subModelTheme.setText(listing.getThemeTitle());
        } else {
            holder.itemView.findViewById(com.norvitix.android.R.id.Theme_title_layout).setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty((listing.getThemeFood()))) {
            holder.itemView.findViewById(com.norvitix.android.R.id.main_food_layout).setVisibility(View.VISIBLE);
            holder.subModelMainFood.setText(listing.getThemeFood().trim());
        } else {
            holder.itemView.findViewById(com.norvitix.android.R.id.main_food_layout).setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(listing.getDescription())) {
            holder.itemView.findViewById(com.norvitix.android.R.id.main_description_layout).setVisibility(View.VISIBLE);
            holder.themeDescription.setText(listing.getDescription().trim());
        } else {
            holder.itemView.findViewById(com.norvitix.android.R.id.main_description_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Holds the text views looked up once per inflated row; the section containers are not cached
     * here.
     */
    public class SubListingHolder extends NorviTixRecyclerViewHolder {
        private TextView subModelType;
        private TextView subModelTime;
        private TextView subModelPrice;
        private TextView themeTitle;
        private TextView subModelTheme;
        private TextView mainFoodTitle;
        private TextView subModelMainFood;
        private TextView themeDescription;

        private View themeDividingLine;
        private View mainFoodDividingLine;

        public SubListingHolder(View itemView) {
            super(itemView);
            this.subModelType = (TextView)itemView.findViewById(com.norvitix.android.R.id.sub_model_type);
            this.subModelTime = (TextView)itemView.findViewById(com.norvitix.android.R.id.sub_model_time);
            this.subModelPrice = (TextView)itemView.findViewById(com.norvitix.android.R.id.sub_model_price);
            this.themeTitle = (TextView)itemView.findViewById(com.norvitix.android.R.id.Theme_title);
            this.subModelTheme = (TextView)itemView.findViewById(com.norvitix.android.R.id.sub_model_theme);
            this.mainFoodTitle = (TextView)itemView.findViewById(com.norvitix.android.R.id.Main_food_title);
            this.subModelMainFood = (TextView)itemView.findViewById(com.norvitix.android.R.id.sub_model_main_food);
            this.themeDividingLine = (View)itemView.findViewById(com.norvitix.android.R.id.theme_dividing_line);
            this.mainFoodDividingLine = (View)itemView.findViewById(com.norvitix.android.R.id.main_food_dividing_line);
            this.themeDescription = (TextView)itemView.findViewById(com.norvitix.android.R.id.theme_description);

        }
    }
}
