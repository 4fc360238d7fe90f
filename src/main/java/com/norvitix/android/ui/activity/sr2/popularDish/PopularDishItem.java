/*
 * Recycler item for one popular dish row: first photo, name, price, recommendation count and star
 * rating, plus a click that hands the item back to a listener. onBindViewHolder fills each view
 * from the model and hides any view whose value is missing or not positive. The click listener
 * attached on bind is removed in the holder's onViewRecycled, so a reused row does not keep
 * calling back for the item it showed before.
 */
package com.norvitix.android.ui.activity.sr2.popularDish;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import unnamed.FormatUtils;

public class PopularDishItem extends NorviTixRecyclerViewItem<PopularDishItem.ViewHolder> {

    public PoiModel.PopularDishModel data;
    /**
     * May be null. The click handler checks for null before calling it.
     */
    private ListItemClickListener<PopularDishItem> mPopularDishItemOnClickListener;


    public PopularDishItem(PoiModel.PopularDishModel data, ListItemClickListener<PopularDishItem> itemOnClickListener) {

        this.data = data;
        this.mPopularDishItemOnClickListener = itemOnClickListener;

    }

    @Override
    public int getLayoutId() {
        return R.layout.viewholder_popular_dish;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder) {
        // The catch absorbs a null or empty photos list, where get(0) throws. The photo view is
        // then hidden.
        try {
            // Only the first photo is used. A null entry or null urls hides the image with
            // INVISIBLE rather than GONE, so the row keeps its space for the photo.
            if (data.photos.get(0) != null && data.photos.get(0).getUrls() != null) {
                holder.mPhoto.setVisibility(View.VISIBLE);
                holder.mPhoto.load(data.photos.get(0).getUrls(), NetworkImageView.ORImageType.Popular_Dish_SR1);
            } else {
                holder.mPhoto.setVisibility(View.INVISIBLE);
            }
        } catch (Exception exc) {
            holder.mPhoto.setVisibility(View.INVISIBLE);
            exc.printStackTrace();
        }


        // A null name clears the text view.
        if (data.name != null) {
            holder.mName.setText(data.name);
        } else {
            holder.mName.setText("");
        }

        if (data.price > 0) {
            // The currency sign here is a fixed "$", and the price goes through
            // FormatUtils.formatDecimalAuto before display.
            holder.mPrice.setText("$" + FormatUtils.formatDecimalAuto(data.price));
            holder.mPrice.setVisibility(View.VISIBLE);
        } else {
            holder.mPrice.setVisibility(View.GONE);
        }

        // Count and the popular_dish_recommended label are joined by one space.
        holder.mRecommend.setText(data.userCount + " " + holder.itemView.getContext().getString(R.string.popular_dish_recommended));
        // convertRate turns the model's rating into a star count. A result of zero or less hides
        // the rating bar completely.
        float starCount = PoiModel.convertRate(data.rating);
        if (starCount > 0) {
            holder.mRatingBar.setRating(starCount);
            holder.mRatingBar.setVisibility(View.VISIBLE);
        } else {
            holder.mRatingBar.setVisibility(View.GONE);
        }


        // A fresh listener is attached on every bind and captures this item, so the callback
        // receives whichever item is currently bound to the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopularDishItemOnClickListener != null) {
                    mPopularDishItemOnClickListener.onItemClicked(PopularDishItem.this);
                }
            }
        });
    }


    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        public NetworkImageView mPhoto;
        public TextView mName;
        public TextView mPrice;
        public TextView mRecommend;
        public RatingBar mRatingBar;

        public ViewHolder(View itemView) {
            super(itemView);
            mPhoto = itemView.findViewById(R.id.photo);
            mName = itemView.findViewById(R.id.name);
            mPrice = itemView.findViewById(R.id.price);
            mRecommend = itemView.findViewById(R.id.recommend);
            mRatingBar = itemView.findViewById(R.id.rating_bar);

        }

        @Override
        public void onViewRecycled() {
            itemView.setOnClickListener(null);
            super.onViewRecycled();
        }
    }


}
