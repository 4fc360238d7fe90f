/*
 * Shows a swipeable pager of reviews taken from the shared ReviewDetailManager store under a hash
 * code passed in the launching Intent, or one placeholder review in preview mode. initView reads
 * the extras, fills reviewModels, builds the adapter and registers a local broadcast receiver.
 * Each page change updates currentIndex, sends screen and event tracking and refreshes the title.
 * Near the end of a list whose size is a multiple of 20, it broadcasts ACTION_UPDATE_REVIEW_DATA
 * with the hash code. When ACTION_REVIEW_DATA_UPDATED comes back with the same hash code, the list
 * is reloaded from the store and handed to the adapter.
 */
package com.norvitix.android.ui.activity.sr2.reviews.details;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.util.ArrayList;

import unnamed.ImageLoadingTimeControllerListener;
import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.coachmark.ImageCoachMarkModel;
import unnamed.ReviewDetailManager;
import unnamed.ReviewDetailPagerAdapter;
import unnamed.StringUtils;

public class Sr2ReviewDetailActivity extends NorviTixSuperActivity {

    public ImageLoadingTimeControllerListener<ArrayList<ImageCoachMarkModel>> getReviewListener() {
        return reviewListener;
    }

    public void setReviewListener(ImageLoadingTimeControllerListener<ArrayList<ImageCoachMarkModel>> reviewListener) {
        this.reviewListener = reviewListener;
    }

    public ImageLoadingTimeControllerListener<ArrayList<ImageCoachMarkModel>> reviewListener;
    public static final String COACH_MARK_FOLLOW_USER = "review_sr2_follow_user";
    public static final String COACH_MARK_CLICK_USER_PROFILE = "review_sr2_click_user_profile";
    public static final String ACTION_REVIEW_DATA_UPDATED = "BROADCAST_REVIEW_DATA_UPDATED";
    private ReviewDetailPagerAdapter reviewDetailPagerAdapter;
    /**
     * Key into the ReviewDetailManager store, also used to ignore broadcasts that belong to
     * another review list.
     */
    private int reviewHashCode;
    private int currentIndex;
    private int selectedReviewId = 0;
    private String gaSource = "";
    private ViewPager viewPager;

