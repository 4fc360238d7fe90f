/*
 * Renders one POI card inside the horizontal list of a multi-POI news-feed post: image, title,
 * district/cuisine subtitle and bookmark switch. A bind sets the title, fills the card in
 * loadSinglePoi, then sets up the bookmark widget, in that order. The whole card is a single tap
 * target and carries its POI as a tag. Unlike the inline card, the image here is 135dp high when a
 * photo exists, and there is no share button.
 */
package com.norvitix.android.ui.activity.newsfeed;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.newsfeed.NewsFeedPostModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;

import unnamed.ImageLoadingTimeControllerListener;
import com.norvitix.android.ui.enums.CategoryTypeEnum;
import unnamed.CommonUtils;
import unnamed.StringUtils;

public class NewsFeedSinglePoiItem extends NorviTixRecyclerViewItem<NewsFeedSinglePoiItem.SingleViewHolder> {
    private NewsFeedPostModel model;
    private View.OnClickListener poiClick;
    private NewsFeedFragment mFragment;

    /**
     * The model must carry a non-null POI, because every bind step dereferences model.poi without
     * a check.
     */
    public NewsFeedSinglePoiItem(NewsFeedFragment fragment, NewsFeedPostModel model, View.OnClickListener poiClick) {
        this.mFragment = fragment;
        this.model = model;
        this.poiClick = poiClick;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_news_feed_single_poi;
    }


    @Override
    protected SingleViewHolder onCreateViewHolder(View root) {
        return new SingleViewHolder(root);
    }

    private void loadSinglePoi(SingleViewHolder viewHolder, NewsFeedPostModel model) {
        if (model.poi.doorPhoto != null && model.poi.doorPhoto.getUrls() != null) {
            viewHolder.poiImage.setBackgroundResource(R.drawable.poi_image_bg);
            // The height is fixed only in the photo branch, so without a photo the view keeps
            // whatever height it already has.
            viewHolder.poiImage.getLayoutParams().height = CommonUtils.dpToPx(viewHolder.itemView.getContext(), 135);
            viewHolder.poiImage.loadImageUrl(model.poi.doorPhoto.getUrls().thumbnail);
            viewHolder.poiImage.setCallback(new ImageLoadingTimeControllerListener<Boolean>() {
                @Override
                public void onCallback(Boolean data) {
                    // Only a load that reports false swaps in the tinted fallback background; a
                    // successful load keeps the plain one.
                    if (!data) {
                        Drawable loadingDrawable = ContextCompat.getDrawable(viewHolder.poiImage.getContext(), R.drawable.poi_image_bg).mutate();
                        DrawableCompat.setTint(loadingDrawable, ContextCompat.getColor(viewHolder.poiImage.getContext(), R.color.news_feed_boost_poi_item_color));
                        viewHolder.poiImage.setBackgroundDrawable(loadingDrawable);
                    }
                }
            });

        } else {
            Drawable loadingDrawable = ContextCompat.getDrawable(viewHolder.poiImage.getContext(), R.drawable.poi_image_bg).mutate();
            DrawableCompat.setTint(loadingDrawable, ContextCompat.getColor(viewHolder.poiImage.getContext(), R.color.news_feed_boost_poi_item_color));
            viewHolder.poiImage.setBackgroundDrawable(loadingDrawable);
            viewHolder.poiImage.loadImageUrl(null);
        }
        // Only a non-empty name overwrites the title; otherwise the text set just before in
        // onBindViewHolder stays.
        if (!StringUtils.isEmpty(model.poi.name)) {
            viewHolder.poiTitle.setText(model.poi.name);
        }

        // Cleared first, so a card whose POI has no categories shows no subtitle left from a
        // recycled view.
        viewHolder.poiType.setText("");
        if (model.poi.categories != null && model.poi.categories.size() > 0) {
            StringBuilder subTitle = new StringBuilder();
            if (model.poi.district != null && !StringUtils.isBlank(model.poi.district.getName())) {
                subTitle.append(model.poi.district.getName());
            }

            // append cuisine categories if any
            for (CategoryModel category : model.poi.categories) {
                if (category.getName() != null && category.getCategoryTypeId() == CategoryTypeEnum.Cuisine.ordinal()) {
                    // The slash goes in only after something has been appended, so a POI without a
                    // district starts directly with its first cuisine and never with "/".
                    String seperator = subTitle.length() == 0 ? "" : "/";
                    subTitle.append(seperator + category.getName());
                }
            }
            viewHolder.poiType.setText(subTitle);
        }

        if (poiClick != null) {
            // Unlike the inline card, the whole item view is the tap target, and it carries the
            // POI as its plain tag for poiClick.
            viewHolder.itemView.setTag(model.poi);
            viewHolder.itemView.setOnClickListener(poiClick);
        }
    }

