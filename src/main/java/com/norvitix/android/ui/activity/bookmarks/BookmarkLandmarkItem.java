/*
 * Renders one bookmarked landmark as a recycler row and lets the user remove the bookmark from it.
 * The constructor captures the model, two click listeners and the owning fragment.
 * onBindViewHolder then loads the photo, builds the district and distance line, shows the POI and
 * offer counts with colored spans, and wires the bookmark switch. Unchecking the switch sends a
 * request through BookmarkManager. On success the updated model is handed back to the fragment as
 * an Intent extra. The holder clears its switch and row listeners when recycled so a reused view
 * does not act on a previous model.
 */
package com.norvitix.android.ui.activity.bookmarks;

import unnamed.SpannableHelper;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.models.LandmarkModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.newsfeed.NewsfeedOfferInfoItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoadingTimeControllerListener;
import unnamed.ImageLoader;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BookmarkLandmarkItem extends NorviTixRecyclerViewItem<BookmarkLandmarkItem.BookmarkLandmarkViewHolder> {

    /**
     * Singleton loader used both for the landmark photo and for the fallback default image.
     */
    private final ImageLoader picasso = ImageLoader.getInstance();
    private LandmarkModel mLandmarkModel;
    private View.OnClickListener mLandmarkClickListener;
    private View.OnClickListener mViewLandmarkOffersClickListener;
    private NorviTixSuperFragment mFragment;
    private int mRegionId;
    /**
     * Built lazily on the first bind from two dimension resources, then reused for later binds of
     * this item.
     */
    private RoundedCornersTransformation roundedCornersTransformation;

    public BookmarkLandmarkItem(LandmarkModel landmarkModel, View.OnClickListener landmarkClickListener, View.OnClickListener viewLandmarkOffersClickListener, NorviTixSuperFragment frag) {
        mLandmarkModel = landmarkModel;
        mLandmarkClickListener = landmarkClickListener;
        mViewLandmarkOffersClickListener = viewLandmarkOffersClickListener;
        mFragment = frag;
        // The region id is read once here, but the unbookmark request reads the fragment's region
        // id again at the moment it is sent.
        this.mRegionId = mFragment.getmRegionID();
    }

    @Override
    public int getLayoutId() {
        return R.layout.bookmark_item_landmark;
    }

    @Override
    protected BookmarkLandmarkViewHolder onCreateViewHolder(View itemView) {
        return new BookmarkLandmarkViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(final BookmarkLandmarkViewHolder viewHolder) {
        Context context = viewHolder.landmarkIcon.getContext();
        // getDimension returns pixels as floats, and they are truncated to int for the
        // transformation.
        if (roundedCornersTransformation == null) {
            float x = context.getResources().getDimension(R.dimen.roundedCornerTransformX);
            float y = context.getResources().getDimension(R.dimen.roundedCornerTransformY);
            roundedCornersTransformation = new RoundedCornersTransformation((int) x, (int) y);
        }

        // With a photo URL, the standard-size image is loaded with the default POI drawable as
        // placeholder and with rounded corners. Without one, the default drawable itself is shown,
        // unrounded.
        if (mLandmarkModel.photo != null
                && mLandmarkModel.photo.getUrls() != null) {
            picasso.load(mLandmarkModel.photo.getUrls().standard)
                    .placeholder(R.drawable.img_default_poi)
                    .centerCrop()
                    .fit()
                    .transform(roundedCornersTransformation)
                    .into(viewHolder.landmarkIcon);
        } else {
            picasso.load(R.drawable.img_default_poi)
                    .centerCrop()
                    .fit()
                    .into(viewHolder.landmarkIcon);
        }

        // ---------- setting the information ----------
        mLandmarkModel.isBookmarked = true;

        viewHolder.landmarkName.setText(mLandmarkModel.name);

        // The info line needs a district: without one it is hidden even when a distance is known.
        if (mLandmarkModel.district != null) {
            DecimalFormat df = new DecimalFormat("#.#");
            String extraLandmarkInfo = mLandmarkModel.district.getName();
            String distanceString = "";
            // Distance is multiplied by 1000 for the comparisons, so it is treated as kilometres,
            // and a zero or negative value leaves only the district name. Examples: 0.05 gives
            // <100m, 150 gives >100km, 2.34 gives 2.3km through the #.# pattern, and exactly 1.0
            // gives 1km because 1000 > 999.
            if (mLandmarkModel.distance > 0) {
                if (mLandmarkModel.distance * 1000 < 100) {
                    distanceString = "<100m";
                } else if (mLandmarkModel.distance * 1000 > 100000) {
                    distanceString = ">100km";
                } else if (mLandmarkModel.distance * 1000 > 999) {
                    distanceString = df.format(mLandmarkModel.distance) + "km";
                } else {
                    // Metres are rounded down to a multiple of ten: 0.4567 gives (int) 45.67 = 45,
                    // times 10 = 450m.
                    distanceString = (int) (mLandmarkModel.distance * 100) * 10 + "m";
                }

                if (!TextUtils.isEmpty(distanceString)) {
                    extraLandmarkInfo += " / " + distanceString;
                }
            }
            viewHolder.landmarkInfo.setVisibility(View.VISIBLE);
            viewHolder.landmarkInfo.setText(extraLandmarkInfo);
        } else {
            viewHolder.landmarkInfo.setVisibility(View.GONE);
        }
        // POI number

        viewHolder.poiBranch.setVisibility(View.VISIBLE);
        // The count number is colored red inside the formatted sentence. A count of 0 or 1 picks
        // the singular string; anything above 1 picks the plural one.
        List<SpannableHelper.ColoredSpan> list = new ArrayList<>();
        list.add(new SpannableHelper.ColoredSpan(String.valueOf(mLandmarkModel.poiCount), R.color.or_red_color, null, 0));
        SpannableHelper.applySpans(
                viewHolder.poiBranch,
                viewHolder.context.getString(mLandmarkModel.poiCount > 1 ? R.string.landmark_number_of_pois : R.string.landmark_number_of_poi, mLandmarkModel.poiCount),
                list);

        // The offer line appears only when at least one POI has an offer. Its text ends with the
        // see-more string, and only that part is made clickable.
        if (mLandmarkModel.poiCountWithOffer > 0) {
            viewHolder.offerNumber.setVisibility(View.VISIBLE);
            String feedText = viewHolder.context.getString(mLandmarkModel.poiCountWithOffer > 1 ? R.string.landmark_number_of_pois_with_offer : R.string.landmark_number_of_poi_with_offer, mLandmarkModel.poiCountWithOffer)
                    + " " + viewHolder.context.getString(R.string.see_more);

            List<SpannableHelper.ColoredSpan> seeMoreList = new ArrayList<>();
            seeMoreList.add(new SpannableHelper.ColoredSpan(viewHolder.context.getString(R.string.see_more), R.color.newsfeed_item_text_grey_color, new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // The model is attached as the clicked view's tag so the shared offers
                    // listener can tell which landmark was tapped.
                    view.setTag(mLandmarkModel);
                    mViewLandmarkOffersClickListener.onClick(view);
                }

            }, 1));

            SpannableHelper.applySpans(viewHolder.offerNumber, feedText, seeMoreList);

        } else {
            viewHolder.offerNumber.setVisibility(View.GONE);
        }

        // Bookmark
        viewHolder.bookmarkImg.setSelected(true);

        // Only an uncheck does work; checking the switch again sends no request from this row.
        viewHolder.bookmarkImg.setOnCheckedChangeListener(new AnimationSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final AnimationSwitch iconBookmark, boolean isChecked) {
                if (isChecked) {
                    return;
                }
                // The request is posted to the switch's queue, so it runs after the current event
                // is handled. It is skipped entirely if the fragment is no longer active by then.
                iconBookmark.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mFragment.isActive()) {
                            // The request combines the fragment's current region id with this
                            // landmark's id.
                            BookmarkManager.getInstance().bookmarkLandmark(mFragment.getmRegionID(), mLandmarkModel.landmarkId, 3, new IResponseHandler<Boolean>() {

                                @Override
                                public void onSuccess(int statusCode, int displayCode, byte[] datas, Boolean obj) {
                                    // The updated model reaches the fragment only if it is still
                                    // active and implements ImageLoadingTimeControllerListener. Otherwise the
                                    // switch is re-selected and a timeout toast is shown.
                                    if (mFragment.isActive() && mFragment instanceof ImageLoadingTimeControllerListener) {
                                        // The model is flipped to not bookmarked before being put
                                        // in the Intent, so the fragment receives the post-removal
                                        // state under landmarkModelKey.
                                        mLandmarkModel.isBookmarked = false;
                                        Intent intent = new Intent();
                                        intent.putExtra(BookmarkLandmarkFragment.landmarkModelKey, mLandmarkModel);
                                        ((ImageLoadingTimeControllerListener) mFragment).onCallback(intent);
                                    } else {
                                        viewHolder.bookmarkImg.setSelected(true);
                                        Toast.makeText(viewHolder.context, viewHolder.context.getString(R.string.alert_request_timeout), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(int statusCode, int refCode, Exception e, Boolean obj) {
                                    // On failure the switch is set back to selected so it still
                                    // shows the bookmark, but only while the fragment is active.
                                    if (mFragment != null && mFragment.isActive()) {
                                        viewHolder.bookmarkImg.setSelected(true);
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });

        // Shows how many users bookmarked this landmark, using the newsfeed item's shared
        // formatter.
        NewsfeedOfferInfoItem.setMyBookMarkCount(viewHolder.bookmarkNumber, mLandmarkModel.getBookmarkedUserCount());
        // The row carries the model as its default tag and a bookmark marker under
        // common_item_view_tag, so the row click listener receives both through the clicked view.
        viewHolder.itemView.setTag(mLandmarkModel);
        viewHolder.itemView.setTag(R.id.common_item_view_tag, "bookmark");
        viewHolder.itemView.setOnClickListener(mLandmarkClickListener);
    }

    public LandmarkModel getmLandmarkModel() {
        return mLandmarkModel;
    }

    /**
     * Looks up every child view once and keeps the item's context for string lookups and toasts.
     */
    public static class BookmarkLandmarkViewHolder extends NorviTixRecyclerViewHolder {
        private Context context;
        private TextView landmarkName;
        private TextView landmarkInfo;
        private TextView poiBranch;
        private TextView offerNumber;
        private AnimationSwitch bookmarkImg;
        private TextView bookmarkNumber;
        private ImageView landmarkIcon;

        public BookmarkLandmarkViewHolder(View itemView) {
            super(itemView);
            landmarkIcon = (ImageView) itemView.findViewById(R.id.new_bookmark_landmark_item_icon);
            bookmarkImg = (AnimationSwitch) itemView.findViewById(R.id.new_bookmark_landmark_item_bookmark);
            bookmarkNumber = (TextView) itemView.findViewById(R.id.new_bookmark_landmark_item_heart_number);
            landmarkName = (TextView) itemView.findViewById(R.id.new_bookmark_landmark_item_name);
            landmarkInfo = (TextView) itemView.findViewById(R.id.new_bookmark_landmark_item_info);
            poiBranch = (TextView) itemView.findViewById(R.id.new_bookmark_landmark_item_branch);
            offerNumber = (TextView) itemView.findViewById(R.id.new_bookmark_landmark_item_offer_number);

            context = itemView.getContext();

        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Listeners are cleared because they capture this item's model and fragment; a reused
            // holder gets fresh ones on its next bind.
            bookmarkImg.setOnCheckedChangeListener(null);
            itemView.setOnClickListener(null);
        }
    }
}
