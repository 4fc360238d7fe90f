/*
 * Renders a restaurant card with its name, district, the relative upload time of its first photo,
 * a bookmark count and switch, and up to three photo slots. The third slot shows the third photo
 * when photoCount is exactly 3. Otherwise it becomes a dimmed "+N" tile wired to the load-more
 * listener. The bookmark switch is wired through a BookmarkWidgetHelper built on every bind, which
 * hands category navigation to the fragment. The private bookmark and unBookmark methods send
 * requests through BookmarkManager, then update the shared poiModel's flag and count and re-enable
 * the switch whatever the outcome. Photo views carry the POI and photo models as keyed tags so the
 * shared listeners can read them.
 */
package com.norvitix.android.ui.activity.sr1.list.photo;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.profile.Util;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;

import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import unnamed.AnalyticsTracker;
import unnamed.DateTimeUtils;
import unnamed.StringUtils;

/**
 * List item showing a restaurant with up to three of its photos.
 */

public class Sr1PoiPhotoItem extends NorviTixRecyclerViewItem<Sr1PoiPhotoItem.PoiPhotoViewHolder> {
    /**
     * Shared state: binding writes its unBookmarkedTextColor, and the bookmark callbacks change
     * its isBookmarked flag and bookmarkedUserCount.
     */
    private PoiModel poiModel;

    private View.OnClickListener restaurantOnClickListener;

    /**
     * Receives the POI model as the third image's plain tag, whereas the enlarge listener reads
     * keyed tags for the POI and the photo.
     */
    private View.OnClickListener loadMoreOnClickListener;
    private View.OnClickListener enlargeOnClickListener;

    /**
     * Total photo count for the POI; it decides whether the third slot shows a photo or a "+N"
     * overflow tile.
     */
    private int photoCount;

    /**
     * Target for bookmark category navigation and for the dialog shown after a successful
     * bookmark.
     */
    private Sr1RestaurantPhotoFragment fragment;

    /**
     * Passed to the bookmark helper, to both bookmark requests and to the analytics label.
     */
    private int regionId;

    public Sr1PoiPhotoItem(PoiModel poiModel, View.OnClickListener loadMoreOnClickListener, View.OnClickListener enlargeOnClickListener, View.OnClickListener restaurantOnClickListener, int photoCount, Sr1RestaurantPhotoFragment fragment, int regionId) {
        this.poiModel = poiModel;
        this.loadMoreOnClickListener = loadMoreOnClickListener;
        this.enlargeOnClickListener = enlargeOnClickListener;
        this.restaurantOnClickListener = restaurantOnClickListener;
        this.photoCount = photoCount;
        this.fragment = fragment;
        this.regionId = regionId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sr1_poi_photo;
    }

    @Override
    protected PoiPhotoViewHolder onCreateViewHolder(View itemView) {
        return new PoiPhotoViewHolder(itemView);
    }

    /**
     * Formats the current bookmarkedUserCount for display, so it must be called again after the
     * count changes.
     */
    private String getBookmarkUserCount() {
        return Util.covCountFormat(poiModel.bookmarkedUserCount);
    }