    @Override
    protected void onBindViewHolder(SingleViewHolder holder) {

        // Sets the raw name before loadSinglePoi, so the title is set even when the name is empty.
        holder.poiTitle.setText(model.poi.name);
        loadSinglePoi(holder, model);
        setupBookmarkPoiLayout(model.poi);
    }

    /**
     * Mirrors the inline card: boosted POIs get the animated negative graphics, the animation runs
     * only while the POI is not bookmarked, the same colour is used for both states, and category
     * taps carry the POI before reaching the fragment.
     */
    private void setupBookmarkPoiLayout(final PoiModel poiModel){
        if (poiModel.boostId > 0) {
            viewHolder.poiBookmarkImg.setNegativeViewResource(R.drawable.poi_bookmark_img_negative_0114);
            viewHolder.poiBookmarkImg.setNegativeViewBgResource(R.drawable.poi_bookmark_img_negative_bg_0103);
            poiModel.unBookmarkedTextColor = R.color.un_bookmarked_text_color;
            poiModel.bookmarkedTextColor = R.color.un_bookmarked_text_color;
        } else {
            viewHolder.poiBookmarkImg.setNegativeViewResource(R.drawable.poi_bookmark_img_negative_011c);
            viewHolder.poiBookmarkImg.setNegativeViewBgResource(R.drawable.poi_bookmark_img_negative_bg_0118);
            poiModel.unBookmarkedTextColor = R.color.un_bookmarked_text_color;
            poiModel.bookmarkedTextColor = R.color.un_bookmarked_text_color;
        }
        viewHolder.poiBookmarkImg.setSelected(poiModel.isBookmarked);
        NewsfeedOfferInfoItem.setMyBookMarkCount(viewHolder.poiBookmarkCount, poiModel.bookmarkedUserCount);

        BookmarkWidgetHelper.BookmarkListener listener = new BookmarkWidgetHelper.BookmarkListener() {
            @Override
            public void gotoSr2Category(PoiBookmarkCategoryRootModel model, View v) {
                if (v != null)
                {
                    v.setTag(R.id.book_mark_post_brand, poiModel);
                }
                mFragment.gotoSr2Category(model, v);
            }

            @Override
            public void bookmark(boolean isMybookmark) {

            }

        };

        new BookmarkWidgetHelper(listener, viewHolder.poiBookmarkImg, poiModel, poiModel.regionId);

        if (poiModel.boostId > 0)
        {
            if (!poiModel.isBookmarked)
            {
                ((AnimationDrawable)viewHolder.poiBookmarkImg.getNegativeViewBackground()).start();
            }
            else
            {
                ((AnimationDrawable)viewHolder.poiBookmarkImg.getNegativeViewBackground()).stop();
            }
        }

        viewHolder.poiBookmarkCount.setTextColor(viewHolder.itemView.getResources().getColor(poiModel.isBookmarked ? poiModel.bookmarkedTextColor : poiModel.unBookmarkedTextColor));
    }

    public static class SingleViewHolder extends NorviTixRecyclerViewHolder {
        public NetworkImageView poiImage;
        public TextView poiTitle;
        public TextView poiType;
        public AnimationSwitch poiBookmarkImg;
        public TextView poiBookmarkCount;

        public SingleViewHolder(View itemView) {
            super(itemView);
            poiBookmarkImg = (AnimationSwitch) itemView.findViewById(R.id.iv_wishlist_image);
            poiBookmarkCount = (TextView) itemView.findViewById(R.id.tv_wishlist_image_count);
            poiImage = (NetworkImageView) itemView.findViewById(R.id.iv_location_image);
            poiTitle = (TextView) itemView.findViewById(R.id.tv_wishlist_title);
            poiType = (TextView) itemView.findViewById(R.id.tv_wishlist_location);

            poiImage.setErrorDrawable(itemView.getResources().getDrawable(R.drawable.news_feed_boost_poi_item_get_drawable));
        }

        /**
         * Drops the card's click listener, so a recycled view stays inert until a later bind with
         * poiClick sets it again.
         */
        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            itemView.setOnClickListener(null);
        }
    }
}
