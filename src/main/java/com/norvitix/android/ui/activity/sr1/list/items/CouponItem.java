/*
 * Renders a suggested-coupon row: door photo, headline, the first POI's name with its district,
 * and that POI's distance. Click handling is left to the caller's listener. The bookmark helpers
 * change the bookmark icon at once, send the request through BookmarkManager, and then either
 * record the new state on the model or put the icon back if the request fails. mIsBlock is reset
 * to false when either request finishes.
 */
package com.norvitix.android.ui.activity.sr1.list.items;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.text.DecimalFormat;

import unnamed.AnalyticsTracker;
import unnamed.StringUtils;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;

public class CouponItem extends NorviTixRecyclerViewItem<CouponItem.CouponViewHolder> {
    private int mRegionId;
    private Sr1ListPoiModel.SuggestedCouponsModel mModel;
    private boolean mIsBlock = false;
    private View.OnClickListener mOnClickListener;

    public CouponItem(Sr1ListPoiModel.SuggestedCouponsModel model, int regionId, View.OnClickListener onClickListener) {
        mModel = model;
        mRegionId = regionId;
        mOnClickListener = onClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_couponlist_item;
    }

    @Override
    protected CouponViewHolder onCreateViewHolder(View itemView) {
        return new CouponViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(CouponViewHolder holder) {
        // Hidden by default, so a reused holder does not show a stale photo; shown only once the
        // first door photo has URLs to load.
        holder.mDoorImg.setVisibility(View.INVISIBLE);
        if (mModel.doorPhotos != null && mModel.doorPhotos.size() > 0) {
            if (mModel.doorPhotos.get(0).urls != null) {
                holder.mDoorImg.load(mModel.doorPhotos.get(0).urls, NetworkImageView.ORImageType.Coupon_SR1_Photo);
                holder.mDoorImg.setVisibility(View.VISIBLE);
            }
        }

        holder.mHeadLine.setText(mModel.title != null ? mModel.title : "");

        // Name and distance are reset first, so coupons without a first POI show empty text and no
        // distance.
        holder.mName.setText("");
        holder.mDistance.setVisibility(View.GONE);
        if (mModel.pois != null && mModel.pois.size() > 0) {
            if (mModel.pois.get(0) != null) {
                StringBuilder builder = new StringBuilder();
                // Uses the POI name, or the other-language name if that is empty, then adds "
                // (district)" when a district name exists, e.g. "Foo (Central)".
                if (!StringUtils.isEmpty(mModel.pois.get(0).name)) {
                    builder.append(mModel.pois.get(0).name);
                } else if (!StringUtils.isEmpty(mModel.pois.get(0).nameOtherLang)) {
                    builder.append(mModel.pois.get(0).nameOtherLang);
                }
                if (mModel.pois.get(0).district != null) {
                    if (!StringUtils.isEmpty(mModel.pois.get(0).district.name)) {
                        builder.append(" (").append(mModel.pois.get(0).district.name).append(")");
                    }
                }
                holder.mName.setText(builder.toString());
                DecimalFormat df1 = new DecimalFormat("#.##");
                DecimalFormat df2 = new DecimalFormat("#");
                String distanceText;
                // distance is multiplied by 1000 for metres. 0.05 gives "<100m", 0.4567 gives
                // 456.7 and prints "457m", and 1.5 is above 999 so it prints "1.5km" with up to
                // two decimals.
                if (mModel.pois.get(0).distance * 1000 < 100) {
                    distanceText = "<100m";
                } else if (mModel.pois.get(0).distance * 1000 > 999) {
                    distanceText = df1.format(mModel.pois.get(0).distance) + "km";
                } else {
                    distanceText = df2.format(mModel.pois.get(0).distance * 1000) + "m";
                }
                holder.mDistance.setText(distanceText);
                // A distance of zero or less hides the label, even though "<100m" was set as its
                // text.
                if (mModel.pois.get(0).distance * 1000 <= 0) {
                    holder.mDistance.setVisibility(View.GONE);
                } else {
                    holder.mDistance.setVisibility(View.VISIBLE);
                }
            }
        }

        holder.itemView.setOnClickListener(mOnClickListener);
    }

    /**
     * Sets the icon to on before the request is sent. Success marks the coupon model bookmarked,
     * and failure restores the off icon unless the hosting Activity is finishing. Also logs a
     * BOOKMARKPOI analytics event with the POI and region ids.
     */
    private void bookmark(int poiId, String folderName, boolean isPublic, final ImageView img) {
        IResponseHandler rh = new IResponseHandler<PoiBookmarkCategoryRootModel>() {
            @Override
            public void onSuccess(int statusCode, int tag, byte[] rawResponse, PoiBookmarkCategoryRootModel rootModel) {
                mModel.isBookmarked = true;
                mIsBlock = false;
            }

            @Override
            public void onFailure(int statusCode, int tag, Exception error,
                    PoiBookmarkCategoryRootModel rootModel) {
                // Returns before touching the view once the Activity is finishing, which also
                // leaves mIsBlock unchanged.
                if (img.getContext() == null || ((Activity) img.getContext()).isFinishing()) {
                    return;
                }
                mIsBlock = false;
                img.setImageResource(R.drawable.uiv3_btn_bookmark_off);
            }
        };
        img.setImageResource(R.drawable.uiv3_btn_bookmark_on);
        BookmarkManager.getInstance().bookmark(mRegionId, poiId, folderName, isPublic, false, rh);
        AnalyticsTracker.getInstance().trackEvent(img.getContext(),
                GAActionGroupEnum.UserRelated.getGaTagName(),
                GAActionNameEnum.BOOKMARKPOI.getGaTagName(),
                "POIID:" + poiId + "; CityID:" + mRegionId + ";Sr:Sr1");
    }

    /**
     * Mirror of bookmark(): the icon is switched off at once, success clears isBookmarked, and
     * failure puts the on icon back. No analytics event is sent.
     */
    private void unBookmark(int poiId, final ImageView img) {
        IResponseHandler rh = new IResponseHandler<Boolean>() {
            @Override
            public void onSuccess(int statusCode, int tag, byte[] rawResponse, Boolean rootModel) {
                mModel.isBookmarked = false;
                mIsBlock = false;
            }

            @Override
            public void onFailure(int statusCode, int tag, Exception error, Boolean rootModel) {
                if (img.getContext() == null || ((Activity) img.getContext()).isFinishing()) {
                    return;
                }
                mIsBlock = false;
                img.setImageResource(R.drawable.uiv3_btn_bookmark_on);
            }
        };
        img.setImageResource(R.drawable.uiv3_btn_bookmark_off);
        BookmarkManager.getInstance().unBookmark(mRegionId, poiId, rh);
    }

    public class CouponViewHolder extends NorviTixRecyclerViewHolder {
        public NetworkImageView mDoorImg;
        public TextView mHeadLine;
        public TextView mName;
        public TextView mDistance;

        public CouponViewHolder(View itemView) {
            super(itemView);
            mDoorImg = (NetworkImageView) itemView.findViewById(R.id.riv_door);
            // Placeholder image shown when the door photo fails to load, set once per holder.
            mDoorImg.setErrorDrawable(itemView.getContext().getResources()
                    .getDrawable(R.drawable.placeholder_150x150));

            mHeadLine = (TextView) itemView.findViewById(R.id.riv_headline);
            mName = (TextView) itemView.findViewById(R.id.tv_couponName);
            mDistance = (TextView) itemView.findViewById(R.id.tv_distance);
        }

        @Override
        public void onViewRecycled() {
            // Clears the caller's listener so the pooled view does not keep a reference to it.
            itemView.setOnClickListener(null);
            super.onViewRecycled();
        }
    }
}
