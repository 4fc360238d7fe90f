/*
 * Sets up the process at launch and holds app-wide state that screens reach through getInstance().
 * onCreate runs SDK, analytics, login-provider and lifecycle set-up in a fixed order. The
 * lifecycle callbacks it registers keep a creation-ordered activity list, the last resumed
 * activity and a count of started non-splash activities. That count drives a self-repeating in-app
 * alert chain through TmAlertHandler. Locale, time zone and settings lookups all go through one
 * lazily built SettingManager, and setLanguage pushes its locale into resources and the API layer.
 * Several static helpers route through dispatch, and the video and uploader set-up decode their
 * app keys with decryptString.
 */
package com.norvitix.android;

import unnamed.AppIndexManager;
import unnamed.GmsAppIndexingCallback;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.work.Configuration;

import com.alibaba.ariver.app.api.App;
import com.alibaba.griver.api.common.GriverExtensionManifest;
import com.alibaba.griver.api.common.page.GriverUrlNavigationEvent;
import com.alibaba.griver.api.ui.loadingview.GriverLoadingViewExtension;
import com.alibaba.griver.api.ui.share.GriverShareMenu4PageExtension;
import com.alibaba.griver.api.ui.share.GriverShareURLCreatorExtension;
import com.alibaba.griver.base.common.bridge.GriverAppLanguageExtension;
import com.alibaba.griver.core.Griver;
import com.alibaba.griver.core.GriverPageConfiguration;
import com.alibaba.griver.core.point.GriverEventManifest;
import com.alibaba.griver.image.framework.api.GriverImageLoadExtension;
import com.alibaba.griver.image.impl.GriverGlideExtensionImpl;
import com.alibaba.griver.init.IAPConfig;
import com.alibaba.griver.init.IAPGriverConfig;
import com.alipay.iap.android.mpsuite.CustomAppLanguageExtensionImpl;
import com.alipay.iap.android.mpsuite.CustomLoadingExtension;
import com.alipay.iap.android.mpsuite.GriverShareURLCreatorExtensionImpl;
import com.alipay.iap.android.mpsuite.GriverUrlNavigationEventImpl;
import com.alipay.iap.android.mpsuite.ShareMenuExtensionImpl;
import com.facebook.react.MPSDKAsyncReactActivity;
import com.google.gson.Gson;
import com.iap.ac.android.biz.IAPConnect;
import com.iap.ac.android.biz.common.callback.InitCallback;
import com.iap.ac.android.biz.common.model.InitConfig;
import com.iap.ac.android.biz.common.model.InitErrorCode;
import com.sylatix.gateway.android.sdk.Gateway3DSecureActivity;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.manager.SettingManager;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.CountryEnum;
import com.norvitix.android.network.LoggerUtil;
import com.norvitix.android.network.manager.CountryUrlMapping;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.network.utils.DeviceUtil;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.BookingMenuPaymentMethodsActivity;
import com.norvitix.android.ui.activity.emenu.activity.CheckoutPaymentMethodsActivity;
import com.norvitix.android.ui.activity.emenu.activity.VoucherCheckoutPaymentMethodsActivity;
import com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsFragment;
import com.norvitix.android.ui.activity.payattable.ORPaymentMethodsActivity;
import com.norvitix.android.ui.activity.splashscreen.SplashScreenActivity;
import com.norvitix.android.ui.activity.sr2.enlarge.MuteChangeListener;
import com.norvitix.android.ui.activity.takeaway.orderDetail.EmenuOrderDetailActivity;
import com.norvitix.android.ui.activity.takeaway.orderDetail.TakeawayCheckoutOrderDetailFragment;
import com.norvitix.android.ui.activity.takeaway.themeListing.ThemeListingActivity;
import com.norvitix.android.ui.activity.widget.StickyHeaderItemDecorationKt;
import com.norvitix.android.ui.activity.widget.tmWidget.TmAlertHandler;
import com.norvitix.android.ui.activity.widget.tmWidget.TmAlertRequest;
import com.belritec.util.Log;
import com.ss.bduploader.BDUploadUtil;
import unnamed.RegionHelper;
import unnamed.AVMDLTaskEventID;
import com.volcengine.ckbase.service.ITalneNorService;

import dagger.hilt.android.HiltAndroidApp;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import javax.inject.Inject;

import unnamed.AppContextHolder;
import unnamed.AppLifecycleObserver;
import unnamed.AnalyticsLogger;
import unnamed.BaseApplication;
import unnamed.CKHomeDelegate;
import unnamed.CipherBlock;
import unnamed.CipherRound;
import unnamed.ComponentManager;
import unnamed.AppInitializer;
import unnamed.DebugSettings;
import unnamed.DefaultServiceProvider;
import unnamed.DeviceConfig;
import unnamed.EarlyInitializer;
import unnamed.EditorSdkConfig;
import unnamed.EffectsInitializer;
import unnamed.EventTracker;
import unnamed.ExtensionRegistrationCallback;
import unnamed.FileHelper;
import unnamed.HostAppInfo;
import unnamed.LocaleHelper;
import unnamed.ModuleManager;
import unnamed.PlayerInitializer;
import unnamed.PostStartupInitializer;
import unnamed.ServiceManager;
import unnamed.ServiceRegistry;
import unnamed.StartupInitializer;
import unnamed.InstanceStateHelper;
import unnamed.SavedStateHandler;
import unnamed.StatefulObject;
import unnamed.AnalyticsTracker;
import unnamed.UploaderLog;
import unnamed.VideoCacheConfig;
import unnamed.VideoSdk;
import unnamed.VideoSdkConfig;
import unnamed.AutoLoginManager;
import unnamed.SmartLockAuth;
import unnamed.SNSConnectManager;
import unnamed.GoogleLoginProvider;

/**
 * Hilt builds the injected base for this class, so workerFactory is filled in during
 * super.onCreate(). Implementing Configuration.Provider lets WorkManager build its workers through
 * that Hilt factory.
 */
@HiltAndroidApp
public class NorviTixApplication extends BaseApplication implements Configuration.Provider {
    /**
     * decryptString advances these two counters modulo 128 on each call.
     */
    private static int stateCounterA;
    private static int stateCounterB = 1;

    /**
     * 8 hours × 3,600,000 ms = 28,800,000 ms. getAppLocale compares it with
     * TimeZone.getRawOffset(), which leaves daylight saving out, so only the standard offset has
     * to match.
     */
    private static final int GMT_PLUS_8_RAW_OFFSET = 28800000;
    /**
     * Set in onCreate and read under the class lock by readInstance, so getInstance() returns null
     * if called before onCreate has run.
     */
    private static NorviTixApplication instance;
    /**
     * Many methods advance stepIndex and stepOffset modulo 128 as they run. They carry no app
     * data; only the parity checks inside those same methods read them.
     */
    private static int stepIndex;
    public static boolean compatVectorFromResourcesEnabled = false;
    // Flags the settings and home screens clear when the app must start over, and the push
    // registration result (cleared when sending the device token fails).
    public static boolean isInitialized;
    public static boolean isHomeStarted;
    public static boolean restartRequired;
    public static boolean IsPushRegistered;
    /**
     * decryptString reads 18 entries from this schedule: 16 round keys plus the two applied after
     * the last round. Each entry passes through AVMDLTaskEventID.d before use.
     */
    private static int[] encodedKeys;
    /**
     * Filled from R.array.locales the first time getAppLocale needs it. Being static, it is shared
     * across calls, and it is only touched under the instance lock.
     */
    private static final List<Locale> supportedLocales;
    /**
     * Filled from the GMT+8 high-priority locale array, and only when the device's standard offset
     * is GMT+8.
     */
    private static final List<Locale> gmtPlus8Locales;
    private static int stepOffset;

    /**
     * Only onActivityResumed sets this, and nothing in this class clears it. It names the most
     * recently resumed activity.
     */
    private Activity currentActivity;
    /**
     * Created when the first visible activity starts and stopped, but kept, when the visible count
     * drops to zero. A later foreground reuses the same handler.
     */
    private TmAlertHandler tmAlertHandler;
    private AppLifecycleObserver lifecycleObserver;
    /**
     * Built lazily by getSettingsStore. settingsStoreOf reads this field directly, so onCreate
     * forces the store into existence before the lifecycle callbacks are registered.
     */
    private SettingManager settingsStore;
    /**
     * Activities started minus activities stopped, with SplashScreenActivity left out. During a
     * screen transition both screens may be started at once, so the count goes 1, 2, then back to
     * 1.
     */
    private int visibleActivityCount;

