/*
 * Binds one landmark card inside a suggestion strip: a rounded thumbnail, the name, the district
 * with a formatted distance, a colored POI count, the bookmark switch and the bookmarked-user
 * count. Toggling the switch posts bookmarkLandmark, which sends an add or remove request through
 * BookmarkManager. On success the model's state and count are updated and the hosting fragment
 * gets a reload Intent through onCallback; in any other outcome the switch is reset to the stored
 * state. The item view is tagged with the model and the label bookmarkSugg before the shared click
 * listener is attached.
 */
package com.norvitix.android.ui.activity.bookmarks.boost;

import unnamed.SpannableHelper;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.models.LandmarkModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.bookmarks.BookmarkLandmarkFragment;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.newsfeed.NewsfeedOfferInfoItem;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import unnamed.ImpHelper;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;

public class LandmarkBoostItem extends NorviTixRecyclerViewItem<LandmarkBoostItem.ViewHolder> {
    private LandmarkModel mLandmarkModel;
    private NorviTixSuperFragment mFragment;
    /**
     * Built once, on the first bind, from two dimension resources and then reused for the
     * thumbnail and for every fallback load.
     */
    private RoundedCornersTransformation roundedCornersTransformation;
    private final ImageLoader picasso = ImageLoader.getInstance();
    private BookmarkWidgetHelper mBookmarkWidgetHelper = null;
    /**
     * Stays null unless setIMPHelper is called; onIMP checks for that.
     */
    private ImpHelper mIMPHelper;

