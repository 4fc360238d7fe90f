/*
 * Shows a list of photos full screen, one per page of a ViewPager. A caller stores the list in the
 * shared PhotoManager under an int key through one of the static start methods, which also pack
 * that key, the tapped index and the flags into the intent. initView reads these back, fetches
 * detail for the first photo if it needs it, and then builds the pager. Page changes update
 * currentIndex, send analytics, fetch missing detail and, near the end of a list whose size is a
 * multiple of 15, broadcast a request for more photos; a matching update broadcast resizes the
 * adapter. PhotoManager is retained in initView and released in onDestroy.
 */
package com.norvitix.android.ui.activity.sr2.enlarge;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.SR2PhotoListManager;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.sr2.photos.Sr2PhotoActivity;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.List;

import com.norvitix.android.ui.activity.coachmark.ImageCoachMarkModel;
import unnamed.AnalyticsTracker;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.PhotoManager;

public class ImageScaleActivity extends NorviTixSuperActivity {

    /**
     * Set by initCoachMark and by the setter; nothing else in this class reads it except the
     * getter.
     */
    public ImageLoadingTimeControllerListener<ArrayList<ImageCoachMarkModel>> imageLoadingListener;

    private final static String TAG = ImageScaleActivity.class.getSimpleName();
    /**
     * The GA fields are static, so every instance shares them; setGaInfo must run before launch
     * for tracking to use its values. They start as empty strings, so the equals calls on
     * gaSourceName never see null.
     */
    private static String gaScreenName = "";
    /**
     * This activity sends this action when more photos are wanted, and it listens for
     * ACTION_IMAGE_DATA_UPDATED in reply; both carry the list key as the "hashcode" extra.
     */
    public static final String ACTION_UPDATE_IMAGE_DATA = "BROADCAST_UPDATE_IMAGE_DATA";
    public static final String ACTION_IMAGE_DATA_UPDATED = "BROADCAST_IMAGE_DATA_UPDATED";
    private static String gaSourceName = "";
    private static String gaTrackingPrefix = "";
    private static String newsfeedPostId = "";
    private ImageButton closeButton;
    /**
     * Only startFromFragment launches with this code.
     */
    public static final int REQUEST_CODE_IMAGE_SCALE = 33639;

    public static final String CLICK_USER_PROFILE_KEY = "enlarge_photo_click_user_profile";
    public static final String FOLLOW_USER_KEY = "enlarge_photo_follow_user";

    private ViewPager viewPager;
    private ImageFragmentAdapter pagerAdapter;

    /**
     * Key into PhotoManager for the shown list; broadcasts are matched against it.
     */
    private int listHashCode;
    /**
     * Starts as the intent's index and is changed by the pos lookup in setupViewPager and on every
     * page change.
     */
    private int currentIndex;
    private boolean isReviewPhoto;
    private boolean isPosFromImage;

    /**
     * The pager keeps PAGE_LIMIT - 1 = 3 pages alive on each side of the current one.
     */
    public static final int PAGE_LIMIT = 4;