    @Inject
    public HiltWorkerFactory workerFactory;

    /**
     * Kept in creation order. An activity leaves the list when it pauses while finishing or when
     * it is destroyed. Removing an activity that is already gone leaves the list unchanged.
     */
    private final ArrayList<Activity> activities = new ArrayList<>();
    /**
     * A single policy object is shared by every alert request built in this class.
     */
    private final TmAlertRequest.InterceptPolicy interceptPolicy = new TmAlertRequest.InterceptPolicy() {
        @Override
        public boolean onIntercept() {
            // Returns true, so the alert is held back, when the current activity is not an
            // NorviTixSuperActivity or reports it cannot show a pop-up.
            return !(currentActivityOf(NorviTixApplication.this) instanceof NorviTixSuperActivity) || !((NorviTixSuperActivity) currentActivityOf(NorviTixApplication.this)).isAbleToShowPopUp();
        }
    };

    static {
        // The key schedule is built before anything can call decryptString. Both locale lists
        // start empty and are filled on demand.
        stepOffset = 1;
        initEncodedKeys();
        supportedLocales = new ArrayList<>();
        gmtPlus8Locales = new ArrayList<>();
        int next = stepIndex + 5;
        stepOffset = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    // Routes to one of the static helpers below, chosen by the three numbers
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // Each caller here passes a fixed pair for first and second, plus the current time as
        // third. visibleActivityCountOf and the lifecycle listeners cast the result to Integer,
        // getInstance casts it to the application, and logGriverErrorCode passes a code and a
        // message.
        int selector = first * 306 + 610 + second * 306 + (~(first | second) | ~(first | third)) * 305
                + (~(first | ~third) | ~second) * 305;
        // Any selector other than 1 or 2 falls to logGriverError. That helper casts args[0] to
        // Number and args[1] to String, so args of another shape throw there. For example, an
        // empty array throws ArrayIndexOutOfBoundsException.
        return selector != 1 ? selector != 2 ? logGriverError(args) : readInstance(args)
                : readVisibleActivityCount(args);
    }

    // The same router under the other names callers use for it; selector 2 yields the instance.
    public static Object getInstance(Object[] args, int first, int second, int third) {
        return dispatch(args, first, second, third);
    }

    public static Object getJSHierarchy(Object[] args, int first, int second, int third) {
        return dispatch(args, first, second, third);
    }

    public static Object resolveInstance(Object[] args, int first, int second, int third) {
        return dispatch(args, first, second, third);
    }

    public static Object getApplicationInstance(Object[] args, int first, int second, int third) {
        return dispatch(args, first, second, third);
    }

    public static Object obtainInstance(Object[] args, int first, int second, int third) {
        return dispatch(args, first, second, third);
    }

    public static Object dispatchCall(Object[] args, int first, int second, int third) {
        return dispatch(args, first, second, third);
    }

    public static Object resolve(Object[] args, int first, int second, int third) {
        return dispatch(args, first, second, third);
    }

    public static Object getAppInstance(Object[] args, int first, int second, int third) {
        return dispatch(args, first, second, third);
    }

    public static Object dispatchStatic(Object[] args, int first, int second, int third) {
        return dispatch(args, first, second, third);
    }

    public static Object lookupInstance(Object[] args, int first, int second, int third) {
        return dispatch(args, first, second, third);
    }

    public static Object invokeStatic(Object[] args, int first, int second, int third) {
        return dispatch(args, first, second, third);
    }

    public static Object getContext(Object[] args, int first, int second, int third) {
        return dispatch(args, first, second, third);
    }

    public static Object getModuleResource(Object[] args, int first, int second, int third) {
        return dispatch(args, first, second, third);
    }

    public static Object resolveApplication(Object[] args, int first, int second, int third) {
        return dispatch(args, first, second, third);
    }

    public static Object graphData(Object[] args, int first, int second, int third) {
        return dispatch(args, first, second, third);
    }

    public static Object instance(Object[] args, int first, int second, int third) {
        return dispatch(args, first, second, third);
    }

    public static Object ApplicationContext(Object[] args, int first, int second, int third) {
        return dispatch(args, first, second, third);
    }

    public static Object invoke(Object[] args, int first, int second, int third) {
        return dispatch(args, first, second, third);
    }

    // Decodes an encoded string of outLength chars into result[0]
    private static void decryptString(int outLength, int[] encoded, Object[] result) {
        // block carries the working index plus the left and right 32-bit halves through every
        // round.
        CipherBlock block = new CipherBlock();
        char[] chars = new char[4];
        // Each input int yields two 16-bit chars, so 4 ints give an 8-char buffer. Input is
        // consumed in pairs, so encoded must have an even length or the index + 1 reads run past
        // its end.
        char[] output = new char[encoded.length * 2];
        int[] keys = encodedKeys;
        // This first pass is kept only for its length, which sets how many round keys are copied
        // at the arraycopy below.
        if (keys != null) {
            int keyCount = keys.length;
            int[] converted = new int[keyCount];
            for (int i = 0; i < keyCount; i++) {
                converted[i] = AVMDLTaskEventID.d(keys[i]);
            }
            keys = converted;
        }
        int length = keys.length;
        int[] roundKeys = new int[length];
        // The second pass supplies the values that are actually copied into roundKeys.
        int[] source = encodedKeys;
        if (source != null) {
            int next = stateCounterA + 33;
            stateCounterB = next % 128;
            int sourceLength;
            int[] converted;
            int start;
            if (next % 2 == 0) {
                sourceLength = source.length;
                converted = new int[sourceLength];
                start = 1;
            } else {
                sourceLength = source.length;
                converted = new int[sourceLength];
                start = 0;
            }
            for (int i = start; i < sourceLength; i++) {
                converted[i] = AVMDLTaskEventID.d(source[i]);
            }
            source = converted;
        }
        // Copies keys.length entries, so the converted source must be at least that long.
        System.arraycopy(source, 0, roundKeys, 0, length);
        block.index = 0;
        // Each pass decodes one 64-bit block of two ints. advanceCipherBlock is what moves
        // block.index forward, so the loop ends only if it does so.
        while (block.index < encoded.length) {
            chars[0] = (char) (encoded[block.index] >> 16);
            chars[1] = (char) encoded[block.index];
            chars[2] = (char) (encoded[block.index + 1] >> 16);
            chars[3] = (char) encoded[block.index + 1];
            // Each half joins a high char shifted left 16 bits with a low char. For example, chars
            // 0x0001 and 0x0002 form 0x00010002.
            block.left = (chars[0] << 16) + chars[1];
            block.right = (chars[2] << 16) + chars[3];
            // The key schedule is transformed before and after every block, so the key state
            // differs from block to block and blocks must be decoded in order.
            CipherBlock.transformKeys(roundKeys);
            int round = 0;
            // There are 16 rounds. Each one XORs the left half with that round's key, runs the
            // round function through CipherRound.apply, and swaps the halves.
            while (round < 16) {
                block.left ^= roundKeys[round];
                int temp = CipherRound.apply(block, CipherBlock.roundFunction(block.left), block, block);
                block.left = block.right;
                block.right = temp;
                round++;
                int next = stateCounterA + 95;
                stateCounterB = next % 128;
            }
            // Undoes the swap from the last round, then XORs in keys 16 and 17.
            int temp = block.left;
            block.left = block.right;
            block.right = temp;
            block.right ^= roundKeys[16];
            block.left ^= roundKeys[17];
            // Splits the two halves back into four chars, which are written at block.index * 2 in
            // the output buffer.
            chars[0] = (char) (block.left >>> 16);
            chars[1] = (char) block.left;
            chars[2] = (char) (block.right >>> 16);
            chars[3] = (char) block.right;
            CipherBlock.transformKeys(roundKeys);
            output[block.index * 2] = chars[0];
            output[(block.index * 2) + 1] = chars[1];
            output[(block.index * 2) + 2] = chars[2];
            output[(block.index * 2) + 3] = chars[3];
            StickyHeaderItemDecorationKt.advanceCipherBlock(block, block);
        }
        // Keeps only the first outLength chars. For 2 blocks the buffer holds 8 chars and
        // outLength 6 keeps 6; an outLength over 8 would throw StringIndexOutOfBoundsException.
        String decryptedString = new String(output, 0, outLength);
        int next = stateCounterB + 93;
        stateCounterA = next % 128;
        // The decoded text goes back through the caller's one-slot array.
        result[0] = decryptedString;
    }