    /**
     * Acts only when an adapter exists, the activity is not finishing and the broadcast's
     * "hashcode" matches, where a missing extra reads as 0. It refills the same list object that
     * was given to the adapter's constructor instead of swapping in a new list.
     */
    private final BroadcastReceiver reviewDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (reviewDetailPagerAdapter != null && !isFinishing() && reviewHashCode == intent
                .getIntExtra("hashcode", 0)) {
                reviewModels.clear();
                reviewModels.addAll(ReviewDetailManager.getInstance()
                    .getReviews(reviewHashCode));
                reviewDetailPagerAdapter.setReviews(reviewModels);
            }
        }
    };

    public static final String ACTION_UPDATE_REVIEW_DATA = "BROADCAST_UPDATE_REVIEW_DATA";

    public static String EXTRA_REVIEW_OBJECT = "reviewObject";
    public int reviewType = 10;
    public static String EXTRA_PREVIEW_MODE = "previewMode";
    public static String EXTRA_SHOW_POI_INFO = "isShowPoiInfo";

    public boolean previewMode = false;
    public boolean showPoiInfo = false;
    public boolean reviewSaved = false;
    /**
     * Static, so the flag outlives any single instance; onBackPressed clears it once it has been
     * turned into result code 1.
     */
    public static boolean pendingSubmitResult = false;
    public Object reviewObject = null;
    public boolean showPoiName = false;

    @Override
    public void initCoachMark(
        ImageLoadingTimeControllerListener<ArrayList<ImageCoachMarkModel>> runnable) {
        reviewListener = runnable;
    }

    @Override
    public boolean isShowCoachMark() {
        // Returns true if either preference flag is set, each key being getCoachMarkKey() plus a
        // coach mark suffix; the profile-click flag is read only when the follow-user flag is
        // false.
        boolean b = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                (int) System.currentTimeMillis())).getPreferences().getBoolean(getCoachMarkKey() + COACH_MARK_FOLLOW_USER);
        if (b == false)
            b = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                    (int) System.currentTimeMillis())).getPreferences().getBoolean(getCoachMarkKey() + COACH_MARK_CLICK_USER_PROFILE);
        return b;
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen();
    }

    private final ArrayList<ReviewModel> reviewModels = new ArrayList<>();
    private int reviewSize = 0;
    private boolean initialized = true;
    /**
     * Starts from the inherited mRegionID and is replaced by the "regionId" extra when an Intent
     * is present.
     */
    private int regionId = mRegionID;

    @Override
    public void initView(Bundle paramBundle) {
        setContentView(R.layout.sr2_map_review_detail_page);

        if (getIntent() != null) {
            this.reviewHashCode = this.getIntent().getExtras().getInt("hashcode");
            this.gaSource = this.getIntent().getExtras().getString("GASource", "");
            this.previewMode = getIntent().getBooleanExtra(EXTRA_PREVIEW_MODE, false);
            this.showPoiInfo = getIntent().getBooleanExtra(EXTRA_SHOW_POI_INFO, false);
            this.reviewType = getIntent().getIntExtra("reviewType", 10);
            currentIndex = getIntent().getExtras().getInt("currentIndex", 0);
            this.showPoiName = getIntent().getBooleanExtra("showPoiName", false);

            // Preview mode shows one empty ReviewModel as a page placeholder, while the actual
            // content arrives as the parcelable reviewObject; popup ads are blocked only in this
            // mode.
            if(previewMode) {
                isBlockPopupAd = true;
                this.reviewSize = 1;
                reviewObject = getIntent().getParcelableExtra(EXTRA_REVIEW_OBJECT);
                reviewModels.clear();
                reviewModels.add(new ReviewModel());
            } else {
                isBlockPopupAd = false;

                reviewModels.addAll(ReviewDetailManager.getInstance()
                        .getReviews(reviewHashCode));
                // Total count supplied by the caller and used as the title denominator, so it can
                // be larger than the number of reviews loaded so far.
                this.reviewSize = this.getIntent().getExtras().getInt("reviewSize", 0);

                // currentIndex must fall inside the loaded list; selectedReviewId records the
                // review first opened and is not updated on swipes.
                if(reviewModels.size() > 0)
                    selectedReviewId = reviewModels.get(currentIndex).reviewId;
            }

            this.regionId = getIntent().getIntExtra("regionId", mRegionID);
        }


        this.viewPager = findViewById(R.id.viewpager);
        this.viewPager.setOffscreenPageLimit(1);

        // With an empty list no adapter is created, and the receiver then ignores every update
        // because it checks for a null adapter.
        if(reviewModels.size() > 0) {
            this.reviewDetailPagerAdapter = new ReviewDetailPagerAdapter(
                getSupportFragmentManager(), reviewModels, gaSource, regionId);
            this.viewPager.setAdapter(this.reviewDetailPagerAdapter);
            this.viewPager.setCurrentItem(currentIndex);
        }

        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int paramAnonymousInt) {
            }

            public void onPageScrolled(int paramAnonymousInt1, float paramAnonymousFloat,
                int paramAnonymousInt2) {
            }

            public void onPageSelected(int index) {
                currentIndex = index;
                trackScreen();

                AnalyticsTracker.getInstance()
                    .trackEvent(Sr2ReviewDetailActivity.this,
                        GAActionGroupEnum.SR2related
                            .getGaTagName(),
                        GAActionNameEnum.POIREVIEWDETAILS
                            .getGaTagName(),
                        "POIID:" + reviewModels.get(index).poiId +
                            "; CityID:" + regionId +
                            "; RvwID:" + reviewModels.get(index).reviewId + "; " +
                            "Sr:" + Sr2ReviewDetailActivity.this.gaSource);

                // near the end of a full page of results, ask for more reviews
                if(index == reviewModels.size() - 2) {
                    // A size that is a multiple of 20 suggests the last fetch was a full page.
                    // With 40 reviews, selecting index 38 sends the request. With 35 reviews
                    // nothing is sent, because the last page was partial.
                    if(reviewModels.size() >= 20 && reviewModels.size() % 20 == 0) {
                        Intent intent = new Intent(ACTION_UPDATE_REVIEW_DATA);
                        intent.putExtra("hashcode", reviewHashCode);
                        LocalBroadcastManager.getInstance(Sr2ReviewDetailActivity.this).sendBroadcast(intent);
                    }
                }

                updateTitleForReview();
            }
        });

        // Registered once per initView and paired with the unregister call in onDestroy.
        LocalBroadcastManager.getInstance(this).
                registerReceiver(reviewDataReceiver, new IntentFilter(ACTION_REVIEW_DATA_UPDATED));
    }

    /**
     * The screen name is the ReviewId tag followed by the review id. Any exception is swallowed,
     * such as an out-of-range index on an empty list.
     */
    private void trackScreen() {
        try {
            if (reviewModels != null && reviewModels.get(currentIndex) != null) {
                AnalyticsTracker.getInstance().trackScreen(this,
                        GAScreenNameEnum.ReviewId.getGaTagName() + reviewModels.get(currentIndex).reviewId);
            }
        } catch (Exception e) {

        }
    }

    public int getSelectedReviewId() {
        return selectedReviewId;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1118 are passed on, and only to the fragment cached for
        // the visible page.
        if (resultCode == Activity.RESULT_OK
            && requestCode == 1118) {
            if (this.reviewDetailPagerAdapter.getCachedFragment(this.viewPager.getCurrentItem())
                != null) {
                this.reviewDetailPagerAdapter.getCachedFragment(this.viewPager.getCurrentItem())
                    .onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Empties the shared review store when the screen is finishing.
        if (isFinishing()) {
            ReviewDetailManager.getInstance().release();
        }
        // The receiver is always unregistered. The store is released only when finishing, so a
        // recreated instance, for example after a configuration change, can still read its
        // reviews.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(reviewDataReceiver);
        super.onDestroy();
    }


    public void onBackPressed() {
        // A pending submit takes priority over a plain save. It returns result code 1 and adds
        // isSubmitDraftReview only when reviewType is 2, whose default is 10.
        if(pendingSubmitResult) {
            pendingSubmitResult = false;
            Intent intent = new Intent();
            if(reviewType == 2) {
                intent.putExtra("isSubmitDraftReview", true);
            }
            setResult(1, intent);
        }
        else if (reviewSaved) {
            reviewSaved = false;
            setResult(Activity.RESULT_OK, new Intent());
        }
        super.onBackPressed();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        updateTitleForReview();
    }

    /**
     * With currentIndex 2 and reviewSize 25 the title is "3/25". Without a size, the POI name is
     * used unless showPoiInfo is set, and the review-section string is the fallback.
     */
    private void updateTitleForReview() {
        // update title bar
        if(previewMode)
            setTitle(getString(R.string.write_review_preview));
        else if(reviewSize > 0) {
            setTitle((currentIndex + 1) + "/" + reviewSize);
        } else {
            if(reviewModels.size() > 0
                    && reviewModels.get(currentIndex) != null
                    && reviewModels.get(currentIndex).poi != null
                    && !StringUtils.isEmpty(reviewModels.get(currentIndex).poi.name) && !showPoiInfo) {
                setTitle(reviewModels.get(currentIndex).poi.name);
            } else
                setTitle(getString(R.string.restaurant_info_review_section));
        }
    }


}
