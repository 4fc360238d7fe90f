package com.norvitix.android.ui.activity.home;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import androidx.core.app.ActivityCompat;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.TASOrderStatusEnum;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;
import com.norvitix.android.ui.activity.jobs.rn.MpSdkRouteName;
import com.norvitix.android.ui.activity.profile.myBooking.MyBookingActivity;
import com.norvitix.android.ui.activity.search.social.activity.SelectRestaurantActivity;
import com.norvitix.android.ui.activity.settings.record.PaymentRecordListActivity;
import com.norvitix.android.ui.activity.springyheads.ChatHeadService;
import com.norvitix.android.ui.activity.takeaway.themeListing.ThemeListingActivity;
import com.norvitix.android.ui.activity.video.capture.fragment.VideoCaptureFragment;
import com.norvitix.android.ui.activity.widget.NoScrollViewPager;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import unnamed.ActivityRegistry;
import unnamed.AnalyticsTracker;
import unnamed.AppStateResetter;
import unnamed.CapturePageHelper;
import unnamed.ChatHeadServiceHolder;
import unnamed.ExitConfirmationState;
import unnamed.HomeActivityForwarder;
import unnamed.HomeActivityRouter;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import unnamed.HomeFeedRefresher;
import unnamed.HomeLoginCallback;
import unnamed.HomeRefreshState;
import unnamed.LoginHelper;
import unnamed.MiniProgramLauncher;
import unnamed.OrderStatusTracker;
import unnamed.PhotoPickerHelper;
import unnamed.RegionFeatureChecker;
import unnamed.SdkModeState;
import unnamed.UserProfileLoader;