    /**
     * Gives the anonymous listeners access to the private handler field. The methods from here to
     * activitiesOf are such bridges, each also moving the step counters.
     */
    static TmAlertHandler tmAlertHandlerOf(NorviTixApplication application) {
        int next = stepIndex + 77;
        stepOffset = next % 128;
        int parity = next % 2;
        TmAlertHandler handler = application.tmAlertHandler;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return handler;
    }

    /**
     * Read by interceptPolicy to decide whether an alert may be shown on the current screen.
     */
    static Activity currentActivityOf(NorviTixApplication application) {
        int index = stepIndex;
        int next = index + 95;
        stepOffset = next % 128;
        Activity activity = application.currentActivity;
        int after = index + 75;
        stepOffset = after % 128;
        return activity;
    }

    /**
     * Returns the activity it stored, so a call can be used as an expression.
     */
    static Activity setCurrentActivity(NorviTixApplication application, Activity activity) {
        int next = stepOffset + 121;
        stepIndex = next % 128;
        int parity = next % 2;
        application.currentActivity = activity;
        if (parity != 0) {
            throw null;
        }
        return activity;
    }

    static TmAlertRequest.InterceptPolicy interceptPolicyOf(NorviTixApplication application) {
        int next = stepIndex + 19;
        stepOffset = next % 128;
        int parity = next % 2;
        TmAlertRequest.InterceptPolicy policy = application.interceptPolicy;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return policy;
    }

    /**
     * Returns the count from before the decrement. If the field was 1, it returns 1 and the field
     * becomes 0. Callers re-read the new value through dispatch.
     */
    static int decrementVisibleActivityCount(NorviTixApplication application) {
        int next = stepOffset + 59;
        stepIndex = next % 128;
        int count = application.visibleActivityCount;
        if (next % 2 != 0) {
            application.visibleActivityCount = count - 1;
        } else {
            application.visibleActivityCount = count - 1;
        }
        return count;
    }

    /**
     * Returns the handler it stored.
     */
    static TmAlertHandler setTmAlertHandler(NorviTixApplication application, TmAlertHandler handler) {
        int next = stepOffset + 89;
        stepIndex = next % 128;
        int parity = next % 2;
        application.tmAlertHandler = handler;
        if (parity != 0) {
            int fault = 10 / 0;
        }
        return handler;
    }

    /**
     * Uses post-increment, so it returns the count before the increment. From 0 it returns 0 and
     * the field becomes 1.
     */
    static int incrementVisibleActivityCount(NorviTixApplication application) {
        int next = stepOffset + 103;
        int index = stepIndex = next % 128;
        int count = application.visibleActivityCount++;
        int after = index + 57;
        stepOffset = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return count;
    }

    /**
     * The int count is boxed to Integer by the Object return type. That is why callers of dispatch
     * cast the result to Integer.
     */
    private static Object readVisibleActivityCount(Object[] args) {
        NorviTixApplication application = (NorviTixApplication) args[0];
        int next = stepIndex + 39;
        int offset = stepOffset = next % 128;
        int count = application.visibleActivityCount;
        int after = offset + 103;
        stepIndex = after % 128;
        return count;
    }