    /**
     * Acts only once the adapter exists and the activity is not finishing. A broadcast without the
     * extra reads as key 0, so it is applied only when listHashCode is 0.
     */
    private final BroadcastReceiver photoDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (pagerAdapter != null && !isFinishing()) {
                int hashKey = intent.getIntExtra("hashcode", 0);
                if (hashKey == listHashCode) {
                    pagerAdapter.updateDataSize(PhotoManager.getInstance().getPhotos(listHashCode).size());
                }
            }
        }
    };

    /**
     * Same as the four-argument form with an empty post id.
     */
    public static void setGaInfo(String screenName, String sourceName, String trackingPrefix) {
        setGaInfo(screenName, sourceName, trackingPrefix, "");
    }

    /**
     * Overwrites the shared GA state for every later instance until the next call.
     */
    public static void setGaInfo(String screenName, String sourceName, String trackingPrefix, String postId) {
        gaScreenName = screenName;
        gaSourceName = sourceName;
        gaTrackingPrefix = trackingPrefix;
        newsfeedPostId = postId;
    }

    /**
     * Delegates with regionId -1.
     */
    public static void startFromActivity(int listHashCode, Activity activity, View view, List<PhotoModel> data, boolean isPhoto, boolean isPopular, int
            reviewType, boolean isPosFromImage, boolean isReviewPhoto, boolean isHideShareAndLike) {
        startFromActivityWithRegion(listHashCode, activity, view, data, isPhoto, isPopular, reviewType, isPosFromImage, isReviewPhoto, -1, isHideShareAndLike);
    }

    /**
     * Delegates with no caller intent and isFromMyJobApplicationDetail set to false.
     */
    public static void startFromActivityWithRegion(int listHashCode, Activity activity, View view, List<PhotoModel> data, boolean isPhoto, boolean isPopular, int
            reviewType, boolean isPosFromImage, boolean isReviewPhoto, int regionId, boolean isHideShareAndLike) {
        startFromActivityWithIntent(null, listHashCode, activity, view, data, isPhoto, isPopular, reviewType, isPosFromImage, isReviewPhoto, regionId, isHideShareAndLike, false);
    }

    /**
     * Stores data in PhotoManager before launching, because the activity reads the list from there
     * by key and not from the intent. A caller's intent is retargeted with setClass, and putExtras
     * adds these keys to any extras it already holds.
     */
    public static void startFromActivityWithIntent(Intent intent, int listHashCode, Activity activity, View view, List<PhotoModel> data,
                                                   boolean isPhoto, boolean isPopular, int reviewType, boolean isPosFromImage, boolean isReviewPhoto, int regionId,
                                                   boolean isHideShareAndLike, boolean isFromMyJobApplicationDetail) {
        PhotoManager.getInstance().putPhotos(listHashCode, data);
        int currentIndex = 0;
        int playerId = 0;
        // The view's tag must be an Integer; it is unboxed as the tapped index. With no view,
        // index 0 is used.
        if (view != null) {
            currentIndex = (int) view.getTag();
            playerId = currentIndex;
        }

        if (intent == null) {
            intent = new Intent(activity, ImageScaleActivity.class);
        } else {
            intent.setClass(activity, ImageScaleActivity.class);
        }
        Bundle mBundle = new Bundle();
        mBundle.putInt("hashcode", listHashCode);
        mBundle.putInt("currentIndex", currentIndex);
        mBundle.putBoolean("isPhoto", isPhoto);
        mBundle.putBoolean("isPopular", isPopular);
        mBundle.putBoolean("isHideShareAndLike", isHideShareAndLike);
        mBundle.putInt("reviewType", reviewType);
        mBundle.putBoolean("isReviewPhoto", isReviewPhoto);
        mBundle.putBoolean("isPosFromImage", isPosFromImage);
        mBundle.putBoolean("isFromMyJobApplicationDetail", isFromMyJobApplicationDetail);
        // Marks launches from the photo screen with the "sr2" source.
        if (activity instanceof Sr2PhotoActivity) {
            mBundle.putString("GASource", "sr2");
        }
        if (data != null) {
            // For review photos where isPosFromImage is set, the tag holds a pos value and not a
            // list index, so it is mapped to the first element with that pos. With no match the
            // index is 0. For example, tag 7 and pos values [3, 7, 9] give index 1.
            if (isPosFromImage && isReviewPhoto) {
                int foundIndex = 0;
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i) != null && data.get(i).getPos() == playerId) {
                        foundIndex = i;
                        break;
                    }
                }
                playerId = foundIndex;
            }
            // The photo id is preferred over the pending id. If both are 0, no initPhotoId is put.
            // The resolved index must address a non-null element of data.
            if (data.get(playerId).getPhotoId() != 0) {
                mBundle.putInt("initPhotoId", data.get(playerId).getPhotoId());
            } else if (data.get(playerId).getPhotoPendingId() != 0) {
                mBundle.putInt("initPhotoId", data.get(playerId).getPhotoPendingId());
            }
        }
        // -1 when launched through the shorter overloads.
        mBundle.putInt("TEMP_REGION_ID_KEY", regionId);
        intent.putExtras(mBundle);
        // Plain launch, so the result set in onBackPressed is not delivered to anyone.
        activity.startActivity(intent);
    }

    /**
     * Builds the same extras as startFromActivityWithIntent, except isFromMyJobApplicationDetail.
     * It launches for result so the fragment receives REQUEST_CODE_IMAGE_SCALE with the RESULT_OK
     * set in onBackPressed.
     */
    public static void startFromFragment(int listHashCode, NorviTixSuperFragment fragment, View view, List<PhotoModel> data,
                                         boolean isPhoto, boolean isPopular, int reviewType, boolean isPosFromImage, boolean isReviewPhoto, int regionId, boolean isHideShareAndLike) {
        PhotoManager.getInstance().putPhotos(listHashCode, data);
        int currentIndex = 0;
        int playerId = 0;
        if (view != null) {
            currentIndex = (int) view.getTag();
            playerId = currentIndex;
        }
        Intent intent = new Intent(fragment.getActivity(), ImageScaleActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putInt("hashcode", listHashCode);
        mBundle.putInt("currentIndex", currentIndex);
        mBundle.putBoolean("isPhoto", isPhoto);
        mBundle.putBoolean("isPopular", isPopular);
        mBundle.putBoolean("isHideShareAndLike", isHideShareAndLike);
        mBundle.putInt("reviewType", reviewType);
        mBundle.putBoolean("isReviewPhoto", isReviewPhoto);
        mBundle.putBoolean("isPosFromImage", isPosFromImage);
        if (fragment.getActivity() instanceof Sr2PhotoActivity) {
            mBundle.putString("GASource", "sr2");
        }
        if (data != null) {
            if (isPosFromImage && isReviewPhoto) {
                int foundIndex = 0;
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i) != null && data.get(i).getPos() == playerId) {
                        foundIndex = i;
                        break;
                    }
                }
                playerId = foundIndex;
            }
            if (data.get(playerId).getPhotoId() != 0) {
                mBundle.putInt("initPhotoId", data.get(playerId).getPhotoId());
            } else if (data.get(playerId).getPhotoPendingId() != 0) {
                mBundle.putInt("initPhotoId", data.get(playerId).getPhotoPendingId());
            }
        }
        mBundle.putInt("TEMP_REGION_ID_KEY", regionId);
        intent.putExtras(mBundle);
        fragment.startActivityForResult(intent, REQUEST_CODE_IMAGE_SCALE);
    }

    public ImageLoadingTimeControllerListener<ArrayList<ImageCoachMarkModel>> getImageLoadingListener() {
        return imageLoadingListener;
    }

    public void setImageLoadingListener(ImageLoadingTimeControllerListener<ArrayList<ImageCoachMarkModel>> imageLoadingListener) {
        this.imageLoadingListener = imageLoadingListener;
    }

    /**
     * closeButton is assigned at the end of initView, so this must only be called after that.
     */
    public void setCloseButtonVisible(boolean visible) {
        if (visible) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void initCoachMark(ImageLoadingTimeControllerListener<ArrayList<ImageCoachMarkModel>> listener) {
        imageLoadingListener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Tracks the photo at currentIndex. For newsfeed sources the screen name carries the post
        // id and getId; otherwise it carries getPhotoId. A missing list or a bad index throws,
        // which is caught and logged.
        try {
            if (gaSourceName.equals(GAActionNameEnum.NEWSFEEDPHOTO.getGaTagName())) {
                AnalyticsTracker.getInstance().trackScreen(this,
                        GAScreenNameEnum.NewsfeedPostId.getGaTagName() + newsfeedPostId + GAScreenNameEnum.PhotoId.getGaTagName() +
                                PhotoManager.getInstance().getPhotos(listHashCode).get(currentIndex).getId());
            } else {
                AnalyticsTracker.getInstance().trackScreen(this,
                        GAScreenNameEnum.PhotoId.getGaTagName() +
                                PhotoManager.getInstance().getPhotos(listHashCode).get(currentIndex).getPhotoId());
            }
        } catch (Exception e) {
            Log.e("Error", e);
        }
    }

    @Override
    public boolean isShowCoachMark() {
        // Returns true when either coach mark key is due. The follow key is checked only when the
        // profile key returns false, so the result equals the OR of the two.
        boolean showForUserProfile = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getCoachMarkManager().shouldShowCoachMark(getCoachMarkKey() + CLICK_USER_PROFILE_KEY);
        return !showForUserProfile
                ? ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getCoachMarkManager().shouldShowCoachMark(getCoachMarkKey() + FOLLOW_USER_KEY)
                : showForUserProfile;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Retained first so that it pairs with the release in onDestroy.
        PhotoManager.getInstance().retain();

        if (getWindow() != null && getWindow().getDecorView() != null) {
            // Lays content out under the status bar, which is made transparent so photos fill the
            // screen.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            setStatusBarColor(Color.TRANSPARENT);
        }

        setContentView(R.layout.activity_image);
        // Portrait is forced only below API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // getExtras is read without a null check; all the start methods put extras.
        listHashCode = getIntent().getExtras().getInt("hashcode");
        currentIndex = getIntent().getExtras().getInt("currentIndex");
        isReviewPhoto = getIntent().getExtras().getBoolean("isReviewPhoto", false);
        isPosFromImage = getIntent().getExtras().getBoolean("isPosFromImage", false);

        List<PhotoModel> photos = PhotoManager.getInstance().getPhotos(listHashCode);
        try {
            // The photo is shown as it is only when poi, user and urls are present and it is
            // either pending or has no photo id. Otherwise detail is fetched when allowed. For
            // example, photoId 500 with pendingId 0 is fetched, and pendingId 12 is shown
            // directly. setupViewPager runs on every path, after the network call in the fetch
            // case.
            if (photos.get(currentIndex).getPoi() != null &&
                    photos.get(currentIndex).getUser() != null &&
                    photos.get(currentIndex).getUrls() != null &&
                    (photos.get(currentIndex).getPhotoPendingId() > 0 || photos.get(currentIndex).getPhotoId() == 0)) {
                setupViewPager();
            } else {
                if (photos.get(currentIndex).getAllowCallSr2Detail()) {
                    loadPhotoDetail(photos.get(currentIndex).getPhotoId(), mRegionID, new Runnable() {
                        @Override
                        public void run() {
                            setupViewPager();
                        }
                    });
                } else {
                    setupViewPager();
                }
            }
        } catch (Exception e) {  // e.g. index out of bounds: still show the list instead of crashing
            setupViewPager();
        }

        // This runs right after the fetch starts, so the close button works before the pager
        // exists.
        closeButton = findViewById(R.id.btn_close_pager);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Repeats the pos-to-index lookup from the start methods; here a failed match leaves
     * currentIndex unchanged instead of setting 0.
     */
    private void setupViewPager() {
        List<PhotoModel> photos = PhotoManager.getInstance().getPhotos(listHashCode);

        if (isPosFromImage && isReviewPhoto && photos != null) {
            for (int i = 0; i < photos.size(); i++) {
                if (photos.get(i) != null && photos.get(i).getPos() == currentIndex) {
                    currentIndex = i;
                    break;
                }
            }
        }

        viewPager = findViewById(R.id.image_viewpager);
        viewPager.setOffscreenPageLimit(PAGE_LIMIT - 1);

        // With a null or empty list no adapter or page listeners are set up. The receiver is still
        // registered but does nothing, because pagerAdapter stays null.
        if (photos != null && photos.size() > 0) {
            pagerAdapter = new ImageFragmentAdapter(getSupportFragmentManager(), photos.size(), getIntent().getExtras());
            // This first listener is attached before setAdapter and setCurrentItem; the analytics
            // listener is attached after them.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    currentIndex = i;

                    List<PhotoModel> photos = PhotoManager.getInstance().getPhotos(listHashCode);
                    // This is the inverse of the completeness test in initView. After a fetch the
                    // adapter is notified so the page can redraw with the merged data. A failed
                    // fetch also notifies, because handleFailure runs the callback.
                    if (photos.get(currentIndex).getPoi() == null ||
                            photos.get(currentIndex).getUser() == null ||
                            photos.get(currentIndex).getUrls() == null ||
                            (photos.get(currentIndex).getPhotoPendingId() <= 0 && photos.get(currentIndex).getPhotoId() != 0)) {
                        if (photos.get(currentIndex).getAllowCallSr2Detail()) {
                            loadPhotoDetail(photos.get(currentIndex).getPhotoId(), mRegionID, new Runnable() {
                                @Override
                                public void run() {
                                    pagerAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(currentIndex);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    currentIndex = i;

                    // Reads the list freshly from PhotoManager and skips analytics when page i is
                    // past its end.
                    if (PhotoManager.getInstance().getPhotos(listHashCode).size() > 0 && PhotoManager.getInstance().getPhotos(listHashCode).size() >
                            i) {
                        try {
                            if (gaSourceName.equals(GAActionNameEnum.NEWSFEEDPHOTO.getGaTagName())) {
                                AnalyticsTracker.getInstance().trackScreen(ImageScaleActivity.this,
                                        GAScreenNameEnum.NewsfeedPostId.getGaTagName() + newsfeedPostId + GAScreenNameEnum.PhotoId.getGaTagName() +
                                                PhotoManager.getInstance().getPhotos(listHashCode).get(i).getId());

                                AnalyticsTracker.getInstance().trackEvent(ImageScaleActivity.this,
                                        gaScreenName,
                                        gaSourceName,
                                        gaTrackingPrefix + "; " + "PhotoID:" + PhotoManager.getInstance().getPhotos(listHashCode).get(i).getId());
                            } else {
                                AnalyticsTracker.getInstance().trackScreen(ImageScaleActivity.this,
                                        GAScreenNameEnum.PhotoId.getGaTagName() +
                                                PhotoManager.getInstance().getPhotos(listHashCode).get(i).getPhotoId());

                                AnalyticsTracker.getInstance().trackEvent(ImageScaleActivity.this,
                                        gaScreenName,
                                        gaSourceName,
                                        gaTrackingPrefix + "; " + "PhotoID:" + PhotoManager.getInstance().getPhotos(listHashCode).get(i).getPhotoId());
                            }
                        } catch (Exception e) {
                            Log.w(TAG, e);
                        }
                    }
                    // Uses the list read when setupViewPager ran. It asks for more on the
                    // second-to-last page when the size is a full multiple of 15: with 30 photos,
                    // reaching page 28 sends the broadcast, while with 31 nothing is sent.
                    if (i == photos.size() - 2 && photos.size() >= 15 && photos.size() % 15 == 0) {
                        final Intent intent = new Intent(ACTION_UPDATE_IMAGE_DATA);
                        intent.putExtra("hashcode", listHashCode);
                        LocalBroadcastManager.getInstance(ImageScaleActivity.this).sendBroadcast(intent);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }

        // register for photo data updates
        LocalBroadcastManager.getInstance(this).registerReceiver(photoDataReceiver, new IntentFilter(ACTION_IMAGE_DATA_UPDATED));

        // Clears any margins from the layout. The cast assumes the pager's parent supplies margin
        // layout params.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
        lp.setMargins(0, 0, 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates; this class handles no results itself.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Balances the retain in initView. The receiver and page listeners are removed so none of
        // them fire after destruction.
        PhotoManager.getInstance().release();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(photoDataReceiver);
        if (viewPager != null) {
            viewPager.clearOnPageChangeListeners();
        }
        super.onDestroy();
    }

    @Override
    public void initTitleBar() {
        // Only delegates to the base title bar setup.
        super.initTitleBar();
    }

    private void loadPhotoDetail(int photoId, int regionId, final Runnable onCompleted) {
        // Fetches one photo's detail. On success the response's extraData is the fetched
        // PhotoModel, which is merged into the stored list before onCompleted runs.
        SR2PhotoListManager.getInstance().getSR2PhotoDetail(this, regionId, photoId, new IResponseHandler() {
            @Override
            public void onFailure(int status, int requestIdentifyCode, Exception error, Object extraData) {
                handleFailure(status, requestIdentifyCode, error, (PhotoModel) extraData);
            }

            @Override
            public void onSuccess(int status, int requestIdentifyCode, byte[] respondData, Object extraData) {
                handleSuccess(status, requestIdentifyCode, respondData, (PhotoModel) extraData);
            }

            private void handleSuccess(int status, int requestIdentifyCode, byte[] respondData, PhotoModel extraData) {
                // When extraData is null, onCompleted is not run, so in the initView path the
                // pager is not built.
                if (extraData != null) {
                    List<PhotoModel> newPhotos = new ArrayList<>();
                    if (PhotoManager.getInstance().getPhotos(listHashCode) != null) {
                        List<PhotoModel> documentTypeArray = PhotoManager.getInstance().getPhotos(listHashCode);
                        for (int i = 0; i < documentTypeArray.size(); i++) {
                            PhotoModel thisPhoto = documentTypeArray.get(i);
                            // Every entry with the same photo id is replaced by the fetched model,
                            // and the order is kept. The rebuilt list is stored under the same
                            // key.
                            if (thisPhoto.getPhotoId() == extraData.getPhotoId()) {
                                newPhotos.add(extraData);
                            } else {
                                newPhotos.add(thisPhoto);
                            }
                        }
                    } else {
                        // With no stored list, the new list holds only the fetched photo.
                        newPhotos.add(extraData);
                    }

                    PhotoManager.getInstance().putPhotos(listHashCode, newPhotos);

                    onCompleted.run();
                }
            }

            private void handleFailure(int status, int requestIdentifyCode, Exception error, PhotoModel extraData) {
                // Failure still runs the callback, so the pager is built or refreshed with the
                // data already held.
                onCompleted.run();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK reaches the launching fragment's onActivityResult only for launches from
        // startFromFragment.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