    public LandmarkBoostItem(LandmarkModel model,
                             NorviTixSuperFragment fragment, View.OnClickListener clickListener) {
        mLandmarkModel = model;
        mFragment = fragment;
        mLandmarkClickListener = clickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.listitem_landmark;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder viewHolder) {
        final Context context = viewHolder.imageView.getContext();
        if (roundedCornersTransformation == null) {
            final float imgRadius = context.getResources().getDimension(R.dimen.boost_image_radius);
            final float smallImgRadius = context.getResources().getDimension(R.dimen.boost_small_image_radius);

            roundedCornersTransformation = new RoundedCornersTransformation((int) imgRadius, (int) smallImgRadius);
        }
        // Loads the thumbnail URL with the default image as placeholder. If that load fails, or
        // the model has no photo or URLs, the same default drawable is loaded with the same crop
        // and corner transform, so the card ends with the default image.
        if (mLandmarkModel.photo != null && mLandmarkModel.photo.getUrls() != null) {
            picasso.load(mLandmarkModel.photo.getUrls().thumbnail)
                    .placeholder(R.drawable.img_boost_search_default)
                    .fit()
                    .centerCrop()
                    .transform(roundedCornersTransformation)
                    .into(viewHolder.imageView, new ImageLoadListener() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            picasso.load(R.drawable.img_boost_search_default)
                                    .fit()
                                    .centerCrop()
                                    .transform(roundedCornersTransformation)
                                    .into(viewHolder.imageView);
                        }
                    });
        } else {
            picasso.load(R.drawable.img_boost_search_default)
                    .fit()
                    .centerCrop()
                    .transform(roundedCornersTransformation)
                    .into(viewHolder.imageView);
        }
        viewHolder.name.setText(mLandmarkModel.name);
        // Without a district the region line is hidden, even when a distance is known.
        if (mLandmarkModel.district != null) {
            DecimalFormat decimalFormat = new DecimalFormat("#.#");
            String regionDetail = mLandmarkModel.district.getName();
            // distance is handled as kilometres; a zero or negative value adds nothing to the
            // district name.
            if (mLandmarkModel.distance > 0) {
                String distance;
                // Checks run in order, so the cap is applied before the km branch. For example,
                // 0.05 gives 50 and "<100m", 150 gives 150000 and ">100km", and 2.34 gives 2340
                // and "2.3km" through the #.# format.
                if (mLandmarkModel.distance * 1000 < 100) {
                    distance = "<100m";
                } else if (mLandmarkModel.distance * 1000 > 100000) {
                    distance = ">100km";
                } else if (mLandmarkModel.distance * 1000 > 999) {
                    distance = decimalFormat.format(mLandmarkModel.distance) + "km";
                } else {
                    // Truncating before multiplying by 10 cuts the value down to whole tens: 0.456
                    // gives (int) 45.6 = 45, then "450m", and 0.999 shows "990m" rather than 1km.
                    distance = ((int) ((mLandmarkModel.distance * 100))) * 10 + "m";
                }
                if (!TextUtils.isEmpty(distance)) {
                    regionDetail = regionDetail + " / " + distance;
                }
            }
            viewHolder.region.setVisibility(View.VISIBLE);
            viewHolder.region.setText(regionDetail);
        } else {
            viewHolder.region.setVisibility(View.GONE);
        }
        viewHolder.poiBranch.setVisibility(View.VISIBLE);
        // The count digits get the orca color span. The plural string is used only when poiCount
        // is above 1, so 0 and 1 both use the singular form.
        List<SpannableHelper.ColoredSpan> list = new ArrayList<>();
        list.add(new SpannableHelper.ColoredSpan(String.valueOf(mLandmarkModel.poiCount), R.color.orca, null, 0));
        SpannableHelper.applySpans(viewHolder.poiBranch, context.getString(mLandmarkModel.poiCount > 1 ? R.string.landmark_number_of_pois : R.string.landmark_number_of_poi, mLandmarkModel.poiCount), list);
        viewHolder.bookmarkImg.setSelected(mLandmarkModel.isBookmarked);
        viewHolder.bookmarkImg.setOnCheckedChangeListener(new AnimationSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(AnimationSwitch compoundButton, boolean checked) {
                // The request is posted so it runs after the current toggle handling. It is
                // skipped if the fragment is null or no longer active by then.
                compoundButton.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mFragment != null && mFragment.isActive()) {
                            bookmarkLandmark();
                        }
                    }
                });
            }
        });
        NewsfeedOfferInfoItem.setMyBookMarkCount(viewHolder.bookmarkCount, mLandmarkModel.getBookmarkedUserCount());
        // The model goes into the default tag and the source label into the listView_position tag,
        // so both can be read from the clicked view.
        viewHolder.itemView.setTag(mLandmarkModel);
        viewHolder.itemView.setTag(R.id.listView_position, "bookmarkSugg");
        viewHolder.itemView.setOnClickListener(mLandmarkClickListener);
    }

    private View.OnClickListener mLandmarkClickListener;

    private void bookmarkLandmark() {
        // Only adding a bookmark is tracked. The label carries the region id, the landmark id and
        // the bookmarkSugg source.
        if (!mLandmarkModel.isBookmarked) {
            AnalyticsTracker.getInstance().trackEvent(FacebookSdk.getApplicationContext(), GAActionGroupEnum.UserRelated.getGaTagName(),
                    GAActionNameEnum.MMSBOOKMARK.getGaTagName(),
                    "CityID:" + mLandmarkModel.regionId + "; LndID:" + mLandmarkModel.landmarkId + "; Sr:bookmarkSugg");
        }
        // isBookmarked still holds the state from before the tap, because the model changes only
        // after a successful reply, so 3 is sent for a bookmarked landmark and 2 for one that is
        // not. The region id comes from the fragment, not the model.
        BookmarkManager.getInstance().bookmarkLandmark(mFragment.getmRegionID(), mLandmarkModel.landmarkId,
                mLandmarkModel.isBookmarked ? 3 : 2, new IResponseHandler<Boolean>() {

                    @Override
                    public void onSuccess(int statusCode, int id, byte[] rawData,
                                          Boolean response) {
                        // The local state flips only if the server returned true and the fragment
                        // is active and implements ImageLoadingTimeControllerListener. Otherwise the switch is
                        // reset to the stored state so the screen matches the model.
                        if (mFragment.isActive() && mFragment instanceof ImageLoadingTimeControllerListener && response) {
                            // The count moves by one in the same direction as the new state. The
                            // count view is then refreshed, and the fragment receives an Intent
                            // carrying the reload flag and the updated model.
                            mLandmarkModel.isBookmarked = !mLandmarkModel.isBookmarked;
                            if (mLandmarkModel.isBookmarked) {
                                mLandmarkModel.bookmarkedUserCount++;
                            } else {
                                mLandmarkModel.bookmarkedUserCount--;
                            }
                            NewsfeedOfferInfoItem.setMyBookMarkCount(viewHolder.bookmarkCount, mLandmarkModel.getBookmarkedUserCount());
                            Intent intent = new Intent();
                            intent.putExtra(BookmarkLandmarkFragment.mustReloadApiKey, true);
                            intent.putExtra(BookmarkLandmarkFragment.landmarkModelKey, mLandmarkModel);
                            ((ImageLoadingTimeControllerListener) mFragment).onCallback(intent);
                        } else {
                            viewHolder.bookmarkImg.setSelected(mLandmarkModel.isBookmarked);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, int id, Exception e,
                                          Boolean response) {
                        // On failure the model was never changed, so reselecting its stored state
                        // undoes the switch's visual toggle, but only while the fragment is still
                        // active.
                        if (mFragment != null && mFragment.isActive()) {
                            viewHolder.bookmarkImg.setSelected(mLandmarkModel.isBookmarked);
                        }
                    }
                });
    }

    public class ViewHolder extends NorviTixRecyclerViewHolder {

        ImageView imageView;
        TextView name;
        TextView region;
        AnimationSwitch bookmarkImg;
        TextView bookmarkCount;
        TextView poiBranch;

        public ViewHolder(View itemView) {
            super(itemView);
            // The image view id comes from the Facebook SDK's R class, not the app's.
            imageView = (ImageView) itemView.findViewById(com.facebook.R.id.image);
            name = (TextView) itemView.findViewById(R.id.name);
            region = (TextView) itemView.findViewById(R.id.region);
            bookmarkImg = (AnimationSwitch) itemView.findViewById(R.id.bookmarkImg);
            bookmarkCount = (TextView) itemView.findViewById(R.id.bookmarkCount);
            poiBranch = (TextView) itemView.findViewById(R.id.poiBranch);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Dropping the click listener on recycle keeps a reused view from firing this item's
            // listener before the next bind sets its own.
            itemView.setOnClickListener(null);
        }

    }

    public void onIMP() {
        if (mIMPHelper != null) {
            mIMPHelper.poiIds.size();
        }
    }

    /**
     * Stores the caller's helper by reference, so this card and the caller share the same
     * instance.
     */
    public void setIMPHelper(ImpHelper IMPHelper) {
        this.mIMPHelper = IMPHelper;
    }

}