// This part of the HomeActivity class covers the home screen's activity result handling,
// resume and page navigation, back press and leave-app confirmation, and the chat head.
// Members this part uses that are declared in other parts:
// private final ServiceConnection chatHeadConnection
// public static Object dispatchCall(Object[] args, int first, int second, int third)
// static void closeApp(HomeActivity activity)
// private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
// private void handleSelectedPhotos(String first, String second)
// private void applyViewState()
// public void handleNotificationSettingsResult()
// private void requestStartupPermissions()
// private void showPrivacyPolicyUpdateDialog()
// public void restorePeriodState(Bundle bundle)
// private void handleDeepLinkIntent(Intent intent)
public class HomeActivity extends NorviTixSuperActivity implements ActivityCompat.OnRequestPermissionsResultCallback,
        HomeLoginCallback {

    static int stateCounter;
    private static int[] lookupTable;

    public static final int OPTIONS_REQUEST_CODE = 101;
    public static final int NOTIFICATION_SETTINGS_REQUEST_CODE = 107;
    public static final String HOME_QR_ACTION = "home_qr_action";
    public static final String NEWS_FEED_TAG = "_NEWS_FEED";

    /**
     * onActivityResult matches the period result as 43546, one above this value, and then restores
     * savedPeriodState.
     */
    protected static final int PERIOD_REQUEST_CODE = 43545;
    public static final String COACH_EXPLORE_TAG = "COACH_EXPLORE";
    public static final String NEARBY_TAG = "_NEARBY";

    public static boolean pendingRefresh;
    private static Bundle savedPeriodState;
    static int rotatingIndexB;
    /**
     * This is a synchronized wrapper, so single add and remove calls may come from any thread.
     * Iterating over it still needs a lock on the set.
     */
    private final Set<Integer> pendingRequestCodes = Collections.synchronizedSet(new HashSet<Integer>());
    private boolean isRestarting = false;

    private HomePagerFragment homePagerFragment;
    private boolean coachMarkShown = false;
    private NoScrollViewPager viewPager;
    private View contentView;
    private ViewPropertyAnimator contentAnimator = null;
    private boolean showFocusLabel;
    private VideoCaptureFragment videoCaptureFragment;
    private HomeNewsFeedPagerFragment newsFeedFragment;

    public void showChatHead() {
        int rotatingIndexArray = 2 % 2;
        // Chat heads need the overlay permission on Android M and above.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
            return;
        }
        // The window's content root is the anchor view for the chat head animation.
        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        // With a bound service the animation plays only while it holds no heads. Without a service
        // it always plays.
        if (ChatHeadServiceHolder.getInstance().getService() != null) {
            int rotatingIndexLocal = rotatingIndexB + 49;
            stateCounter = rotatingIndexLocal % 128;
            if (rotatingIndexLocal % 2 != 0) {
                ChatHeadServiceHolder.getInstance().getService();
                ((Object) null).hashCode();
                throw null;
            }
            if (ChatHeadServiceHolder.getInstance().getService() != null) {
                int rotatingIndexLocal2 = stateCounter + 7;
                rotatingIndexB = rotatingIndexLocal2 % 128;
                if (rotatingIndexLocal2 % 2 == 0) {
                    int headCount = ChatHeadServiceHolder.getInstance().getService().getHeadCount();
                    int divideByZero = 7 / 0;
                    if (headCount == 0) {
                        ChatHeadService.startAnimation(rootView, this, (ImageView) findViewById(R.id.screenview));
                    }
                } else if (ChatHeadServiceHolder.getInstance().getService().getHeadCount() == 0) {
                    ChatHeadService.startAnimation(rootView, this, (ImageView) findViewById(R.id.screenview));
                }
            }
        } else {
            ChatHeadService.startAnimation(rootView, this, (ImageView) findViewById(R.id.screenview));
        }
        // If the bound service already shows at least one head, the method stops here and no
        // second head is added.
        if (ChatHeadServiceHolder.getInstance().getService() != null) {
            int rotatingIndexLocal = rotatingIndexB + 15;
            stateCounter = rotatingIndexLocal % 128;
            if (rotatingIndexLocal % 2 != 0) {
                ChatHeadServiceHolder.getInstance().getService().getHeadCount();
                throw null;
            }
            if (ChatHeadServiceHolder.getInstance().getService().getHeadCount() > 0) {
                return;
            }
        }
        // With a bound service a head is added, and the queuing float is hidden and shown again
        // 200 ms later. Otherwise the service is started and bound first.
        if (ChatHeadServiceHolder.getInstance().getService() != null) {
            ChatHeadServiceHolder.getInstance().getService().addChatHead();
            showQueuingFloating(false);
            new Handler().postDelayed(() -> {
                int chatArray = 2 % 2;
                int chatLocal = stateCounter + 115;
                rotatingIndexB = chatLocal % 128;
                int chatMod = chatLocal % 2;
                showQueuingFloating(true);
                int chatLocal2 = stateCounter + 81;
                rotatingIndexB = chatLocal2 % 128;
                if (chatLocal2 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }, 200L);
            int rotatingIndexLocal = rotatingIndexB + 103;
            stateCounter = rotatingIndexLocal % 128;
            int rotatingIndexMod = rotatingIndexLocal % 2;
        } else {
            Intent serviceIntent = new Intent(getApplicationContext(), ChatHeadService.class);
            // The service is started before it is bound, so it keeps running after an unbind until
            // it is stopped. Binding through the application context ties the binding to the app
            // rather than to this activity. Flag 1 is Context.BIND_AUTO_CREATE.
            getApplicationContext().startService(serviceIntent);
            getApplicationContext().bindService(serviceIntent, chatHeadConnection, 1);
            int rotatingIndexLocal = stateCounter + 35;
            rotatingIndexB = rotatingIndexLocal % 128;
            if (rotatingIndexLocal % 2 == 0) {
                int rotatingIndexMod = 2 / 2;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            int rotatingIndexArray = 2 % 2;
            // A result for this request code has arrived, so it is no longer pending. The int is
            // boxed to Integer, so this removes the matching element. It runs before anything else
            // so the code is cleared even if a later handler throws.
            pendingRequestCodes.remove(requestCode);
            super.onActivityResult(requestCode, resultCode, data);

            // Login results are handled first. When the login helper claims the result, nothing
            // below runs, not even the photo picker.
            if (LoginHelper.getInstance().handleActivityResult(requestCode, resultCode, data)) {
                return;
            }

            // Every result the login helper does not consume is offered to the photo picker before
            // the request-code branches. A code can therefore reach both the picker and one of the
            // branches below.
            PhotoPickerHelper.getInstance().handleActivityResult(requestCode, resultCode, data, (s, s2) -> {
                int photoArray = 2 % 2;
                int photoLocal = stateCounter + 17;
                rotatingIndexB = photoLocal % 128;
                int photoMod = photoLocal % 2;
                handleSelectedPhotos(s, s2);
                if (photoMod == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            });

            if (requestCode == 1118) {
                if (resultCode == RESULT_OK) {
                    int addValue = 53 + stateCounter;
                    rotatingIndexB = addValue % 128;
                    int addMod = addValue % 2;
                    dispatchCall(new Object[]{this}, 36823311, -36823304, System.identityHashCode(this));
                    BookmarkWidgetHelper.clickBookmarkIcon();
                }
            } else if (requestCode == 103) {
                handleNotificationSettingsResult();
            } else if (requestCode == 2345 && resultCode == RESULT_OK) {
                int nameIndex = 31 + stateCounter;
                rotatingIndexB = nameIndex % 128;
                nameIndex = nameIndex % 2;
                AppStateResetter.reset();
                NorviTixApplication.restartRequired = false;
                restartActivity();
            } else {
                // On success code 104 loads the profile and returns. Any other result falls
                // through to the checks below, none of which match 104, so it is ignored.
                if (requestCode == 104) {
                    int parameterSize = 13 + stateCounter;
                    rotatingIndexB = parameterSize % 128;
                    parameterSize = parameterSize % 2;
                    if (resultCode == RESULT_OK) {
                        new UserProfileLoader(mCountryId, ProfileStore.getSsoUserId(), HomeActivity.this, new HomeActivityForwarder(HomeActivity.this));
                        return;
                    }
                }
                if (requestCode == 105 && resultCode == RESULT_OK) {
                    new UserProfileLoader(mCountryId, ProfileStore.getSsoUserId(), HomeActivity.this, new HomeActivityRouter(HomeActivity.this));
                } else if (requestCode == 2001 && resultCode == RESULT_OK) {
                    // The booking screen opens only when the edit succeeded and the user is not a
                    // guest. A null data intent or a missing "isEditSuccess" extra does nothing.
                    if (data != null) {
                        int stringLength = 31 + rotatingIndexB;
                        stateCounter = stringLength % 128;
                        stringLength = stringLength % 2;
                        if (data.getBooleanExtra("isEditSuccess", false) && !AuthStore.getIsGuest()) {
                            AnalyticsTracker.getInstance().trackScreen(this, GAScreenNameEnum.MyUpcomingBooking.getGaTagName());
                            AnalyticsTracker.getInstance().trackEvent(this,
                                    GAActionGroupEnum.MYORrelated.getGaTagName(), GAActionNameEnum.ORMYORUPCOMINGBOOKING.getGaTagName(), "");
                            Intent myBookingIntent = new Intent(this, MyBookingActivity.class);
                            Bundle extras = new Bundle();
                            myBookingIntent.putExtras(extras);
                            myBookingIntent.putExtra("countryId", mCountryId);
                            this.startActivity(myBookingIntent);
                        }
                    }
                } else if (requestCode == 1110 && resultCode == RESULT_OK && null != data) {
                    OrderStatusTracker.getInstance().updateStatus(TASOrderStatusEnum.Completed.value());
                    String restId = data.getStringExtra("orderSearchId");
                    boolean isNewUser = data.getBooleanExtra("isNewUser", false);
                    boolean isBizRegister = data.getBooleanExtra("isBizRegister", false);
                    dispatchCall(new Object[]{this, restId, Boolean.valueOf(isNewUser),
                            Boolean.valueOf(isBizRegister)}, -145447229, 145447232,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion
                            - 1772059069);
                } else if (requestCode == 5555) {
                    if (data != null) {
                        int nameLength = rotatingIndexB + 77;
                        stateCounter = nameLength % 128;
                        if (nameLength % 2 != 0 ? data.getBooleanExtra("goToPaymentList", true)
                                : data.getBooleanExtra("goToPaymentList", false)) {
                            startActivity(new Intent(HomeActivity.this, PaymentRecordListActivity.class));
                        }
                    }
                } else if (requestCode == 43546) {
                    if (resultCode == RESULT_OK) {
                        restorePeriodState(savedPeriodState);
                    }
                } else if (requestCode == NOTIFICATION_SETTINGS_REQUEST_CODE) {
                    int countLength = rotatingIndexB + 33;
                    stateCounter = (countLength) % 128;
                    countLength = countLength % 2;
                    if (resultCode == RESULT_OK) {
                        MiniProgramLauncher.Companion.getInstance().open("openjob",
                                MpSdkRouteName.SettingNotification.toString());
                    }
                } else if (requestCode == 108 && resultCode == RESULT_OK) {
                    // The switch to the first page waits 500 ms. isFinishing() is checked again
                    // inside because the activity may be closing by the time the post runs.
                    contentView.postDelayed(() -> {
                        int pageArray = 2 % 2;
                        if (!isFinishing()) {
                            int pageLocal = stateCounter + 1;
                            rotatingIndexB = pageLocal % 128;
                            int pageMod = pageLocal % 2;
                            showFirstPage();
                        }
                        int pageLocal2 = stateCounter + 121;
                        rotatingIndexB = pageLocal2 % 128;
                        if (pageLocal2 % 2 == 0) {
                            int divideByZero = 61 / 0;
                        }
                    }, 500L);
                }
            }
        } catch (Throwable thrown) {
            // The reflective lookup in the 1110 branch throws checked exceptions that this
            // override cannot declare. Any Throwable from the whole handler is passed on through
            // rethrowUnchecked instead.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * This does nothing when no chat head service is bound.
     */
    public void updateCount() {
        int rotatingIndexArray = 2 % 2;
        int proicedureCount = 85 + stateCounter;
        rotatingIndexB = (proicedureCount) % 128;
        if ((proicedureCount % 2 == 0)) {
            ChatHeadServiceHolder.getInstance().getService();
            throw null;
        }

        if (ChatHeadServiceHolder.getInstance().getService() != null) {
            ChatHeadServiceHolder.getInstance().getService().update365Count();

            int skipped = rotatingIndexB + 57;
            stateCounter = (skipped) % 128;
            skipped = skipped % 2;
        }

    }

    /**
     * Opens the restaurant picker in "uploadPhoto" mode, tagged with GASource "index".
     */
    public void openUploadPhoto(String title, int position) {
        int rotatingIndexArray = 2 % 2;
        int rotatingIndexLocal = 37 + rotatingIndexB;
        stateCounter = (rotatingIndexLocal) % 128;
        if ((rotatingIndexLocal % 2 == 0)) {
            Intent uploadPhotoIntent = SelectRestaurantActivity.newIntent(HomeActivity.this, mRegionID, "uploadPhoto");
            uploadPhotoIntent.putExtra("GASource", "index");
            startActivity(uploadPhotoIntent);
        } else {
            Intent uploadPhotoIntent = SelectRestaurantActivity.newIntent(HomeActivity.this, mRegionID, "uploadPhoto");
            uploadPhotoIntent.putExtra("GASource", "index");
            startActivity(uploadPhotoIntent);
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Opens the restaurant picker in "writeReview" mode, tagged with GASource "index".
     */
    public void openWriteReview(String title, int position) {
        int rotatingIndexArray = 2 % 2;
        int rotatingIndexLocal = 95 + rotatingIndexB;
        stateCounter = (rotatingIndexLocal) % 128;
        int rotatingIndexMod = rotatingIndexLocal % 2;

        Intent writeReviewIntent = SelectRestaurantActivity.newIntent(HomeActivity.this, mRegionID, "writeReview");
        writeReviewIntent.putExtra("GASource", "index");
        startActivity(writeReviewIntent);
        int rotatingIndexLocal2 = 3 + rotatingIndexB;
        stateCounter = (rotatingIndexLocal2) % 128;
        int rotatingIndexMod2 = rotatingIndexLocal2 % 2;

    }

    @Override
    public void onResume() {
        int countMod2 = 2 % 2;
        int countRemainder = (79 + stateCounter) % 128;
        rotatingIndexB = (countRemainder) % 128;
        int rotatingIndexMod = countRemainder % 2;

        super.onResume();
        // These registry entries are cleared each time home comes back to the front.
        ActivityRegistry.clear("VotingCategoryTopActivity");
        ActivityRegistry.clear("VotingSr1ListingActivity");
        // Swiping is allowed only when the region check passes, the pager is not on page 0 and the
        // user is not a guest. This is recomputed on every resume because login state may have
        // changed.
        viewPager.setScrollable(
                (Boolean) RegionFeatureChecker.dispatch(new Object[]{Integer.valueOf(mRegionID)}, 1810852998, -1810852997, mRegionID)
                        && viewPager.getCurrentItem() != 0
                        && !AuthStore.getIsGuest());
        // SDK mode is switched off in both places whenever home resumes.
        SdkModeState.INSTANCE.setEnabled(false);
        isEnableSDKMode = false;

        applyViewState();

        // The static flag is cleared before the refresh, so each request triggers exactly one
        // refresh.
        if (pendingRefresh) {
            int add2 = stateCounter + 99;
            rotatingIndexB = (add2) % 128;
            add2 = add2 % 2;
            pendingRefresh = false;
            HomeFeedRefresher.getInstance().refresh();
        }

        int languageCode = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getAppSettings().getRegionId();

        // A region that differs from the app settings restarts the activity only when the stored
        // country id is negative. The early return skips deep-link, privacy and permission
        // handling on that pass.
        if (mRegionID != languageCode) {
            int rotatingIndexLocal = (rotatingIndexB + 89) % 128;
            stateCounter = (rotatingIndexLocal) % 128;
            if (!(rotatingIndexLocal % 2 == 0)) {
                ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getAppSettings().getCountryId();
                throw null;
            }
            boolean result = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getAppSettings().getCountryId() < 0;
            if (result) {
                restartActivity();
                return;
            }
        }

        Intent intent = getIntent();
        if (intent != null) {
            // The restart flag on the intent is set to false before the deep link is handled, so
            // later resumes with the same intent read false.
            intent.putExtra("IS_RESTART_ACTIVITY_KEY", false);
            handleDeepLinkIntent(intent);
        }

        // These run last, after the possible restart return above.
        checkPrivacyUpdate();
        requestStartupPermissions();
    }

    /**
     * The privacy flag is read when the 1 s delay ends, not when the post is made. The Handler
     * uses the calling thread's looper.
     */
    public void checkPrivacyUpdate() {
        int rotatingIndexArray = 2 % 2;
        new Handler()
                .postDelayed(() -> {
                    int rotatingLocal = 73 + rotatingIndexB;
                    stateCounter = (rotatingLocal) % 128;
                    int rotatiingMod = rotatingLocal % 2;
                    if (ProfileStore.isShowPrivacyUpdateDialog()) {
                        stateCounter = (109 + rotatingIndexB) % 128;
                        showPrivacyPolicyUpdateDialog();
                        rotatingLocal = 101 + rotatingIndexB;
                        stateCounter = (rotatingLocal) % 128;
                        rotatingLocal = rotatingLocal % 2;
                    }

                }, 1000);
        int rotatingIndexLocal = 51 + stateCounter;
        rotatingIndexB = (rotatingIndexLocal) % 128;
        if (rotatingIndexLocal % 2 == 0) {
            throw null;
        }
    }

    /**
     * Moves to page 1 with animation.
     */
    public void showSecondPage() {
        int rotatingIndexArray = 2 % 2;
        int rotatingIndexLocal = 79 + rotatingIndexB;
        stateCounter = (rotatingIndexLocal) % 128;
        int rotatingIndexMod = rotatingIndexLocal % 2;
        viewPager.setCurrentItem(1, true);

        int rotatingIndexLocal2 = 83 + stateCounter;
        rotatingIndexB = (rotatingIndexLocal2) % 128;
        int rotatingIndexMod2 = rotatingIndexLocal2 % 2;

    }

    /**
     * The capture helper is notified before the pager moves to page 0.
     */
    public void showFirstPage() {
        int rotatingIndexArray = 2 % 2;
        int rotatingIndexLocal = 73 + rotatingIndexB;
        stateCounter = (rotatingIndexLocal) % 128;
        int rotatingIndexMod = rotatingIndexLocal % 2;
        CapturePageHelper.getInstance().onShown();

        viewPager.setCurrentItem(0, true);
        int rotatingIndexLocal2 = 67 + rotatingIndexB;
        stateCounter = (rotatingIndexLocal2) % 128;
        if (rotatingIndexLocal2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void onBackPressed() {
        int bakcPressedMod = 2 % 2;
        int rotatingIndexLocal = 31 + rotatingIndexB;
        stateCounter = (rotatingIndexLocal) % 128;
        if ((rotatingIndexLocal % 2 != 0)) {
            viewPager.getCurrentItem();
            ((Object) null).hashCode();
            throw null;
        }
        // On page 0, back only goes to the video capture fragment when it exists. Back never
        // leaves the app from this page.
        if (viewPager.getCurrentItem() == 0) {
            int pageIndex = 97 + rotatingIndexB;
            stateCounter = (pageIndex) % 128;
            pageIndex = pageIndex % 2;
            if (videoCaptureFragment != null) {
                int nextIndex = 121 + rotatingIndexB;
                stateCounter = (nextIndex) % 128;
                nextIndex = nextIndex % 2;
                videoCaptureFragment.handleBackPressed();
            }
        } else if (viewPager.getCurrentItem() == 2) {
            if (newsFeedFragment != null && newsFeedFragment.onBackPressed()) {
                int tabselectedIndex = 11 + stateCounter;
                rotatingIndexB = (tabselectedIndex) % 128;
                tabselectedIndex = tabselectedIndex % 2;
                showSecondPage();
                int tabselectedIndex2 = 41 + stateCounter;
                rotatingIndexB = (tabselectedIndex2) % 128;
                tabselectedIndex2 = tabselectedIndex2 % 2;
            }
        } else if (homePagerFragment.canGoBack()) {
            int resultCode = stateCounter + 57;
            rotatingIndexB = (resultCode) % 128;
            if ((resultCode % 2) == 0) {
                homePagerFragment.onBackPressed();
                ((Object) null).hashCode();
                throw null;
            }
            homePagerFragment.onBackPressed();
        } else {
            homePagerFragment.onExitRequested();
        }
    }

    /**
     * No dialog appears when the exit state says to skip it.
     */
    public void confirmLeaveApp() {
        int rotatingIndexArray = 2 % 2;
        int rotatingIndexLocal = 59 + stateCounter;
        rotatingIndexB = (rotatingIndexLocal) % 128;
        if (rotatingIndexLocal % 2 == 0) {
            boolean breakPointCond = ExitConfirmationState.getInstance().shouldSkip();
            int divideByZero = 22 / 0;
            if (breakPointCond) {
                return;
            }
        } else if (ExitConfirmationState.getInstance().shouldSkip()) {
            return;
        }

        CommonConfirmDialogFragment commonConfirmDialogFragment = new CommonConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message", getString(R.string.leave_app_message));
        // The button roles are swapped: the positive button shows the cancel text and the negative
        // button leaves the app.
        bundle.putString("positiveBtnString", getString(R.string.leave_app_message_cancel));
        bundle.putString("negativeBtnString", getString(R.string.leave_app_message_ok));
        commonConfirmDialogFragment.setArguments(bundle);
        commonConfirmDialogFragment.setDismissible(true);
        // The dismissal does nothing once the activity is finishing. Otherwise the scanner setting
        // is stored as true before the app is closed.
        commonConfirmDialogFragment.setNegativeClickListener(v -> {
            int leaveArray = 2 % 2;
            int rotatingInLocal = 95 + rotatingIndexB;
            stateCounter = (rotatingInLocal) % 128;
            if ((rotatingInLocal % 2) != 0) {
                boolean finishing = isFinishing();
                int divideLocal = 78 / 0;
                if (finishing) {
                    return;
                }
            } else {
                if (isFinishing()) {
                    return;
                }
            }

            ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getAppSettings().putBoolean(ThemeListingActivity.class.getName() + "_SCANNER", true);

            closeApp(this);
            int openCount = 41 + rotatingIndexB;
            stateCounter = (openCount) % 128;
            if (openCount % 2 != 0) {
                int divideAfterClose = 95 / 0;
            }

        });
        // commitAllowingStateLoss lets the dialog be added even after the state has been saved,
        // where commit() would throw.
        getSupportFragmentManager().beginTransaction()
                .add(commonConfirmDialogFragment, CommonConfirmDialogFragment.class.getName())
                .commitAllowingStateLoss();

        int openCountIn = 49 + rotatingIndexB;
        stateCounter = (openCountIn) % 128;
        int openCountMod = openCountIn % 2;
    }

    @Override
    public void logIn() {
        int rIB = 2 % 2;
        int rotatingIndexLocal = 23 + stateCounter;
        rotatingIndexB = (rotatingIndexLocal) % 128;
        int rotatingIndexMod = rotatingIndexLocal % 2;
        // This activity serves as both the host activity and the login callback.
        LoginHelper.getInstance().logInWithPermissions(this, this);
        if (rotatingIndexMod == 0) {
            int divideByZero = 56 / 0;
        }
    }

    @Override
    public void refreshHome() {
        int rIB = 2 % 2;
        int rotatingLocal = 9 + rotatingIndexB;
        stateCounter = (rotatingLocal) % 128;
        int rotatingLocalMod = rotatingLocal % 2;

        if (rotatingLocalMod != 0) {
            HomeRefreshState.getInstance().setRefreshNeeded(false);
        } else
            HomeRefreshState.getInstance().setRefreshNeeded(true);

        // The refresh flag is set before the layout update reads it.
        updateLayout();
    }

    /**
     * Restarts home once the country list update succeeds. A missing "UpdateContriesSuccessful"
     * extra counts as failure, and the activity is not restarted while it is finishing.
     */
    class CountriesUpdateReceiver extends BroadcastReceiver {
        private CountriesUpdateReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            // get updated countries list result
            boolean isSuccessful = intent.getBooleanExtra("UpdateContriesSuccessful", false);
            if (!isSuccessful) {
                Log.i("UPDATE_COUNTRIES_EXTRA_SUCCESSFUL false");
                return;
            }
            boolean isFin = isFinishing();
            if (!isFin) {
                HomeActivity.this.restartActivity();
            }
        }

    }
}
