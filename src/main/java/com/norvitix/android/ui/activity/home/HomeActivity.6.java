package com.norvitix.android.ui.activity.home;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.SSLProvider;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.home.viewmodel.HomeViewModel;
import com.norvitix.android.ui.activity.jobs.rn.MpSdkRouteName;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.search.usecase.FetchSearchMetaDataWorkerManager;
import com.norvitix.android.ui.activity.video.capture.fragment.VideoCaptureFragment;
import com.norvitix.android.ui.activity.widget.NoScrollViewPager;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.util.analytics.orga.ORGAHelper;
import com.belritec.util.Log;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import unnamed.ActivityRegistry;
import unnamed.AppLifecycleTracker;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import unnamed.CoachMarkStep;
import unnamed.EventBusWrapper;
import unnamed.ExploreTabTarget;
import unnamed.GuestLoginHelper;
import unnamed.HomeContract;
import unnamed.HomeStartupTasks;
import unnamed.LauncherBadgeUtils;
import unnamed.MpSdkLauncher;
import unnamed.OnResultListener;
import unnamed.OrderFeatureConfig;
import unnamed.RegionDataLoader;
import unnamed.StaticDispatcher;
import unnamed.UnreadCounter;

public class HomeActivity extends NorviTixSuperActivity implements ActivityCompat.OnRequestPermissionsResultCallback,
        HomeContract {

    /**
     * Appended to the coach-mark key with no separator.
     */
    public static final String COACH_EXPLORE_SUFFIX = "COACH_EXPLORE";
    private HomeViewModel homeViewModel;
    static int stateCounter;
    static int rotatingIndexB;

    private OnResultListener<ArrayList<CoachMarkStep>> coachMarkCallback;

    /**
     * Becomes true only after the callback has received a list.
     */
    private boolean coachMarkShown = false;

    private View contentView;
    
    /**
     * True from the start to the end of a bottom bar animation, not while the bar merely sits
     * offset. It is set only by the listener attached in setupVideoButton.
     */
    private boolean bottomBarHidden = false;
    private ViewPropertyAnimator bottomBarAnimator = null;

    /**
     * Does nothing until initCoachMark has supplied a callback, or when launched from a deeplink.
     * In those cases coachMarkShown stays false. At most one of the region step and the
     * order-status step is added, then possibly the explore step. The callback receives the list
     * even when it is empty.
     */
    public void showCoachMarks() {
        int i = 2 % 2;
        if (coachMarkCallback == null) {
            return;
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getBoolean("isDeeplink", false)) {
            return;
        }
        
        ArrayList<CoachMarkStep> coachMarkStepItemArrayList = new ArrayList<>();

        // Breaking out of this block skips only the region or order step and falls through to the
        // explore check.
        regionStep: {
            if (((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001,
                    (int) System.currentTimeMillis())).getCoachMarkSettings()
                    .shouldShowCoachMark(getCoachMarkKey())) {
                int i1 = rotatingIndexB + 21;
                stateCounter = i1 % 128;
                View view;
                if (i1 % 2 != 0) {
                    view = findViewById(R.id.toolbar_region_button_home);
                    int i2 = 5 / 0;
                    if (view == null) {
                        break regionStep;
                    }
                } else {
                    view = findViewById(R.id.toolbar_region_button_home);
                    if (view == null) {
                        break regionStep;
                    }
                }
                // getLocationOnScreen gives the view's top-left corner in absolute screen pixels.
                // Width and height are 0 if the view has not been laid out yet.
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                float x = location[0];
                float y = location[1];
                coachMarkStepItemArrayList.add(new CoachMarkStep(R.string.coach_mark_switch_city, x, y,
                        view.getWidth(), view.getHeight()));
                int i2 = rotatingIndexB + 59;
                stateCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    int i3 = 4 % 5;
                }
            } else if (((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001,
                    (int) System.currentTimeMillis())).getCoachMarkSettings()
                    .shouldShowCoachMark(getCoachMarkKey() + "_ORDER_STATUS")
                    && OrderFeatureConfig.getInstance().isEnabled()) {
                // The order-status step is considered only when the region step is not due and the
                // order feature is enabled. Its key is cleared only when the me tab exists, so a
                // missing tab leaves it due next time.
                View view = findViewById(R.id.bottom_bar_me_tab);
                if (view != null) {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    coachMarkStepItemArrayList.add(new CoachMarkStep(R.string.coach_mark_my_order_first, location[0], location[1], view.getWidth(), view.getHeight()));
                    ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001,
                            (int) System.currentTimeMillis())).getCoachMarkSettings()
                            .setShowCoachMark(getCoachMarkKey() + "_ORDER_STATUS", false);
                }
            }
        }

        // The explore step is checked independently of the two steps above. Its key is cleared
        // even when the explore tab is missing and no step was added, so it is not retried.
        if (((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001,
                (int) System.currentTimeMillis())).getCoachMarkSettings()
                .shouldShowCoachMark(getCoachMarkKey() + HomeActivity.COACH_EXPLORE_SUFFIX)) {
            int i1 = rotatingIndexB + 21;
            stateCounter = i1 % 128;
            if (i1 % 2 != 0) {
                createExploreCoachMark();
                ((Object) null).hashCode();
                throw null;
            }
            CoachMarkStep state = createExploreCoachMark();
            if (state != null) {
                coachMarkStepItemArrayList.add(state);
            }
            
            ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001,
                    (int) System.currentTimeMillis())).getCoachMarkSettings()
                    .setShowCoachMark(getCoachMarkKey() + HomeActivity.COACH_EXPLORE_SUFFIX, false);
            int i2 = rotatingIndexB + 19;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
        }
        
        coachMarkCallback.onCallback(coachMarkStepItemArrayList);
        coachMarkShown = true;
    }

    /**
     * Returns null when the explore tab is not in the current layout. The caller then adds
     * nothing.
     */
    private CoachMarkStep createExploreCoachMark() {
        int i = 2 % 2;
        int i1 = stateCounter + 9;
        rotatingIndexB = i1 % 128;
        int i2 = i1 % 2;
        View tabBarView = findViewById(R.id.bottom_bar_explore_tab);
        CoachMarkStep state;
        if (tabBarView != null) {
            int[] location = new int[2];
            tabBarView.getLocationOnScreen(location);
            float x = location[0];
            float y = location[1];
            int width = tabBarView.getWidth();
            int height = tabBarView.getHeight();
            Class<ExploreTabTarget> targetClass = ExploreTabTarget.class;
            int spacingLarge = ((Integer) StaticDispatcher.dispatch(new Object[]{getApplicationContext(),
                    Integer.valueOf(40)}, -1099337556, 1099337559, 40)).intValue();
            int spacingSmall = ((Integer) StaticDispatcher.dispatch(new Object[]{getApplicationContext(),
                    Integer.valueOf(16)}, -1099337556, 1099337559, 16)).intValue();

            state = new CoachMarkStep(R.string.index_coach_explore
                    , 0, x, y
                    , width, height
                    , R.drawable.animation_index_coach_explor_top_or_bottom
                    , R.drawable.animation_index_coach_explor_message_icon
                    , 0
                    , targetClass,
                    spacingLarge,
                    spacingSmall);
        } else {
            state = null;
        }

        int i3 = stateCounter + 53;
        rotatingIndexB = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 87 / 0;
        }
        return state;
    }

    @Override
    public void initCoachMark(OnResultListener<ArrayList<CoachMarkStep>> listener) {
        int i = 2 % 2;
        int i1 = rotatingIndexB + 95;
        int i2 = stateCounter = i1 % 128;
        int i3 = i1 % 2;
        this.coachMarkCallback = listener;
        int i4 = i2 + 101;
        rotatingIndexB = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Restarts the activity only when the update reports success and the activity is not already
     * finishing.
     */
    class UpdateCountriesReceiver extends BroadcastReceiver {
        private UpdateCountriesReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!intent.getBooleanExtra("UpdateContriesSuccessful", false)) {
                Log.i("UPDATE_COUNTRIES_EXTRA_SUCCESSFUL false");
                return;
            }
            if (!HomeActivity.this.isFinishing()) {
                HomeActivity.this.restartActivity();
            }
        }
    }

    public static final String SNACKBAR_MSG_KEY = "SnackbarMsg";
    public static final String NEWS_FEED = "_NEWS_FEED";
    public static final String NEARBY = "_NEARBY";
    /**
     * Static, so it is shared by every HomeActivity instance and outlives this one. Holds the
     * gotoMyOR intent's extras while a guest logs in.
     */
    private static Bundle pendingExtras;
    private static final int DEFAULT_FLAGS = 0;
    private CoordinatorLayout coordinatorLayout;
    private HomeNewsFeedPagerFragment newsFeedFragment;
    /**
     * Single add and remove calls are synchronized. Iterating still requires synchronizing on the
     * set itself.
     */
    private final Set<Integer> pendingRequestCodes = Collections.synchronizedSet(new HashSet<>());
    private final HomeActivity.UpdateCountriesReceiver updateCountriesReceiver = new HomeActivity.UpdateCountriesReceiver();
    private NoScrollViewPager viewPager;

    private VideoCaptureFragment videoCaptureFragment;

    /**
     * The gotoMyOR guest login uses 43546, one above this value, so the two request codes stay
     * distinct.
     */
    protected static final int REQUEST_CODE_HOME = 43545;
    public static final int PERMISSION_REQUEST_CODE = 101;
    /**
     * The video button's guest login passes the literal 108, which equals this value.
     */
    public static final int REQUEST_CODE_LOGIN = 108;
    @Override
    public void onCreate(Bundle bundle) {
        int i = 2 % 2;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        SSLProvider.getInstance().checkAndInstallSSL(this.getApplicationContext());
        this.homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        AppLifecycleTracker.getInstance()
                .setInBackground(false);
        super.onCreate(bundle);
        // A restarted activity refreshes the search metadata at once; otherwise the refresh is scheduled.
        if (getIntent().getBooleanExtra("IS_RESTART_ACTIVITY_KEY", false)) {
            FetchSearchMetaDataWorkerManager.fetch(this.getApplicationContext(), mRegionID, mCountryId, searchMetaDataResult -> {
                int i3 = 2 % 2;
                int i4 = stateCounter;
                int i5 = i4 + 87;
                rotatingIndexB = i5 % 128;
                int i6 = i5 % 2;
                int i7 = i4 + 3;
                rotatingIndexB = i7 % 128;
                if (i7 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return null;
            });
            int i1 = rotatingIndexB + 119;
            stateCounter = i1 % 128;
            int i2 = i1 % 2;
        } else {
            FetchSearchMetaDataWorkerManager.schedule(this.getApplicationContext(), mRegionID, 10000L);
        }
        int i1 = rotatingIndexB + 107;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public void finish() {
        int i = 2 % 2;
        if (!isRestart) {
            showShortList(false);
            int i1 = stateCounter + 79;
            rotatingIndexB = i1 % 128;
            int i2 = i1 % 2;
        }
        super.finish();
        int i1 = stateCounter + 41;
        rotatingIndexB = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public void onDestroy() {
        int i = 2 % 2;
        Log.d("HomeActivityDestroy");

        cleanupViewModel();

        if (!this.isRestart) {
            int i1 = stateCounter + 71;
            rotatingIndexB = i1 % 128;
            int i2 = i1 % 2;
            Exception e;
            failed: {
                detachRegistry: {
                    afterBadgeCleared: {
                        try {
                            if (i2 != 0) {
                                EventBusWrapper.getInstance().unregister(this);
                                // No unread items left: reset the launcher icon badge.
                                if (UnreadCounter.getCount() == 0) {
                                    LauncherBadgeUtils.clear(getApplicationContext(), R.mipmap.app_icon);
                                    break afterBadgeCleared;
                                }
                                break detachRegistry;
                            }
                            EventBusWrapper.getInstance().unregister(this);
                            UnreadCounter.getCount();
                        } catch (Exception e1) {
                            e = e1;
                            break failed;
                        }
                        try {
                            ((Object) null).hashCode();
                            throw null;
                        } catch (Exception e1) {
                            e = e1;
                            break failed;
                        }
                    }
                    int i3 = rotatingIndexB + 121;
                    stateCounter = i3 % 128;
                    if (i3 % 2 != 0) {
                        int i4 = 3 / 4;
                    }
                }
                try {
                    // Detaching runs whether or not the badge was cleared, and is paired with the
                    // attach in initView.
                    ActivityRegistry.getInstance()
                            .detach(this, null);
                } catch (Exception e1) {
                    e = e1;
                    break failed;
                }
                int i3 = stateCounter + 57;
                rotatingIndexB = i3 % 128;
                int i4 = i3 % 2;
                super.onDestroy();
                return;
            }
            Log.e("Error", e);
        }
        super.onDestroy();
    }

    /**
     * Guests skip loading the bookmark POI categories. Region data is loaded in every case. This
     * runs before setContentView, so it must not touch views.
     */
    private void loadRegionData() {
        int i = 2 % 2;
        int i1 = stateCounter + 87;
        rotatingIndexB = i1 % 128;
        if (i1 % 2 == 0) {
            AuthStore.getIsGuest();
            throw null;
        }
        if (!AuthStore.getIsGuest()) {
            BookmarkWidgetHelper.loadPoiCategories(this.mRegionID);
            int i2 = rotatingIndexB + 71;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
        }
        RegionDataLoader.INSTANCE.load(mRegionID, true);

        loadPointIcons();
    }

    public ViewPager getViewPager() {
        int i = 2 % 2;
        int i1 = stateCounter;
        int i2 = i1 + 65;
        rotatingIndexB = i2 % 128;
        int i3 = i2 % 2;
        NoScrollViewPager pager = this.viewPager;
        int i4 = i1 + 117;
        rotatingIndexB = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return pager;
    }

    /**
     * Has no effect until setupVideoButton creates the animator, or while an animation is running.
     * A positive dy slides the bar down 30 dp over 200 ms, for example 90 px at density 3.0. Zero
     * or a negative dy slides it back to 0.
     */
    public void animateBottomBar(int dy) {
        int i1 = 2 % 2;
        int i2 = rotatingIndexB;
        int i3 = i2 + 63;
        stateCounter = i3 % 128;
        ViewPropertyAnimator animator;

        if (i3 % 2 != 0) {
            animator = this.bottomBarAnimator;
            int i4 = 76 / 0;
            if (animator == null) {
                return;
            }
        } else {
            animator = this.bottomBarAnimator;
            if (animator == null) {
                return;
            }
        }

        int i4 = i2 + 13;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;

        // Skip while the button is still animating.
        if (!this.bottomBarHidden) {
            if (dy > 0) {
                i2 += 121;
                stateCounter = i2 % 128;
                int i6 = i2 % 2;
                animator.translationY(TypedValue.applyDimension(1, 30.0f, this.getResources().getDisplayMetrics())).setDuration(200L).start();
            } else {
                animator.translationY(TypedValue.applyDimension(1, 0.0f, this.getResources().getDisplayMetrics())).setDuration(200L).start();
            }
        }
    }

    /**
     * The container is GONE (8) when the region check returns false and VISIBLE (0) otherwise.
     * Guests tapping the button are sent to login instead of the capture screen.
     */
    private void setupVideoButton() {
        int i = 2 % 2;
        int i1 = stateCounter + 99;
        rotatingIndexB = i1 % 128;
        int i2 = i1 % 2;
        View view = this.contentView = findViewById(R.id.video_btn_container);
        int regionId = this.mRegionID;
        Integer boxedRegionId = regionId;
        Object[] objArr = new Object[1];
        int visibility = 0;
        objArr[0] = boxedRegionId;
        if (!(Boolean) StaticDispatcher.dispatch(objArr, 1810852998, -1810852997, regionId)) {
            int i4 = stateCounter + 33;
            rotatingIndexB = i4 % 128;
            int i5 = i4 % 2;
            visibility = 8;
        } else {
            int i4 = rotatingIndexB + 105;
            stateCounter = i4 % 128;
            int i5 = i4 % 2;
        }
        view.setVisibility(visibility);
        this.contentView.findViewById(R.id.video_btn).setOnClickListener(clickedView -> {
            int i6 = 2 % 2;
            int i7 = rotatingIndexB + 59;
            stateCounter = i7 % 128;
            int i8 = i7 % 2;
            if (AuthStore.getIsGuest()) {
                startActivityForResult(new Intent(this, ORLoginActivity.class), 108);
            } else {
                openVideoCapture();
                int i9 = stateCounter + 69;
                rotatingIndexB = i9 % 128;
                int i10 = i9 % 2;
            }
        });
        (bottomBarAnimator = this.contentView.animate()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                bottomBarHidden = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                bottomBarHidden = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // After one second the container slides to translationX 0 over another second, unless the
        // activity is finishing. coordinatorLayout must already be set.
        this.coordinatorLayout.postDelayed(() -> {
            int i6 = 2 % 2;
            int i7 = rotatingIndexB + 91;
            stateCounter = i7 % 128;
            if (i7 % 2 != 0) {
                isFinishing();
                ((Object) null).hashCode();
                throw null;
            }
            if (!isFinishing()) {
                bottomBarAnimator.translationX(TypedValue.applyDimension(1, 0.0f, this.getResources().getDisplayMetrics())).setDuration(1000L).start();
                int i8 = stateCounter + 105;
                rotatingIndexB = i8 % 128;
                int i9 = i8 % 2;
            }
        }, 1000L);
    }

    @Override
    public void initView(Bundle bundle)
    {
        int i = 2 % 2;
        int i1 = stateCounter + 39;
        rotatingIndexB = i1 % 128;
        int i2 = i1 % 2;
        isRestart = getIntent().getBooleanExtra("IS_RESTART_ACTIVITY_KEY", false);

        // Only a fresh launch counts as an app launch for coach marks; a restart does not.
        if (!isRestart) {
            ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001,
                    (int) System.currentTimeMillis())).getCoachMarkSettings()
                    .onAppLaunch();
        }

        loadRegionData();
        setContentView(R.layout.layout_home_pager_activity);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.home_activity_container);
        setupVideoButton();

        HomeStartupTasks.run();
        ORGAHelper.getInstance().init(this);
        EventBusWrapper.getInstance().register(this);

        if (((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001,
                (int) System.currentTimeMillis())).getAnalyticsTracker() != null) {
            int i3 = rotatingIndexB + 9;
            stateCounter = i3 % 128;
            int i4 = i3 % 2;
            ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001,
                    (int) System.currentTimeMillis())).getAnalyticsTracker()
                    .refreshGaUserProfile();
        }

        ActivityRegistry.getInstance().attach(this);
        setupViewPager();

        // When the region is unknown, a receiver is registered that restarts the activity after a
        // successful countries update.
        if (RegionManager.getInstance(this.getApplicationContext())
                .getRegion(this.mRegionID) == null) {
            int i3 = rotatingIndexB + 17;
            stateCounter = i3 % 128;
            if (i3 % 2 != 0) {
                registerCountriesReceiver();
                throw null;
            }
            registerCountriesReceiver();
        }

        Intent intent = this.getIntent();
        boolean goToMyOR;
        boolean isDeeplink;
        if (intent != null) {
            int i3 = rotatingIndexB + 101;
            stateCounter = i3 % 128;
            if (i3 % 2 != 0 ? intent.getBooleanExtra("gotoMyOR", true) : intent.getBooleanExtra("gotoMyOR", false)) {
                // Runs 500 ms later on the intent captured here. Guests go to login first, and
                // their extras are kept in pendingExtras. Logged-in users restore the period state
                // at once.
                this.coordinatorLayout.postDelayed(() -> {
                    int i7 = 2 % 2;
                    int i8 = rotatingIndexB + 13;
                    stateCounter = i8 % 128;
                    openMyOr: {
                        if (i8 % 2 != 0) {
                            boolean finishing = isFinishing();
                            int i9 = 19 / 0;
                            if (finishing) {
                                break openMyOr;
                            }
                        } else if (isFinishing()) {
                            break openMyOr;
                        }
                        int i9 = rotatingIndexB + 109;
                        stateCounter = i9 % 128;
                        int i10 = i9 % 2;
                        // Guests log in first; the extras are kept for after the login.
                        if (AuthStore.getIsGuest()) {
                            Intent intent2 = new Intent(this, ORLoginActivity.class);
                            HomeActivity.pendingExtras = intent.getExtras();
                            startActivityForResult(intent2, 43546);
                            int i11 = rotatingIndexB + 21;
                            stateCounter = i11 % 128;
                            if (i11 % 2 != 0) {
                                int i12 = 4 % 4;
                            }
                        } else {
                            restorePeriodState(intent.getExtras());
                        }
                    }
                    int i9 = stateCounter + 49;
                    rotatingIndexB = i9 % 128;
                    if (i9 % 2 == 0) {
                        int i10 = 42 / 0;
                    }
                }, 500L);
            }
            handleAppShortcut(intent);
            // Despite its name, this holds the IS_RESTART_ACTIVITY_KEY extra, not gotoMyOR. A
            // restarted activity reloads the user profile.
            goToMyOR = intent.getBooleanExtra("IS_RESTART_ACTIVITY_KEY", false);
            if (goToMyOR) {
                loadUserProfile();
            }
            isDeeplink = intent.getBooleanExtra("isDeeplink", false);
        } else {
            goToMyOR = false;
            isDeeplink = false;
        }
        // Automatic guest login runs only for a fresh, non-deeplink launch by a guest. The result
        // goes to onGuestLoginResult.
        if (AuthStore.getIsGuest() && !goToMyOR && !isDeeplink) {
            HomeActivity activity = this;
            GuestLoginHelper.getInstance().login(this, (email, password) -> {
                int i7 = 2 % 2;
                int i8 = stateCounter + 17;
                rotatingIndexB = i8 % 128;
                int i9 = i8 % 2;
                activity.onGuestLoginResult(email, password);
                if (i9 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            });
        }
        if (intent != null) {
            int i3 = rotatingIndexB + 21;
            stateCounter = i3 % 128;
            int i4 = i3 % 2;
            // Opens the SettingNotification route under "openjob" through MpSdkLauncher.
            if (intent.getBooleanExtra("open_job_setting", false)) {
                MpSdkLauncher.Companion.getInstance()
                        .open("openjob", MpSdkRouteName.SettingNotification.toString());
                int i5 = stateCounter + 41;
                rotatingIndexB = i5 % 128;
                int i6 = i5 % 2;
            }
        }
    }

}
