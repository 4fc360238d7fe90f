/*
 * Binds one ranked chart entry into a recycler row: rank number, crown for first place, trend
 * arrow, door photo, name with optional status, district-and-category text, an award badge, a
 * bookmark switch with its count, and a horizontal strip of popular dishes for the top entry.
 * onBindViewHolder stores the context first, because onIMP reads it to send a one-time promotion
 * impression. Row clicks and dish-strip clicks both go to the same item listener. The private
 * bookmark and unBookmark methods show the switch's new state before the network call returns,
 * then update the model on success or put the switch back on failure.
 */
package com.norvitix.android.ui.activity.chart;

import androidx.core.graphics.drawable.DrawableCompat;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.models.ChartSR1Model;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.profile.Util;
import com.norvitix.android.ui.activity.sr1.list.items.RestaurantViewItem;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;

import unnamed.AnalyticsTracker;
import unnamed.ImpHelper;
import androidx.core.content.ContextCompat;
import unnamed.StringUtils;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;

public class ChartCommonItem extends NorviTixRecyclerViewItem<ChartCommonItem.ViewHolder>{
    /**
     * The wrapped chart entry; its place model from getItem() may be null, in which case binding
     * stops after the rank, crown and click listener.
     */
    public ChartSR1Model.ChartSR1ItemModel data;
    private ListItemClickListener<ChartCommonItem> mChartItemOnClickListener;
    /**
     * Set to false by the bookmark and unbookmark response handlers; the initial value is also
     * false.
     */
    private boolean mIsBlock = false;
    private ImpHelper mIMPHelper;
    private int mRegionId;
    /**
     * Taken from the bound view on each bind and used by onIMP.
     */
    private Context mContext;

