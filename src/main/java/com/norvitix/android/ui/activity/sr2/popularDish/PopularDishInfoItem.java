/*
 * Recycler item that shows a dish's price and recommendation count. The constructor stores the
 * dish model and a currency prefix, and onCreateViewHolder looks up the views once per holder.
 * onBindViewHolder then fills them from the stored model each time a row is bound.
 */
package com.norvitix.android.ui.activity.sr2.popularDish;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class PopularDishInfoItem extends NorviTixRecyclerViewItem<PopularDishInfoItem.ViewHolder> {

    public PoiModel.PopularDishModel data;

    /**
     * Prefix placed before the price. It is joined to the price with no space in between.
     */
    public String dollarSign;


    public PopularDishInfoItem(PoiModel.PopularDishModel data, String dollarSign) {
        this.data = data;
        this.dollarSign = dollarSign;
    }

    @Override
    public int getLayoutId() {
        return R.layout.viewholder_popular_dish_info;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder) {
        // A price of zero or less hides both the price icon and the text with GONE, so they take
        // no room in the row.
        if (data.price > 0) {
            holder.mPriceImage.setVisibility(View.VISIBLE);
            holder.mPrice.setText(dollarSign + data.price);
            holder.mPrice.setVisibility(View.VISIBLE);
        } else {
            holder.mPriceImage.setVisibility(View.GONE);
            holder.mPrice.setVisibility(View.GONE);
        }

        // Joins the count and the localized label with one space. For example, a userCount of 5
        // shows "5 " followed by the restaurant_review_recommended string.
        holder.mRecommend.setText(data.userCount + " " + holder.itemView.getContext().getString(R.string.restaurant_review_recommended));

    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        public TextView mPrice;
        public TextView mRecommend;
        public ImageView mPriceImage;
        /**
         * Looked up here but never changed in onBindViewHolder, so its visibility and image come
         * from the layout.
         */
        public ImageView mRecommendImage;

        public ViewHolder(View itemView) {
            super(itemView);
            mPrice = itemView.findViewById(R.id.price);
            mRecommend = itemView.findViewById(R.id.recommend);
            mPriceImage = itemView.findViewById(R.id.price_iv);
            mRecommendImage = itemView.findViewById(R.id.recommend_iv);

        }
    }
}