    /**
     * Lets listener callbacks, which cannot call the private method directly, queue the next
     * alert.
     */
    static void scheduleTmAlertFor(NorviTixApplication application, long delayMillis) {
        int next = stepIndex + 93;
        stepOffset = next % 128;
        int parity = next % 2;
        application.scheduleTmAlert(delayMillis);
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Returns the field without creating the store, unlike getSettingsStore.
     */
    static SettingManager settingsStoreOf(NorviTixApplication application) {
        int offset = stepOffset;
        int next = offset + 117;
        stepIndex = next % 128;
        SettingManager store = application.settingsStore;
        int after = offset + 23;
        stepIndex = after % 128;
        return store;
    }

    /**
     * Returns the live list, so listeners add to and remove from the same object that
     * getActivities hands out.
     */
    static ArrayList<Activity> activitiesOf(NorviTixApplication application) {
        int offset = stepOffset;
        int next = offset + 77;
        stepIndex = next % 128;
        ArrayList<Activity> list = application.activities;
        int after = offset + 27;
        stepIndex = after % 128;
        if (after % 2 != 0) {
            int fault = 12 / 0;
        }
        return list;
    }

    /**
     * Reads the instance under the class lock and returns it as Object for dispatch.
     */
    private static Object readInstance(Object[] args) {
        NorviTixApplication application;
        synchronized (NorviTixApplication.class) {
            application = instance;
        }
        return application;
    }

    /**
     * Queues one repeating alert step. Nothing is queued when no activity is visible or no handler
     * exists yet. Because onRequest queues the next step with the same delay, alerts keep
     * repeating every delayMillis while the app stays visible.
     */
    private void scheduleTmAlert(long delayMillis) {
        int offset = stepOffset;
        int next = offset + 35;
        stepIndex = next % 128;
        if (visibleActivityCount != 0) {
            offset += 105;
            stepIndex = offset % 128;
            if (offset % 2 != 0) {
                throw null;
            }
            TmAlertHandler handler = tmAlertHandler;
            if (handler != null) {
                // The request is tied to whichever activity was last resumed, not to the one that
                // started the chain.
                handler.addRequest(new TmAlertRequest(currentActivity, new TmAlertRequest.TmAlertListener() {
                    @Override
                    public void onRequest() {
                        NorviTixApplication.scheduleTmAlertFor(NorviTixApplication.this, delayMillis);
                    }

                    @Override
                    public void onIntercept() {
                        // A held-back alert is retried only while some activity is visible.
                        // Otherwise the chain ends, and a fresh one starts when the count returns
                        // to 1.
                        if (((Integer) NorviTixApplication.dispatch(new Object[]{NorviTixApplication.this},
                                -1733560832, 1733560833, (int) System.currentTimeMillis())).intValue() > 0) {
                            NorviTixApplication.scheduleTmAlertFor(NorviTixApplication.this, delayMillis);
                        }
                    }
                }, interceptPolicy, delayMillis));
                int after = stepIndex + 19;
                stepOffset = after % 128;
            }
        }
    }

    /**
     * Installs the callbacks that maintain activities, currentActivity and visibleActivityCount.
     * onCreate calls it once, after the settings store exists.
     */
    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                // List removal is by equality, so an activity already removed when it paused while
                // finishing is simply not found again.
                NorviTixApplication.this.activities.remove(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                // Activities are kept in creation order. They are removed when paused while
                // finishing (see onActivityPaused) or when destroyed.
                NorviTixApplication.activitiesOf(NorviTixApplication.this).add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The splash screen is left out of the count, so a cold start does not begin the
                // alert chain until a real screen starts.
                if (activity instanceof SplashScreenActivity) {
                    return;
                }
                NorviTixApplication.incrementVisibleActivityCount(NorviTixApplication.this);
                // A count of exactly 1 means the app has just moved from no visible activity to
                // one, which is the start of a foreground session.
                if (((Integer) NorviTixApplication.dispatch(new Object[]{NorviTixApplication.this}, -1733560832,
                        1733560833, (int) System.currentTimeMillis())).intValue() == 1) {
                    if (NorviTixApplication.tmAlertHandlerOf(NorviTixApplication.this) == null) {
                        NorviTixApplication.setTmAlertHandler(NorviTixApplication.this, new TmAlertHandler());
                    }
                    // Looks up the country model for the stored region. With no model, no
                    // tmConfig, or a start-up interval of 0 or less, this foreground session
                    // queues no alerts.
                    CountryModel countryModel = RegionManager.getInstance(getApplicationContext())
                            .getCountryModel(NorviTixApplication.settingsStoreOf(NorviTixApplication.this).getRegionId());
                    if (countryModel != null && countryModel.tmConfig != null && countryModel.tmConfig.inAppAlertStartUpIntervalInSecond > 0) {
                        TmAlertHandler handler = NorviTixApplication.tmAlertHandlerOf(NorviTixApplication.this);
                        TmAlertRequest.TmAlertListener listener = new TmAlertRequest.TmAlertListener() {
                            @Override
                            public void onRequest() {
                                // Follow-up alerts are queued only for a positive interval. For
                                // example, 300 s becomes 300,000 ms.
                                if (countryModel.tmConfig.inAppAlertIntervalInSecond > 0) {
                                    NorviTixApplication.scheduleTmAlertFor(NorviTixApplication.this,
                                            countryModel.tmConfig.inAppAlertIntervalInSecond * 1000L);
                                }
                            }

                            @Override
                            public void onIntercept() {
                                if (((Integer) NorviTixApplication.dispatch(new Object[]{NorviTixApplication.this},
                                        -1733560832, 1733560833, (int) System.currentTimeMillis())).intValue() > 0
                                        && countryModel.tmConfig.inAppAlertIntervalInSecond > 0) {
                                    NorviTixApplication.scheduleTmAlertFor(NorviTixApplication.this,
                                            countryModel.tmConfig.inAppAlertIntervalInSecond * 1000L);
                                }
                            }
                        };
                        // The first alert waits 1000L × the start-up interval. The long factor
                        // keeps large second counts from overflowing int; for example, 5 s becomes
                        // 5,000 ms.
                        handler.addRequest(new TmAlertRequest(activity, listener,
                                NorviTixApplication.interceptPolicyOf(NorviTixApplication.this),
                                1000L * countryModel.tmConfig.inAppAlertStartUpIntervalInSecond));
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Recorded before the stack is logged, so alerts queued from now on attach to this
                // screen.
                NorviTixApplication.setCurrentActivity(NorviTixApplication.this, activity);
                // Joins the simple class names of the listed activities in creation order. Three
                // screens named A, B and C log "A,B,C".
                String activitiesStack = "";
                for (Activity act : NorviTixApplication.activitiesOf(NorviTixApplication.this)) {
                    if (!activitiesStack.isEmpty()) {
                        activitiesStack += ",";
                    }
                    activitiesStack += act.getClass().getSimpleName();
                }
                Log.d("activitiesStack", activitiesStack);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Removing an activity as soon as it pauses while finishing keeps closing screens
                // out of hasPaymentActivity and finishReactActivities before onDestroy arrives.
                if (activity.isFinishing()) {
                    NorviTixApplication.activitiesOf(NorviTixApplication.this).remove(activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (activity instanceof SplashScreenActivity) {
                    return;
                }
                // After the decrement the count is re-read. When it reaches 0, the handler is
                // stopped so no alert fires while the app is in the background.
                NorviTixApplication.decrementVisibleActivityCount(NorviTixApplication.this);
                if (((Integer) NorviTixApplication.dispatch(new Object[]{NorviTixApplication.this}, -1733560832,
                        1733560833, (int) System.currentTimeMillis())).intValue() == 0
                        && NorviTixApplication.tmAlertHandlerOf(NorviTixApplication.this) != null) {
                    NorviTixApplication.tmAlertHandlerOf(NorviTixApplication.this).stop();
                }
            }
        });
        int next = stepOffset + 3;
        stepIndex = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Calls finish() on every MPSDKAsyncReactActivity in the tracked list. The list shrinks later,
     * through the pause and destroy callbacks.
     */
    public void finishReactActivities() {
        for (Activity activity : activities) {
            if (activity instanceof MPSDKAsyncReactActivity) {
                int next = stepOffset + 119;
                stepIndex = next % 128;
                activity.finish();
            }
        }
        int next = stepIndex + 31;
        stepOffset = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        // super runs first so the base context exists. MultiDex then installs its secondary dex
        // files before onCreate loads more classes. The WebView directory is chosen before any
        // WebView can be created, because setDataDirectorySuffix throws once WebView is in use.
        int next = stepIndex + 29;
        stepOffset = next % 128;
        super.attachBaseContext(base);
        MultiDex.install(base);
        setWebViewDataDirectory();
        int after = stepIndex + 91;
        stepOffset = after % 128;
        if (after % 2 == 0) {
            int fault = 85 / 0;
        }
    }

    private void setWebViewDataDirectory() {
        int next = stepOffset + 47;
        stepIndex = next % 128;
        if (next % 2 != 0 ? Build.VERSION.SDK_INT >= 18 : Build.VERSION.SDK_INT >= 28) {
            int inner = stepOffset + 123;
            stepIndex = inner % 128;
            // Application.getProcessName() names the process this instance runs in.
            String processName = getProcessName();
            // The main process, named after the package, keeps the default WebView directory. Any
            // other process uses its own name as a suffix so no two processes share one WebView
            // data directory.
            if (!getPackageName().equals(processName)) {
                int last = stepIndex + 15;
                stepOffset = last % 128;
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored right after super.onCreate(), where Hilt injection happens, so code run by the
        // initializers below can already reach getInstance().
        instance = this;
        StartupInitializer.INSTANCE.initialize();
        ModuleManager.INSTANCE.setEnabled(true);
        EarlyInitializer.INSTANCE.start();
        initIapSdk();
        AnalyticsLogger.INSTANCE.onApplicationAttached(this);
        // Registers a saved-state hook. Its deliverError method calls saveState and its
        // deliverResult method calls restoreState, and both act only on StatefulObject instances;
        // anything else is ignored.
        InstanceStateHelper.initialize(getApplicationContext(), new SavedStateHandler() {
            @Override
            public void deliverError(Object obj, Bundle bundle) {
                if (obj instanceof StatefulObject) {
                    ((StatefulObject) obj).saveState(bundle);
                }
            }

            @Override
            public void deliverResult(Object obj, Bundle bundle) {
                if (obj instanceof StatefulObject) {
                    ((StatefulObject) obj).restoreState(bundle);
                }
            }
        });
        ComponentManager.getInstance().initialize(this, true);
        // Gives analytics a prefix and country taken from the region stored in settings.
        AnalyticsTracker.setRegionProvider(new AnalyticsTracker.Provider() {
            @Override
            public String getPrefix() {
                String countryCode = RegionManager.getInstance(NorviTixApplication.this)
                        .getCountryCode(NorviTixApplication.settingsStoreOf(NorviTixApplication.this).getRegionId());
                // A lowercase code such as "sg" becomes "SG". A missing code yields "", so callers
                // never receive null.
                return countryCode != null ? countryCode.toUpperCase(Locale.ENGLISH) : "";
            }

            @Override
            public String getPrefix(int regionIndex) {
                RegionManager region = RegionManager.getInstance(NorviTixApplication.this);
                // Converts a region index to a region id first, then looks up that region's code.
                String countryCode = region.getCountryCode(region.toRegionId(regionIndex));
                return countryCode != null ? countryCode.toUpperCase(Locale.ENGLISH) : "";
            }

            @Override
            public CountryEnum getCountry() {
                return CountryUrlMapping.mapping(NorviTixApplication.settingsStoreOf(NorviTixApplication.this).getRegionId());
            }
        });
        EventTracker.getInstance().init(this, true);
        // The app-indexing reporter SR1 reads through AppIndexManager.get() (registered nowhere in the first commit).
        AppIndexManager.init(new GmsAppIndexingCallback());
        // Tags analytics with the SSO user id and the device UUID.
        AnalyticsTracker.getInstance().setUserId(ProfileStore.getSsoUserId());
        AnalyticsTracker.getInstance().setDeviceId(DeviceUtil.getDeviceUUID(this));
        boolean isDebug;
        // A production build sets log level 100 and turns WebView debugging off. Any other build
        // sets level 2 and turns it on.
        if (getResources().getBoolean(R.bool.is_production)) {
            int next = stepIndex + 87;
            stepOffset = next % 128;
            Log.setLogLevel(100);
            isDebug = false;
        } else {
            Log.setLogLevel(2);
            int next = stepIndex + 103;
            stepOffset = next % 128;
            isDebug = true;
        }
        // A failure to switch WebView debugging is logged and startup goes on.
        try {
            WebView.setWebContentsDebuggingEnabled(isDebug);
        } catch (Exception e) {
            Log.e("Error on enabling web debug", e);
        }
        Log.setDefaultLogTag("Dinefinder");
        LoggerUtil.init(this);
        DebugSettings.enabled = false;
        // Logging, the Volley queue, the endpoints and ApiManager, and the stored session.
        AppInitializer.initialize(this);
        if (getSettingsStore().hasPendingFlag()) {
            int next = stepOffset + 19;
            stepIndex = next % 128;
            if (next % 2 != 0) {
                getSettingsStore().setPendingFlag(true);
            } else {
                getSettingsStore().setPendingFlag(false);
            }
        }
        // Sets the scanner key for ThemeListingActivity, built as its class name plus "_SCANNER",
        // to true on every launch.
        getSettingsStore().putBoolean(ThemeListingActivity.class.getName() + "_SCANNER", true);
        // Registered after getSettingsStore() has run above, because the callbacks read the store
        // through settingsStoreOf without creating it.
        registerLifecycleCallbacks();
        // Prepares the media cache directory under the app cache, using the same path
        // getMediaCacheDir returns.
        FileHelper.prepareDirectory(getMediaCacheDir(), false);
        ServiceRegistry.register(new DefaultServiceProvider());
        // The saved-credential helper (Smart Lock) that home and the login screens reach through
        // AutoLoginManager.getInstance(), which refuses to answer until one is registered.
        AutoLoginManager.register(new SmartLockAuth());
        // The SNS sign-in manager that every SNSConnectActivityBase screen takes in onCreate
        // (SNSConnectManager.getInstance() throws until one is installed).
        SNSConnectManager.install(new GoogleLoginProvider());
        // The observer is kept so getLifecycleObserver can return it. It is added on the main
        // thread, which ProcessLifecycleOwner requires.
        lifecycleObserver = new AppLifecycleObserver(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
        StartupInitializer.INSTANCE.initialize();
        // One MuteChangeListener receives both the volume-change and the ringer-mode broadcasts.
        IntentFilter volumeChangeFilter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
        volumeChangeFilter.addAction("android.media.RINGER_MODE_CHANGED");
        registerReceiver(new MuteChangeListener(), volumeChangeFilter);
        // The video SDKs' start (editor, player and uploader set-up), which nothing else runs.
        CKHomeDelegate.Companion.refreshAppState();
        PostStartupInitializer.run(this);
        int next = stepIndex + 69;
        stepOffset = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Configures and starts the mini-program SDK. It builds an InitConfig, loads the Griver
     * settings from an asset, starts IAPConnect, then registers the custom extensions and the
     * navigation event handler.
     */
    private void initIapSdk() {
        InitConfig config = new InitConfig();
        // The user agent comes from the api_user_agent string plus the app version. The same
        // header is appended to Griver requests below.
        config.userAgent = DeviceUtil.getUserAgentHeader(getString(R.string.api_user_agent), ApiConstants.APP_VERSION);
        config.envType = "Prod";
        // Griver/config.json supplies the app id, workspace id, package-verification key and
        // environment, parsed with Gson into IAPConfig.
        String griverConfig = FileHelper.readAsset(this, "Griver/config.json");
        IAPConfig iapConfig = new Gson().fromJson(griverConfig, IAPConfig.class);

        IAPGriverConfig.getInstance().setAppId(iapConfig.getAppId());
        IAPGriverConfig.getInstance().setWorkSpaceId(iapConfig.getWorkSpaceId());
        IAPGriverConfig.getInstance().setVerifyPackagePublicKey(iapConfig.getVerifyPackagePublicKey());
        IAPGriverConfig.getInstance().setAppendUserAgent(DeviceUtil.getUserAgentHeader(getString(R.string.api_user_agent), ApiConstants.APP_VERSION));
        getResources().getBoolean(R.bool.is_production);
        // Keeps the diagnostic tool hidden ("NO") whatever the build type.
        IAPGriverConfig.getInstance().setAlwaysShowDiagnosticTool("NO");
        IAPGriverConfig.getInstance().setEnvironment(iapConfig.getEnvironment());
        IAPGriverConfig.getInstance().setPageConfiguration(new GriverPageConfiguration());
        // Initialization reports back through the callback. Success logs a line; failure logs only
        // the message, and startup continues either way.
        IAPConnect.init(this, config, new InitCallback() {
            @Override
            public void onSuccess() {
                Log.d("Init alipay mini program success");
            }

            @Override
            public void onFailure(InitErrorCode initErrorCode, String s) {
                Log.e(s);
            }
        });
        // A single ExtensionRegistrationCallback is shared by the five extension registrations and
        // the event handler.
        ExtensionRegistrationCallback registrationCallback = new ExtensionRegistrationCallback();
        Griver.registerExtension(new GriverExtensionManifest(GriverImageLoadExtension.class, new GriverGlideExtensionImpl()), registrationCallback);
        Griver.registerExtension(new GriverExtensionManifest(GriverAppLanguageExtension.class, new CustomAppLanguageExtensionImpl()), registrationCallback);
        Griver.registerExtension(new GriverExtensionManifest(GriverLoadingViewExtension.class, new CustomLoadingExtension()), registrationCallback);
        Griver.registerExtension(new GriverExtensionManifest(GriverShareURLCreatorExtension.class, new GriverShareURLCreatorExtensionImpl()), registrationCallback);
        Griver.registerExtension(new GriverExtensionManifest(GriverShareMenu4PageExtension.class, new ShareMenuExtensionImpl()), registrationCallback);
        // The handler receives GriverUrlNavigationEvent, scoped to App, so mini-program URL
        // navigation is routed to GriverUrlNavigationEventImpl.
        List<String> eventList = new ArrayList<>();
        eventList.add(GriverUrlNavigationEvent.class.getName());
        Griver.registerEventHandler(new GriverEventManifest(GriverUrlNavigationEventImpl.class.getName(), eventList, App.class), registrationCallback);
        int next = stepOffset + 61;
        stepIndex = next % 128;
    }

    /**
     * Expects args as {Number code, String message} and logs them under the tag "Griver". Code 404
     * with "not found" logs "404: not found". It returns null to dispatch.
     */
    private static Object logGriverError(Object[] args) {
        int code = ((Number) args[0]).intValue();
        String message = (String) args[1];
        Log.e("Griver", code + ": " + message);
        int next = stepOffset + 11;
        stepIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Prepares the editor, player and effects SDKs. Device and install ids are set first and the
     * editor settings next. AppContextHolder is initialized before the modules, because the
     * TalneNor service reads AppContextHolder.appContext.
     */
    public void initSdks(Context context) {
        int next = stepIndex + 19;
        stepOffset = next % 128;
        DeviceConfig.INSTANCE.setDeviceId(HostAppInfo.INSTANCE.getDeviceId(context));
        DeviceConfig.INSTANCE.setInstallId(HostAppInfo.INSTANCE.getInstallId(context));
        // The app name, key and secret are fixed literals; channel, user, language and region come
        // from HostAppInfo.
        EditorSdkConfig.INSTANCE.setAppName("DineFinder");
        EditorSdkConfig.INSTANCE.setAppVersion(HostAppInfo.INSTANCE.getAppVersion());
        EditorSdkConfig.INSTANCE.setAccessKey("grqEqOnhDx");
        EditorSdkConfig.INSTANCE.setAccessSecret("U7QpyIoPCjqXPZ5YHXXdWFd90jDyihlltOBRiiQIkjbtAoJW/ocdifx0K0gbTb/ctp6Vop7vAeLgVMwZ9I4Y2TCfiqDpaqGAhsdm4vRYCo/HwTjsbyqqyAPS0FW0sxV4Faez+EXDGPuLkVJLnCYc4ZDLkVA+scPJfGUamJdo5FZQU7yIKfbHnEOZc1crGqHgQBCg88yzEznc4dI65sgNeQPDvPP+2EDMPb3PvKI6H3YBxZGvY11nn118zF812DcJD34I+1zBlMGcqS3/IuHoXOLXUjBtkKTqwMIrZ09acO0ycB4yRbzzQOHqNUSqEMhrhOtkXWIvo6QhpdfKdhUUHraAUsNyiOsQn1kkyu9G7U3Mw6BidsBa9SeNj6uma82VqyNw84CgZ1ubQSD1mSNOs1RRHJsRpNs2ozLzugIa31Xpz/rdcKGX5X22RlNbSFut+Lwfsk6QGnSJnIm6fzf3Ow2Vet82Zld6TNMK02+ETwbkaVd0ID1XpIXCd7WvyjKW/PWIsPCfCeFoT6peJuWq43qvRVkay3vyYkB6EFC5LPkjuNglNAqWF+MahWG9fE7QZggp/Lury8iWQOzsWoRs0MKIsCkS/KEBQLGviqehO86+2IxIgybbuwH/9TCOc9urQJ5nHm7QW3RUpeGpxvn0rvWA+mA4M33YmXoP7KqvIBI+8VBFE6AlShYvWjvfPHuNLupNXneuJsMDlWDsxEqd/EgVRGMnDt7yGks+i0Kq+bborpGtf1TmxVHiiEgVklxxcRh+p3MTONfcqe54vwNa3JTW66idBKY4vquAUbDrmry6MY/HtC2kMGtxub15KAD1qGLnX05K+eQm/zHt4PV6Nd+D2s/0K5vs5R3UJX15dY0dHsD1LBdPZ1KVQLb47QzmSYOiNMmA6djnoVravojdtTOESuH/H34ysHQclJzTzlS2fJU2edPzvAOloOVcYq3oL25C9BsQ/eIpbcmgPyhiFkIRZ7Pdd2CLi64TNjV9f3iWk6YUUJc8PlF/BpvdUh1kZkAQPfZiu6HVblI06M7gtSVwyV8R+U9gFIFR2sZZlgKAEhfhD1USYnmN0n0PZIc/PXV5V5Mgv+yaXCh7sDTPNnCHpJkPg37OmUma43pft9uknUDMtIZW0vNkPy9SByVv9aRk20gaQoCWnfmzX+jBcbUY61cE1fXNVXNtfvfiAXzSUH+Isy6kqVnLj9oL1XB4konRd5llwGakrTqIYm5Nu55CE9wDkFREri7+AughUo49kfOMWJ05niNuURX8EnK3z1QG9aovEhMxdSVlIdiV1bPHhdyq4V3geA0FGm8TFI2vwmK+5d2dTCLzXZw5jqH/2sueQb/m86Ddw+75u+ccUb/6w12/mUkwJs6EQUUGKmit/wFRRFoViUEHaerZuMTKTAvjvF1Tqh8VjnCe4eP/VJpLp4hSwvrPWizdEnM1nQtazQ7UpFIaj8h3z2Q5piHUYwftH1NjQCgJbmC79R26nT7+B0nDN5J/IkYh5+p18fc/bCUdyupkpALnI7VuIqh0CqCBoDNAv0f59QpsUSyXkCm55jhWmLjRPxkDMVN7Ao0=");
        EditorSdkConfig.INSTANCE.setChannel(HostAppInfo.INSTANCE.getChannel());
        EditorSdkConfig.INSTANCE.setUserId(HostAppInfo.INSTANCE.getUserId());
        EditorSdkConfig.INSTANCE.setLanguage(HostAppInfo.INSTANCE.getLanguage());
        EditorSdkConfig.INSTANCE.setRegion(HostAppInfo.INSTANCE.getRegion());
        // Must come before the service call below, which casts AppContextHolder.appContext to
        // Application.
        AppContextHolder.INSTANCE.init(context);
        ModuleManager.INSTANCE.init(this, null);
        PlayerInitializer.INSTANCE.init(context);
        EffectsInitializer.INSTANCE.init(context);
        // The service may be absent; initTalneNor runs only when a provider is registered.
        ITalneNorService talneNorService = ServiceManager.getService(ITalneNorService.class);
        if (talneNorService != null) {
            talneNorService.initTalneNor((Application) AppContextHolder.appContext);
            int after = stepOffset + 9;
            stepIndex = after % 128;
        }
    }

    /**
     * Starts the video SDK with a disk cache, a license file and a decoded app key. Any Throwable,
     * including checked reflection errors, leaves through sneakyThrow unchanged.
     */
    public void initVideoLicense(Context context) {
        try {
            // The cache lives under the app cache directory. It is created when missing, and the
            // mkdirs result is not checked.
            File cacheFile = new File(context.getCacheDir(), "video_cache");
            if (!cacheFile.exists()) {
                int next = stepOffset + 99;
                stepIndex = next % 128;
                if (next % 2 != 0) {
                    cacheFile.mkdirs();
                    throw null;
                }
                cacheFile.mkdirs();
            }

            VideoCacheConfig.Builder cacheConfigBuilder = new VideoCacheConfig.Builder(context)
                    .setCacheDir(cacheFile.getAbsolutePath()).setMaxCacheSize(300 * 1024 * 1024);
            boolean isProduction = getResources().getBoolean(R.bool.is_production);
            // The production flag picks between the production and staging license files bundled
            // in assets.
            String licenseAssetPath = !isProduction ?
                    "assets:///license/l-269-ch-vod-a-534611-staging.lic" :
                    "assets:///license/l-268-ch-vod-a-534594-production.lic";
            String licenseKey;
            if (isProduction) {
                // The char count comes from a platform call at run time, and decryptString keeps
                // that many chars of the decoded block.
                int outLength = 6 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                int[] encoded = {2060297180, -1062234002, -1935255346, 31130956};
                Object[] result = new Object[1];
                decryptString(outLength, encoded, result);
                licenseKey = ((String) result[0]).intern();
                int next = stepIndex + 99;
                stepOffset = next % 128;
            } else {
                // Reads the target SDK of the running application by reflection. Target SDK 34
                // gives 34 - 28 = 6 chars.
                int outLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 28;
                int[] encoded = {-194791570, 150850381, -1153748088, -1578879914};
                Object[] result = new Object[1];
                decryptString(outLength, encoded, result);
                licenseKey = ((String) result[0]).intern();
            }
            // The app version and channel passed here are fixed literals.
            VideoSdk.init(new VideoSdkConfig.Builder().setContext(context)
                    .setAppKey(licenseKey).setAppName("DineFinder")
                    .setAppVersion("7.8.0").setChannel("googlePlay")
                    .setLicensePath(licenseAssetPath)
                    .setCacheConfig(cacheConfigBuilder.build()).build());
        } catch (Throwable throwable) {
            // Rethrows the original Throwable without wrapping it, so callers see the reflection
            // or SDK error itself.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Starts the video SDK with a decoded key, then points the uploader at an "uploader" folder in
     * external app storage.
     */
    public void initUploader(Context context) {
        int next = stepOffset + 81;
        stepIndex = next % 128;
        String apiKey;
        if (getResources().getBoolean(R.bool.is_production)) {
            // Color.green(0) is 0, so 6 chars are kept.
            int outLength = 6 - android.graphics.Color.green(0);
            int[] encoded = {2060297180, -1062234002, -1935255346, 31130956};
            Object[] result = new Object[1];
            decryptString(outLength, encoded, result);
            apiKey = ((String) result[0]).intern();
            int after = stepOffset + 9;
            stepIndex = after % 128;
        } else {
            // normalizeMetaState(0) returns 0, so this also keeps 6 chars.
            int outLength = KeyEvent.normalizeMetaState(0) + 6;
            int[] encoded = {-194791570, 150850381, -1153748088, -1578879914};
            Object[] result = new Object[1];
            decryptString(outLength, encoded, result);
            apiKey = ((String) result[0]).intern();
            int after = stepIndex + 71;
            stepOffset = after % 128;
        }
        // This init passes no license path and no cache config.
        VideoSdk.init(new VideoSdkConfig.Builder().setContext(context)
                .setAppKey(apiKey).setAppName("DineFinder").setAppVersion("7.8.0")
                .setChannel("googlePlay").build());
        // getExternalFilesDir returns null when shared storage is unavailable. In that case the
        // uploader config directory is left unset.
        File uploaderDir = AppContextHolder.appContext.getExternalFilesDir("uploader");
        if (uploaderDir != null) {
            // A missing path, or one that is not a directory, is created. If creation fails, only
            // a warning is logged and the path is still handed to the uploader.
            if ((!uploaderDir.exists() || !uploaderDir.isDirectory()) && !uploaderDir.mkdirs()) {
                int failure = stepOffset + 121;
                stepIndex = failure % 128;
                if (failure % 2 != 0) {
                    UploaderLog.warn("Fail to create cache directory for uploader");
                    throw null;
                }
                UploaderLog.warn("Fail to create cache directory for uploader");
            }
            String uploaderPath = uploaderDir.getAbsolutePath();
            BDUploadUtil.setSDKConfigDir(uploaderPath);
        }
    }

    /**
     * The store is created lazily under the instance lock, so concurrent callers share a single
     * SettingManager.
     */
    public SettingManager getSettingsStore() {
        synchronized (this) {
            if (settingsStore == null) {
                settingsStore = new SettingManager(this);
            }
            return settingsStore;
        }
    }

    /**
     * The region the app's requests are for.
     */
    public RegionHelper getRegion() {
        return RegionHelper.instance;
    }

    // Callers reach the one settings store under all of these names.
    public SettingManager getSettingManager() {
        return getSettingsStore();
    }

    public SettingManager getSettings() {
        return getSettingsStore();
    }

    public SettingManager settings() {
        return getSettingsStore();
    }

    public SettingManager getAppSettings() {
        return getSettingsStore();
    }

    public SettingManager getPreferences() {
        return getSettingsStore();
    }

    public SettingManager getRegionSettings() {
        return getSettingsStore();
    }

    public SettingManager getPreferenceManager() {
        return getSettingsStore();
    }

    public SettingManager getCoachMarkSettings() {
        return getSettingsStore();
    }

    public SettingManager getCoachMarkManager() {
        return getSettingsStore();
    }

    public SettingManager getCoachMarkPreferences() {
        return getSettingsStore();
    }

    public SettingManager getPreferenceStore() {
        return getSettingsStore();
    }

    public SettingManager getFlagStore() {
        return getSettingsStore();
    }

    public SettingManager getAppState() {
        return getSettingsStore();
    }

    public SettingManager getSecureStore() {
        return getSettingsStore();
    }

    public SettingManager getMetaData() {
        return getSettingsStore();
    }

    public SettingManager getPermissionPrefs() {
        return getSettingsStore();
    }

    public SettingManager getPermissionTracker() {
        return getSettingsStore();
    }

    public SettingManager getLocationCache() {
        return getSettingsStore();
    }

    public SettingManager getLanguageManager() {
        return getSettingsStore();
    }

    public SettingManager getLocaleManager() {
        return getSettingsStore();
    }

    public SettingManager languageSettings() {
        return getSettingsStore();
    }

    public SettingManager getLanguageSetting() {
        return getSettingsStore();
    }

    public SettingManager getRegionManager() {
        return getSettingsStore();
    }

    public SettingManager getRegionHolder() {
        return getSettingsStore();
    }

    public SettingManager getRegionParams() {
        return getSettingsStore();
    }

    public SettingManager getCountrySetting() {
        return getSettingsStore();
    }

    public SettingManager getRegionConfig() {
        return getSettingsStore();
    }

    public SettingManager getAppConfig() {
        return getSettingsStore();
    }

    public SettingManager appConfig() {
        return getSettingsStore();
    }

    public SettingManager getConfig() {
        return getSettingsStore();
    }

    public SettingManager getFeatureFlags() {
        return getSettingsStore();
    }

    public SettingManager featureFlags() {
        return getSettingsStore();
    }

    public SettingManager getSessionTracker() {
        return getSettingsStore();
    }

    public SettingManager getTracker() {
        return getSettingsStore();
    }

    public SettingManager getVoteTracker() {
        return getSettingsStore();
    }

    public SettingManager getTakeAwayCache() {
        return getSettingsStore();
    }

    public SettingManager getUserManager() {
        return getSettingsStore();
    }

    public SettingManager getUserSession() {
        return getSettingsStore();
    }

    public SettingManager getUserSessionManager() {
        return getSettingsStore();
    }

    public SettingManager getSessionManager() {
        return getSettingsStore();
    }

    public SettingManager getProfileSyncHelper() {
        return getSettingsStore();
    }

    public SettingManager getProfileListener() {
        return getSettingsStore();
    }

    public SettingManager getLoginStateHelper() {
        return getSettingsStore();
    }

    public SettingManager getAnalytics() {
        return getSettingsStore();
    }

    public SettingManager getAnalyticsTracker() {
        return getSettingsStore();
    }

    public SettingManager getWalkingDistanceTracker() {
        return getSettingsStore();
    }

    public SettingManager getAppComponent() {
        return getSettingsStore();
    }

    public SettingManager VEWatermarkParam1() {
        return getSettingsStore();
    }

    public ArrayList<Activity> getActivityStack() {
        return getActivities();
    }

    public ArrayList<Activity> activityStack() {
        return getActivities();
    }

    public ArrayList<Activity> getActivityList() {
        return getActivities();
    }

    /**
     * Forces the lazy settings store into existence without using it.
     */
    public void ensureInitialized() {
        getSettingsStore();
    }

    // The app's chosen locale, as the settings store resolves it, under the names callers use.
    public Locale getLocale() {
        // The locale comes from the settings store, not from the device configuration.
        return getSettingsStore().getLocale();
    }

    public Locale getCurrentLocale() {
        return getLocale();
    }

    public Locale currentLocale() {
        return getLocale();
    }

    public Locale getLanguageLocale() {
        return getLocale();
    }

    public Locale getDisplayLocale() {
        return getLocale();
    }

    public Locale getCurrentLanguage() {
        return getLocale();
    }

    public Locale containerColor_0d7_KjUmaterial3_release_2() {
        return getLocale();
    }

    /**
     * Returns the same value as getAppTimeZone.
     */
    public TimeZone getRegionTimeZone() {
        return getAppTimeZone();
    }

    public TimeZone delete_NLEAIMatting() {
        return getAppTimeZone();
    }

    /**
     * Applies the given locale to that context's resources and to the JVM default.
     */
    public void updateLocale(Context context, Locale locale) {
        setLocale(context, locale);
    }

    /**
     * A context that joins the app (a fragment attaching, a deep link starting) gets the app's
     * locale, so its strings match the chosen language.
     */
    public void attachContext(Context context) {
        setLocale(context, getLocale());
    }

    public void setupContext(Context context) {
        attachContext(context);
    }

    public void registerContext(Context context) {
        attachContext(context);
    }

    /**
     * Sends the push device token through the settings store after login.
     */
    public void onUserLoggedIn() {
        getSettingsStore().sendDeviceToken(this);
    }

    /**
     * Resets the stored notification count on logout.
     */
    public void onLogout() {
        getSettingsStore().clearNotificationCount();
    }

    /**
     * Before Android N the configuration holds a single locale. From N on, the first entry of its
     * LocaleList is the user's top choice.
     */
    public Locale getSystemLocale() {
        synchronized (this) {
            final android.content.res.Configuration config = getResources().getConfiguration();
            Locale systemLocale = null;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                systemLocale = config.locale;
                Log.d("getSystemLocale=" + systemLocale);
            } else {
                Log.d("getSystemLocale=" + config.getLocales());
                systemLocale = config.getLocales().get(0);
            }

            return systemLocale;
        }
    }

    public Locale getAppLocale() {
        synchronized (this) {
            // If the timezone is GMT+8:00, return the relative locale first
            // GMT+8:00 timezones: Taiwan, hongkong, mainland China...
            if (Calendar.getInstance().getTimeZone().getRawOffset() == GMT_PLUS_8_RAW_OFFSET) {
                // When English is the current language in a GMT+8 zone, zh-HK wins outright.
                // Locale uppercases the country, so this yields zh_HK.
                if (LocaleHelper.isCurrentLanguage(Locale.ENGLISH)) {
                    return new Locale("zh", "hk");
                }

                // Loaded only once and then reused from the static list.
                if (gmtPlus8Locales.isEmpty()) {
                    loadLocales(gmtPlus8Locales, R.array.locales_gmt_plus_8_high_priority);
                }

                // A null result means none of the high-priority locales matched, so the general
                // list below decides.
                Locale locale = LocaleHelper.findPreferredLocale(gmtPlus8Locales);
                if (locale != null) {
                    return locale;
                }
            }

            if (supportedLocales.isEmpty()) {
                loadLocales(supportedLocales, R.array.locales);
            }

            // The same general list serves every time zone that is not GMT+8, or when no GMT+8
            // locale matched.
            return LocaleHelper.selectLocale(supportedLocales);
        }
    }

    /**
     * Turns entries such as "zh_TW" into Locale objects by splitting on "_". The target list is
     * cleared first, so a reload replaces it rather than adding to it.
     */
    private void loadLocales(List<Locale> locales, int arrayId) {
        synchronized (this) {
            locales.clear();

            final String[] localeStrings = getResources().getStringArray(arrayId);

            String[] localeStringTokens;
            for (String localeString : localeStrings) {
                localeStringTokens = localeString.split("_");
                Locale locale;
                if (localeStringTokens.length > 2) {
                    // Three or more tokens give language, country and variant, and any tokens
                    // after the third are dropped. For example, "a_B_c" becomes language a,
                    // country B, variant c.
                    locale = new Locale(localeStringTokens[0], localeStringTokens[1], localeStringTokens[2]);
                } else if (localeStringTokens.length > 1) {
                    // Two tokens give language and country, and one token gives language only.
                    locale = new Locale(localeStringTokens[0], localeStringTokens[1]);
                } else {
                    locale = new Locale(localeStringTokens[0]);
                }

                locales.add(locale);
            }
        }
    }

    /**
     * Maps the stored country id to a fixed offset. Ids 0–2, 5, 7 and 10 give GMT+8, 4 and 8 give
     * GMT+7, and 12 gives GMT+9. Every other id, such as 3, keeps the device default.
     */
    public TimeZone getAppTimeZone() {
        synchronized (this) {
            TimeZone tz = TimeZone.getDefault();

            int countryId = getSettingsStore().getCountryId();
            switch (countryId) {
                case 0:
                case 1:
                case 2:
                    tz = TimeZone.getTimeZone("GMT+8:00");
                    break;
                case 4:
                case 8:
                    tz = TimeZone.getTimeZone("GMT+7:00");
                    break;
                case 5:
                case 7:
                case 10:
                    tz = TimeZone.getTimeZone("GMT+8:00");
                    break;
                case 12:
                    tz = TimeZone.getTimeZone("GMT+9:00");
                    break;
            }

            return tz;
        }
    }

    /**
     * Writes the locale into that context's resource configuration and sets it as the JVM default.
     * Only that context's Resources are updated, which is why setLanguage calls it for both the
     * given context and the application.
     */
    public void setLocale(Context context, Locale locale) {
        synchronized (this) {
            final Resources res = context.getResources();
            final android.content.res.Configuration conf = res.getConfiguration();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android N on, the locale goes in as a one-entry LocaleList, replacing any
                // list the device had.
                conf.setLocales(new LocaleList(locale));
                Log.d("setSystemLocale=" + locale);
                Log.d("setSystemLocale=" + conf.getLocales());
            } else {
                conf.locale = locale;
            }

            // Changing the JVM default makes Locale-dependent formatting follow the chosen
            // language too.
            Locale.setDefault(locale);
            res.updateConfiguration(conf, res.getDisplayMetrics());
        }
    }

    /**
     * Applies the settings locale to the caller's context and to the application, then tells
     * RegionManager and refreshes the Accept-Language header. The device locale is only logged for
     * comparison.
     */
    public void setLanguage(Context context) {
        synchronized (this) {
            final Locale systemLocale = getSystemLocale();
            final Locale appLocale = getSettingsStore().getLocale();

            Log.d("setLanguage Device Locale=" + systemLocale + ", Setting Locale=" + appLocale);

            setLocale(context, appLocale);
            setLocale(this, appLocale);

            RegionManager.getInstance(getApplicationContext()).onLanguageChanged();
            // This comes after setLocale(this, ...), so getString resolves accept_language in the
            // newly chosen language.
            ApiManager.setAcceptLanguage(getString(R.string.accept_language));
        }
    }

    /**
     * Returns true at the first tracked activity that isPaymentActivity accepts. An empty list
     * gives false.
     */
    public boolean hasPaymentActivity() {
        for (Activity activity : activities) {
            int next = stepOffset + 89;
            stepIndex = next % 128;
            if (next % 2 != 0) {
                boolean isPayment = isPaymentActivity(activity);
                int fault = 48 / 0;
                if (!isPayment) {
                    continue;
                }
            } else if (!isPaymentActivity(activity)) {
                continue;
            }
            int after = stepIndex + 55;
            stepOffset = after % 128;
            return true;
        }
        return false;
    }

    /**
     * An activity counts as a payment screen when its container fragment is a payment fragment
     * (PaymentMethodsFragment for NorviTixSuperActivity, TakeawayCheckoutOrderDetailFragment for
     * EmenuOrderDetailActivity), or when it is one of the five payment activity classes checked
     * below.
     */
    private static boolean isPaymentActivity(Activity activity) {
        // result starts true and becomes false only when the fragment check and every class check
        // fail.
        boolean result = true;
        checkFragments:
        {
            boolean hasPaymentFragment;
            if (activity instanceof NorviTixSuperActivity) {
                int next = stepIndex + 79;
                stepOffset = next % 128;
                if (next % 2 == 0) {
                    boolean matched = ((NorviTixSuperActivity) activity).getSupportFragmentManager()
                            .findFragmentById(R.id.container) instanceof PaymentMethodsFragment;
                    throw null;
                }
                hasPaymentFragment = ((NorviTixSuperActivity) activity).getSupportFragmentManager()
                        .findFragmentById(R.id.container) instanceof PaymentMethodsFragment;
            } else {
                if (!(activity instanceof EmenuOrderDetailActivity)) {
                    // An activity of neither base type skips the fragment checks and goes straight
                    // to the class list.
                    break checkFragments;
                }
                int next = stepOffset + 77;
                stepIndex = next % 128;
                if (next % 2 != 0) {
                    boolean matched = ((NorviTixSuperActivity) activity).getSupportFragmentManager()
                            .findFragmentById(R.id.container) instanceof TakeawayCheckoutOrderDetailFragment;
                    throw null;
                }
                hasPaymentFragment = ((NorviTixSuperActivity) activity).getSupportFragmentManager()
                        .findFragmentById(R.id.container) instanceof TakeawayCheckoutOrderDetailFragment;
            }
            // A false fragment check does not end the test; the class list below is still tried.
            if (hasPaymentFragment) {
                int next = stepOffset + 25;
                stepIndex = next % 128;
                return result;
            }
        }
        // ORPaymentMethodsActivity, BookingMenuPaymentMethodsActivity,
        // CheckoutPaymentMethodsActivity, VoucherCheckoutPaymentMethodsActivity and
        // Gateway3DSecureActivity each count as payment screens.
        if (!(activity instanceof ORPaymentMethodsActivity)) {
            int next = stepOffset + 29;
            int index = next % 128;
            stepIndex = index;
            if (!(activity instanceof BookingMenuPaymentMethodsActivity)) {
                index += 67;
                stepOffset = index % 128;
                if (!(activity instanceof CheckoutPaymentMethodsActivity)
                        && !(activity instanceof VoucherCheckoutPaymentMethodsActivity)
                        && !(activity instanceof Gateway3DSecureActivity)) {
                    result = false;
                }
            }
        }
        int next = stepOffset + 25;
        stepIndex = next % 128;
        return result;
    }

    /**
     * Builds the path only. The directory is prepared by FileHelper.prepareDirectory in onCreate.
     */
    public File getMediaCacheDir() {
        File file = new File(getCacheDir(), "media");
        int next = stepIndex + 21;
        stepOffset = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return file;
    }

    /**
     * Returns the last resumed activity, or null before any activity has resumed.
     */
    public Activity getCurrentActivity() {
        int offset = stepOffset;
        int next = offset + 35;
        stepIndex = next % 128;
        Activity activity = currentActivity;
        int after = offset + 9;
        stepIndex = after % 128;
        return activity;
    }

    /**
     * Null until onCreate creates the observer.
     */
    public AppLifecycleObserver getLifecycleObserver() {
        int i2 = stepIndex + 25;
        int offset = stepOffset = i2 % 128;
        int i3 = i2 % 2;
        AppLifecycleObserver observer = lifecycleObserver;
        int i4 = offset + 7;
        stepIndex = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return observer;
    }

    /**
     * Returns the live list, not a copy, so callers see later lifecycle changes.
     */
    public ArrayList<Activity> getActivities() {
        int next = stepIndex + 83;
        int offset = stepOffset = next % 128;
        ArrayList<Activity> activities = this.activities;
        int after = offset + 83;
        stepIndex = after % 128;
        if (after % 2 != 0) {
            int fault = 56 / 0;
        }
        return activities;
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // WorkManager builds its workers through the Hilt factory, which is injected during
        // onCreate.
        Configuration build = new Configuration.Builder().setWorkerFactory(workerFactory).build();
        int next = stepIndex + 25;
        stepOffset = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return build;
    }

    /**
     * Run from the static initializer, before any decode can happen.
     */
    static void initEncodedKeys() {
        // Key schedule for decryptString (placeholder values)
        encodedKeys = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    }

    static void logGriverErrorCode(int code, String message) {
        // The error code is passed both in args and as the third selector input.
        dispatch(new Object[]{Integer.valueOf(code), message}, -89396467, 89396467, code);
    }

    /**
     * Returns the instance stored by onCreate, or null if onCreate has not run.
     */
    public static NorviTixApplication getInstance() {
        return (NorviTixApplication) dispatch(new Object[0], -2146534999, 2146535001,
                (int) System.currentTimeMillis());
    }

    /**
     * Reads visibleActivityCount through dispatch and unboxes the Integer.
     */
    static int visibleActivityCountOf(NorviTixApplication application) {
        return ((Integer) dispatch(new Object[]{application}, -1733560832, 1733560833,
                (int) System.currentTimeMillis())).intValue();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the Throwable is thrown as-is, checked or not.
        // The method never returns normally; its return type lets callers write "throw
        // sneakyThrow(t)".
        throw (T) thrown;
    }
}