    @Override
    protected void onBindViewHolder(final PoiPhotoViewHolder holder) {
        holder.poiName.setText(poiModel.name.trim());


        // Virtual POIs and POIs with a blank district name show no address line.
        if (poiModel.isVirtualPoi == 1 || StringUtils.isBlank(poiModel.district.name)) {
            holder.poiAddress.setVisibility(View.GONE);
        } else {
            holder.poiAddress.setVisibility(View.VISIBLE);
            holder.poiAddress.setText(poiModel.district.name);
        }


        // Calling get(0) requires the photo list to have at least one element; a null first entry
        // only blanks the upload time.
        holder.uploadTime.setText(poiModel.photos.get(0) != null ? DateTimeUtils.getRelativeTime(holder.uploadTime.getContext(), poiModel.photos.get(0).submitTime) : "");

        holder.bookmarkCount.setText(getBookmarkUserCount());


        // Boosted POIs use the boosted heart and animation for the unselected state, and store the
        // matching text colour on the model for later use.
        if (poiModel.boostId > 0) {
            holder.mAnimationSwitch.setNegativeViewResource(R.drawable.bookmark_heart_boosted_list_pressed);
            holder.mAnimationSwitch.setNegativeViewBgResource(R.drawable.animated_boost_icon_material_final);
            poiModel.unBookmarkedTextColor = R.color.bookmark_text_bookmarked_sr2;
        } else {
            holder.mAnimationSwitch.setNegativeViewResource(R.drawable.bookmark_heart_list_pressed);
            holder.mAnimationSwitch.setNegativeViewBgResource(R.drawable.animated_unboost_icon_material_final);
            poiModel.unBookmarkedTextColor = R.color.sr2_black_color;
        }

        // Rebuilt on each bind so the switch always acts on this item's model. Category navigation
        // tags the view with the POI before handing it to the fragment, and the bookmark callback
        // does nothing here.
        new BookmarkWidgetHelper(new BookmarkWidgetHelper.BookmarkListener(){
            @Override
            public void gotoSr2Category(PoiBookmarkCategoryRootModel rootModel, View view) {
                if(view!=null) {
                    view.setTag(R.id.key_sr2_category, poiModel);
                }
                fragment.gotoSr2Category(rootModel,view);
            }

            @Override
            public void bookmark(boolean isBookmarked) {

            }
        },holder.mAnimationSwitch,poiModel,regionId);


        // The switch state comes from the model, so a recycled holder shows this POI's bookmark
        // state.
        holder.mAnimationSwitch.setSelected(poiModel.isBookmarked);
        // For boosted POIs the count text turns black once bookmarked. The boost animation on the
        // unselected background runs only while the POI is not bookmarked; the cast relies on the
        // animated drawables set above.
        if (poiModel.boostId > 0) {
            holder.bookmarkCount.setTextColor(holder.itemView.getResources().getColor(poiModel.isBookmarked ? R.color.sr2_black_color : R.color.bookmark_text_bookmarked_sr2));
            if (!poiModel.isBookmarked) {
                AnimationDrawable negativeAnimatedBg = (AnimationDrawable) holder.mAnimationSwitch.getNegativeViewBgDrawable();
                negativeAnimatedBg.start();
            } else {
                AnimationDrawable negativeAnimatedBg = (AnimationDrawable) holder.mAnimationSwitch.getNegativeViewBgDrawable();
                negativeAnimatedBg.stop();
            }
        } else {
            holder.bookmarkCount.setTextColor(holder.itemView.getResources().getColor(R.color.sr2_black_color));
        }

        // Slot one shows its rating row only when the photo's rating is positive. A null first
        // photo clears the listener and shows the fixed colour so a recycled cell keeps no old
        // image.
        if (poiModel.photos.get(0) != null) {
            if (poiModel.photos.get(0).rating > 0) {
                holder.rate1.setRating(poiModel.photos.get(0).rating);
                holder.rate1.setVisibility(View.VISIBLE);
                holder.itemView.findViewById(R.id.rate1Container).setVisibility(View.VISIBLE);
            } else {
                holder.itemView.findViewById(R.id.rate1Container).setVisibility(View.GONE);
                holder.rate1.setVisibility(View.INVISIBLE);
            }

            holder.imageView1.load(poiModel.photos.get(0).urls, NetworkImageView.ORImageType.Photo_SR1);
            // Two keyed tags let the enlarge listener know both the restaurant and which photo was
            // tapped.
            holder.imageView1.setTag(R.id.key_sr1_poi_model, poiModel);
            holder.imageView1.setTag(R.id.key_sr1_poi_photo_model, poiModel.photos.get(0));
            holder.imageView1.setOnClickListener(enlargeOnClickListener);
        } else {
            holder.itemView.findViewById(R.id.rate1Container).setVisibility(View.GONE);
            holder.rate1.setVisibility(View.INVISIBLE);
            holder.imageView1.setOnClickListener(null);
            holder.imageView1.setImageResource(R.color.sr1_repeat_foodie_fixed_background_color);
        }


        // Slot two needs at least two entries and a non-null second photo. Otherwise it is cleared
        // the same way as slot one.
        if (poiModel.photos.size() >= 2 && poiModel.photos.get(1) != null) {
            holder.imageView2.load(poiModel.photos.get(1).urls, NetworkImageView.ORImageType.Photo_SR1);
            holder.imageView2.setTag(R.id.key_sr1_poi_model, poiModel);
            holder.imageView2.setTag(R.id.key_sr1_poi_photo_model, poiModel.photos.get(1));
            holder.imageView2.setOnClickListener(enlargeOnClickListener);
            // The container is first shown and then hidden again below when the photo has no
            // positive rating.
            holder.itemView.findViewById(R.id.rate2Container).setVisibility(View.VISIBLE);
            if (poiModel.photos.get(1).rating > 0) {
                holder.rate2.setRating(poiModel.photos.get(1).rating);
                holder.rate2.setVisibility(View.VISIBLE);
                holder.itemView.findViewById(R.id.rate2Container).setVisibility(View.VISIBLE);
            } else {
                holder.itemView.findViewById(R.id.rate2Container).setVisibility(View.GONE);
                holder.rate2.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.itemView.findViewById(R.id.rate2Container).setVisibility(View.GONE);
            holder.rate2.setVisibility(View.INVISIBLE);
            holder.imageView2.setOnClickListener(null);
            holder.imageView2.setImageResource(R.color.sr1_repeat_foodie_fixed_background_color);
        }
        // Slot three is filled only when at least three entries exist and the third is non-null.
        if (poiModel.photos.size() >= 3 && poiModel.photos.get(2) != null) {
            holder.imageView3.load(poiModel.photos.get(2).urls, NetworkImageView.ORImageType.Photo_SR1);

            // With exactly three photos the slot behaves like the others. Opacity is reset to 255
            // and the background cleared because a recycled view may still be dimmed from the
            // overflow case.
            if (photoCount == 3) {
                holder.imageView3.setBackgroundColor(Color.TRANSPARENT);
                holder.photoNum.setVisibility(View.GONE);
                holder.imageView3.getDrawable().setAlpha(255);
                holder.imageView3.setTag(R.id.key_sr1_poi_model, poiModel);
                holder.imageView3.setTag(R.id.key_sr1_poi_photo_model, poiModel.photos.get(2));
                holder.imageView3.setOnClickListener(enlargeOnClickListener);
                if (poiModel.photos.get(2).rating > 0) {
                    holder.rate3.setRating(poiModel.photos.get(2).rating);
                    holder.itemView.findViewById(R.id.rate3Container).setVisibility(View.VISIBLE);
                    holder.rate3.setVisibility(View.VISIBLE);
                } else {
                    holder.itemView.findViewById(R.id.rate3Container).setVisibility(View.GONE);
                    holder.rate3.setVisibility(View.INVISIBLE);
                }
            } else {
                // Overflow tile: e.g. photoCount 7 shows "+ 5", the photos beyond the two fully
                // shown ones. The tile is tagged with the bare POI model for the load-more
                // listener, and a black background with alpha 127 darkens the image to about half.
                holder.photoNum.setVisibility(View.VISIBLE);
                holder.photoNum.setText(String.valueOf("+ " + (photoCount - 2)));
                holder.imageView3.setTag(poiModel);
                holder.imageView3.setOnClickListener(loadMoreOnClickListener);
                holder.imageView3.setBackgroundColor(holder.imageView3.getContext().getResources().getColor(android.R.color.black));
                holder.imageView3.getDrawable().setAlpha(127);
                holder.rate3.setVisibility(View.INVISIBLE);
                holder.itemView.findViewById(R.id.rate3Container).setVisibility(View.GONE);
            }

        } else {
            // Fewer than three usable photos leave the third slot blank, unclickable and without
            // the overflow label.
            holder.rate3.setVisibility(View.INVISIBLE);

            holder.photoNum.setVisibility(View.GONE);
            holder.imageView3.setOnClickListener(null);
            holder.imageView3.setBackgroundColor(Color.TRANSPARENT);
            holder.imageView3.setImageResource(R.color.sr1_repeat_foodie_fixed_background_color);

            holder.itemView.findViewById(R.id.rate3Container).setVisibility(View.GONE);
        }

        // Tapping the name hands the POI model to the restaurant listener.
        holder.poiName.setTag(poiModel);
        holder.poiName.setOnClickListener(restaurantOnClickListener);
    }


    /**
     * Sends a bookmark request for the given categories and visibility. On success it marks the
     * model bookmarked, adds one to the count, refreshes the label and asks the fragment to show
     * its dialog. On failure it resets the switch to unselected if the activity is still alive.
     * The analytics event is sent right after the request, whatever its result.
     */
    private void bookmark(final int poiId, String catIds, boolean isPublic, final AnimationSwitch aSwitch, final TextView bookmarkCount) {

        IResponseHandler<PoiBookmarkCategoryRootModel> responseHandler = new IResponseHandler<PoiBookmarkCategoryRootModel>() {

            @Override
            public void onSuccess(int requestId, int statusCode, byte[] responseBody, PoiBookmarkCategoryRootModel result) {
                poiModel.isBookmarked = true;
                poiModel.bookmarkedUserCount = poiModel.bookmarkedUserCount + 1;
                bookmarkCount.setText(getBookmarkUserCount());
                aSwitch.setClickable(true);
                aSwitch.setEnabled(true);
                poiModel.isBookmarked = true;
                fragment.showBookmarkedDialog(poiModel.poiId);

            }

            @Override
            public void onFailure(int requestId, int statusCode, Exception ex, PoiBookmarkCategoryRootModel rootModel) {
                // The context is cast to Activity so the switch is not touched once that activity
                // is finishing.
                if (aSwitch.getContext() != null && !((Activity) aSwitch.getContext()).isFinishing()) {
                    aSwitch.setSelected(false);
                }
                aSwitch.setClickable(true);
                aSwitch.setEnabled(true);
            }
        };

        BookmarkManager.getInstance().bookmark(regionId, poiId, catIds, isPublic, false, responseHandler);
        AnalyticsTracker.getInstance().trackEvent(aSwitch.getContext(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.BOOKMARKPOI.getGaTagName(), "POIID:" + poiId + "; CityID:" + regionId + ";Sr:Album");

    }

    /**
     * Sends an unbookmark request. On success it subtracts one from the count, refreshes the label
     * and clears the bookmarked flag; on failure it sets the switch back to selected while the
     * activity is alive. The switch is re-enabled in both cases.
     */
    private void unBookmark(final int poiId, final AnimationSwitch aSwitch, final TextView bookmarkCount) {
        IResponseHandler<Boolean> resposneHandler = new IResponseHandler<Boolean>() {

            @Override
            public void onSuccess(int requestId, int statusCode, byte[] responseBody,Boolean result) {
                poiModel.bookmarkedUserCount = poiModel.bookmarkedUserCount - 1;
                bookmarkCount.setText(getBookmarkUserCount());
                poiModel.isBookmarked = false;
                aSwitch.setClickable(true);
                aSwitch.setEnabled(true);

            }

            @Override
            public void onFailure(int requestId, int statusCode, Exception ex,Boolean result) {
                if (aSwitch.getContext() != null && !((Activity) aSwitch.getContext()).isFinishing()) {
                    aSwitch.setSelected(true);
                }
                aSwitch.setClickable(true);
                aSwitch.setEnabled(true);
            }
        };
        BookmarkManager.getInstance().unBookmark(regionId, poiId, resposneHandler);
    }

    public static class PoiPhotoViewHolder extends NorviTixRecyclerViewHolder {
        private final TextView bookmarkCount;
        private final TextView poiAddress;
        private final TextView uploadTime;
        private final TextView photoNum;
        private final TextView poiName;
        private final NetworkImageView imageView1;
        private final NetworkImageView imageView2;
        private final NetworkImageView imageView3;
        private final RatingBar rate1;
        private final RatingBar rate2;
        private final RatingBar rate3;
        public AnimationSwitch mAnimationSwitch;

        public PoiPhotoViewHolder(View itemView) {
            super(itemView);
            bookmarkCount = (TextView) itemView.findViewById(R.id.bookmark_count);
            poiAddress = (TextView) itemView.findViewById(R.id.poi_address);
            uploadTime = (TextView) itemView.findViewById(R.id.upload_time);
            photoNum = (TextView) itemView.findViewById(R.id.photo_num);

            // The restaurant name view is looked up under the address id.
            poiName = (TextView) itemView.findViewById(R.id.address);

            imageView1 = (NetworkImageView) itemView.findViewById(R.id.picture1);
            imageView2 = (NetworkImageView) itemView.findViewById(R.id.picture2);
            imageView3 = (NetworkImageView) itemView.findViewById(R.id.picture3);

            rate1 = (RatingBar) itemView.findViewById(R.id.rate1);
            rate2 = (RatingBar) itemView.findViewById(R.id.rate2);
            rate3 = (RatingBar) itemView.findViewById(R.id.rate3);


            mAnimationSwitch = (AnimationSwitch) itemView.findViewById(R.id.switch_bookmark_button);
        }


        /**
         * Adds no cleanup of its own beyond the base holder's.
         */
        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
        }
    }

}