    public ChartCommonItem(int regionId, ChartSR1Model.ChartSR1ItemModel data, ListItemClickListener<ChartCommonItem> listener) {
        this.data = data;
        this.mChartItemOnClickListener = listener;
        this.mRegionId = regionId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chart_common;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder) {
        // This assignment must stay before onIMP, which passes mContext to the tracker.
        mContext = viewHolder.itemView.getContext();
        onIMP();
        // Appending "" turns the integer rank into text; only rank 1 shows the crown, and every
        // other rank hides it with GONE.
        viewHolder.mRank.setText(data.getRank() + "");
        if (data.getRank() == 1) {
            viewHolder.mCrown.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mCrown.setVisibility(View.GONE);
        }
        // The row listener is attached before the null-item check, so a row whose place is missing
        // still reports clicks.
        viewHolder.mLayoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(mChartItemOnClickListener != null) {
                    mChartItemOnClickListener.onItemClicked(ChartCommonItem.this);

                }
            }
        });

        // An early return leaves the bookmark, name, photo, trend, badge and dish views with
        // whatever a previous bind left in them.
        if (data.getItem() == null) {
            return;
        }

        // A boosted place (boostId above zero) gets its own negative image and background, and a
        // different unbookmarked colour id is stored on the model.
        if (data.getItem().boostId > 0) {
            viewHolder.mAnimationSwitch.setNegativeViewResource(R.drawable.poi_bookmark_img_negative_0114);
            viewHolder.mAnimationSwitch.setNegativeViewBgResource(R.drawable.poi_bookmark_img_negative_bg_0103);
            data.getItem().unBookmarkedTextColor = R.color.newsfeed_like_string_delegate_color;
        } else {
            viewHolder.mAnimationSwitch.setNegativeViewResource(R.drawable.animation_switch_negative);
            viewHolder.mAnimationSwitch.setNegativeViewBgResource(R.drawable.animation_switch_negative_bg);
            data.getItem().unBookmarkedTextColor = R.color.combo_sticky_headers_adapter_color_00bd;
        }

        // The count text is formatted by Util.covCountFormat; it is not a raw number.
        viewHolder.bookmarkedCount.setText(Util.covCountFormat(data.getItem().bookmarkedUserCount));
        // The helper is not kept; its category callback tags the view with the place model and
        // opens bookmark categories only when the row's context is a ChartActivity.
        new BookmarkWidgetHelper(new BookmarkWidgetHelper.BookmarkListener() {
            @Override
            public void bookmark(boolean isSingleOption) {
            }

            @Override
            public void gotoSr2Category(PoiBookmarkCategoryRootModel category, View view) {
                if (view != null) {
                    view.setTag(R.id.tag_poi_model, data.getItem());
                }

                if(ChartCommonItem.this.viewHolder.itemView.getContext() instanceof ChartActivity) {
                    ((ChartActivity) ChartCommonItem.this.viewHolder.itemView.getContext()).openBookmarkCategories(category, view);
                }
            }
        }, viewHolder.mAnimationSwitch, data.getItem(), mRegionId);

        viewHolder.mAnimationSwitch.setSelected(data.getItem().isBookmarked);

        // Boosted places use one colour when bookmarked and another when not, and animate the
        // negative background only while unbookmarked; all other places use one fixed colour.
        if (data.getItem() != null && data.getItem().boostId > 0) {
            viewHolder.bookmarkedCount.setTextColor(
                    viewHolder.itemView.getResources().getColor(
                            data.getItem().isBookmarked ? R.color.combo_sticky_headers_adapter_color_00bd : R.color.newsfeed_like_string_delegate_color));
            if (!data.getItem().isBookmarked) {
                ((AnimationDrawable) viewHolder.mAnimationSwitch.getNegativeViewBackground()).start();
            } else {
                ((AnimationDrawable) viewHolder.mAnimationSwitch.getNegativeViewBackground()).stop();
            }
        } else {
            viewHolder.bookmarkedCount.setTextColor(
                    viewHolder.itemView.getResources().getColor(R.color.combo_sticky_headers_adapter_color_00bd));
        }

        // Uses the district name, then appends the first category whose type id is not 4 and whose
        // name is non-empty. For example, district "Soho" with categories X (type 4), Italian
        // (type 1) and Pizza (type 1) gives "Soho / Italian". With no district, the result starts
        // with " / ", and with no qualifying category it is just the district or "".
        String district = "";

        if (data.getItem().district != null && data.getItem().district.getName() != null) {
            district = data.getItem().district.getName();
        }

        if (data.getItem().categories != null && data.getItem().categories.size() > 0) {
            for (int i = 0; i < data.getItem().categories.size(); i++) {
                if (data.getItem().categories.get(i).getCategoryTypeId() != 4 && !StringUtils.isEmpty(data.getItem().categories.get(i).getName())) {
                    district += " / " + data.getItem().categories.get(i).getName();
                    break;
                }
            }
        }


        viewHolder.category.setText(district);
        if (data.getItem() != null) {
            // Without photo URLs, the background drawable is mutated before tinting so the tint
            // applies to this copy only and not to other users of the same drawable resource. A
            // null URL is then loaded so a recycled row does not keep its old image.
            if (data.getItem().doorPhoto != null && data.getItem().doorPhoto.getUrls() != null) {
                viewHolder.mDoorPhoto.setBackgroundResource(R.drawable.poi_image_bg);
                viewHolder.mDoorPhoto.load(data.getItem().doorPhoto.getUrls(), NetworkImageView.ORImageType.Chart_SR1_Door_Photo);
            }
            else {
                Drawable d = ContextCompat.getDrawable(viewHolder.mDoorPhoto.getContext(), R.drawable.poi_image_bg).mutate();
                DrawableCompat.setTint(d, ContextCompat.getColor(viewHolder.mDoorPhoto.getContext(), R.color.news_feed_boost_poi_item_color));
                viewHolder.mDoorPhoto.setBackgroundDrawable(d);
                viewHolder.mDoorPhoto.loadImageUrl(null);
            }

            StringBuilder text = new StringBuilder();
            if (data.getItem().name != null) {
                text.append(data.getItem().name);
            }
            // A prepared spannable name is used as is; otherwise a status is appended in
            // parentheses. For example, name "Cafe" with status "Closed" gives "Cafe (Closed)",
            // and setName receives 0 and 4, the length before the status.
            if (data.getItem().spannableName != null) {
                viewHolder.mPoiName.setText(data.getItem().spannableName);
            } else if (!StringUtils.isEmpty(data.getItem().statusText)) {
                int start = text.length();
                text.append(" ").append("(").append(data.getItem().statusText).append(")");
                RestaurantViewItem.setName(viewHolder.mPoiName, text.toString(), 0, start, data.getItem());
            } else {
                RestaurantViewItem.setName(viewHolder.mPoiName, text.toString(), 0, 0, data.getItem());
            }
        }
        // Trend values 1 to 4 each pick an arrow image; any other value clears the image.
        switch (data.getTrend() != null ? data.getTrend().getId() : 0) {
            case 1:
                viewHolder.mTrend.setImageResource(R.drawable.trend_image_0882);
                break;
            case 2:
                viewHolder.mTrend.setImageResource(R.drawable.trend_image_0884);
                break;
            case 3:
                viewHolder.mTrend.setImageResource(R.drawable.trend_image_0880);
                break;
            case 4:
                viewHolder.mTrend.setImageResource(R.drawable.trend_image_0881);
                break;
            default:
                viewHolder.mTrend.setImageDrawable(null);
                break;
        }
        // Badge priority is new place first, then award status 20, then 10, which has separate
        // images for tablets and phones. Anything else makes the badge INVISIBLE, so it keeps its
        // space in the layout.
        if (data.getItem().isNewPoi) {
            viewHolder.badge.setVisibility(View.VISIBLE);
            viewHolder.badge.setImageResource(R.drawable.badge_image_077a);
        } else if (data.getItem().awardStatus == 20) {
            viewHolder.badge.setVisibility(View.VISIBLE);
            viewHolder.badge.setImageResource(R.drawable.badge_image_0777);
        } else if (data.getItem().awardStatus == 10) {
            viewHolder.badge.setVisibility(View.VISIBLE);
            if (StringUtils.isTablet(viewHolder.badge.getContext())) {
                viewHolder.badge.setImageResource(R.drawable.badge_image_0779);
            } else {
                viewHolder.badge.setImageResource(R.drawable.badge_image_0778);
            }
        } else {
            viewHolder.badge.setVisibility(View.INVISIBLE);
        }
        // Only the rank 1 entry with at least one popular dish shows the strip; a new horizontal
        // layout manager and adapter are created on each such bind, and a dish tap goes to the
        // same listener as the row.
        if (data.getRank() == 1 && (data.getItem().popularDishes != null&& data.getItem().popularDishes.size() > 0)) {
            viewHolder.mRecyclerView.setVisibility(View.VISIBLE);
            viewHolder.mRecyclerView.setHasFixedSize(true);
            LinearLayoutManager hLayoutManage= new LinearLayoutManager(viewHolder.itemView.getContext());
            hLayoutManage.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewHolder.mRecyclerView.setLayoutManager(hLayoutManage);
            viewHolder.mRecyclerView.setAdapter(new ChartPhotoAdapter(viewHolder.itemView.getContext(), data.getItem().popularDishes, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mChartItemOnClickListener != null) {
                        mChartItemOnClickListener.onItemClicked(ChartCommonItem.this);
                    }
                }
            }));
        } else {
            viewHolder.mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Selects the switch first, then sends the bookmark request, and sends an analytics event
     * right away without waiting for the response. Success marks the model bookmarked; failure
     * deselects the switch.
     */
    private void bookmark(int poiId, String categoryName, boolean isSingleOption, final AnimationSwitch imageView) {
        IResponseHandler iResponseHandler = new IResponseHandler<PoiBookmarkCategoryRootModel>() {
            @Override
            public void onSuccess(int id, int statusCode, byte[] headers, PoiBookmarkCategoryRootModel obj) {
                data.getItem().isBookmarked = true;
                mIsBlock = false;
            }

            @Override
            public void onFailure(int id, int statusCode, Exception error, PoiBookmarkCategoryRootModel obj) {
                // The context is cast to Activity; the failure reset is skipped when the activity
                // is finishing.
                if (imageView.getContext() != null && !((Activity) imageView.getContext()).isFinishing()) {
                    mIsBlock = false;
                    imageView.setSelected(false);
                }
            }
        };
        imageView.setSelected(true);
        BookmarkManager.getInstance().bookmark(mRegionId, poiId, categoryName, isSingleOption, false, iResponseHandler);

        AnalyticsTracker.getInstance().trackEvent(imageView.getContext(),
                GAActionGroupEnum.UserRelated.getGaTagName(),
                GAActionNameEnum.BOOKMARKPOI.getGaTagName(),
                "POIID:" + poiId + "; CityID:"+ mRegionId + ";Sr:chart");
    }

    /**
     * Mirror of bookmark: deselects the switch first, sets the model flag false on success, and
     * reselects the switch on failure unless the activity is finishing. No analytics event is
     * sent.
     */
    private void unBookmark(int poiId, final AnimationSwitch imageView) {
        IResponseHandler iResponseHandler = new IResponseHandler<Boolean>() {
            @Override
            public void onSuccess(int id, int statusCode, byte[] headers, Boolean obj) {
                data.getItem().isBookmarked = false;
                mIsBlock = false;
            }

            @Override
            public void onFailure(int id, int statusCode, Exception error, Boolean obj) {
                if (imageView.getContext() != null && !((Activity) imageView.getContext()).isFinishing()) {
                    mIsBlock = false;
                    imageView.setSelected(true);
                }
            }
        };

        imageView.setSelected(false);
        BookmarkManager.getInstance().unBookmark(mRegionId, poiId, iResponseHandler);

    }

    public void onIMP() {
        // Fires only when a helper is set, its poiIds list is non-empty, the place exists and its
        // id is in the list; for example, region 3 and id 42 give "CityID:3; POIID:42;
        // Type:General; Sr:8". The id is then passed to poiIds.remove.
        if (mIMPHelper != null && mIMPHelper.poiIds.size() > 0 && data.getItem() != null) {
            int poiId = data.getItem().poiId;
            if (mIMPHelper.poiIds.contains(poiId)) {

                AnalyticsTracker.getInstance().trackEvent(
                        mContext
                        , GAActionGroupEnum.PromotionRelated.getGaTagName()
                        , GAActionNameEnum.IMPPOI.getGaTagName()
                        , "CityID:" + mRegionId + "; POIID:" + poiId + "; Type:General; Sr:8");
                mIMPHelper.poiIds.remove(poiId);
            }
        }
    }

    public void setIMPHelper(ImpHelper IMPHelper) {
        this.mIMPHelper = IMPHelper;
    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        public TextView mRank;
        public LinearLayout mLayoutRoot;
        public NetworkImageView mDoorPhoto;
        public TextView mPoiName;
        public TextView category;
        public ImageView mCrown;
        public ImageView mTrend;
        public RecyclerView mRecyclerView;
        public ImageView badge;
        public TextView bookmarkedCount;
        public AnimationSwitch mAnimationSwitch;

        public ViewHolder(View itemView) {
            super(itemView);
            mRank = (TextView) itemView.findViewById(R.id.rank_0944);
            mLayoutRoot = (LinearLayout) itemView.findViewById(R.id.layout_root_0651);
            mDoorPhoto = (NetworkImageView) itemView.findViewById(R.id.door_photo_03aa);
            // The error image is cast to BitmapDrawable, so that resource must decode to a bitmap
            // drawable.
            BitmapDrawable errorDrawable = (BitmapDrawable) itemView.getResources().getDrawable(R.drawable.chart_common_item_get_drawable);
            mDoorPhoto.setErrorDrawable(errorDrawable);
            mPoiName = (TextView) itemView.findViewById(R.id.poi_name_08cd);
            category = (TextView) itemView.findViewById(R.id.category_0d31);
            mCrown = (ImageView) itemView.findViewById(R.id.crown_02ec);
            mTrend = (ImageView) itemView.findViewById(R.id.trend_0c1f);
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view_0878);
            badge = (ImageView) itemView.findViewById(R.id.badge_0110);
            bookmarkedCount = (TextView) itemView.findViewById(R.id.bookmarked_count);
            mAnimationSwitch = (AnimationSwitch)itemView.findViewById(R.id.animation_switch);
        }

        /**
         * When the holder is recycled, the name view's tag_null tag is cleared to null.
         */
        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            mPoiName.setTag(R.id.tag_null, null);
        }
    }

}
