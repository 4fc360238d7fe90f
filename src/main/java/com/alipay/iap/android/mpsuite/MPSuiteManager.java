/*
 * Wires wallet service proxies into mini-program containers. init registers default services and
 * an activity lifecycle callback. When the first Griver base activity is created, the callback
 * builds proxy bundles for payment, code, OAuth and deeplink services, gives the OAuth proxy the
 * injected connector and interaction, and registers custom share extensions if a shortener was
 * set. Resumes notify the payment and code proxies, and destroying the last such activity ends the
 * payment proxy and re-registers the wrapped services.
 */
package com.alipay.iap.android.mpsuite;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.alibaba.griver.api.common.GriverExtensionManifest;
import com.alibaba.griver.api.ui.share.GriverShareMenuExtension;
import com.alibaba.griver.api.ui.share.GriverShareSchemeExtension;
import com.alibaba.griver.api.ui.share.GriverShareURLCreatorExtension;
import com.alibaba.griver.base.common.env.GriverEnv;
import com.alibaba.griver.core.Griver;
import com.alipay.iap.android.mpsuite.deeplink.CustomGriverShareSchemeExtensionImpl;
import com.alipay.iap.android.mpsuite.deeplink.CustomShareMenuExtensionImpl;
import com.alipay.iap.android.mpsuite.oauth.IOAuthConnector;
import com.alipay.iap.android.mpsuite.oauth.IOAuthUserInteraction;
import com.alipay.iap.android.mpsuite.util.UtilityActivity;
import com.alipay.iap.android.wallet.acl.WalletServiceManager;
import com.alipay.iap.android.wallet.acl.base.BaseService;
import com.alipay.iap.android.wallet.acl.oauth.OAuthService;
import com.alipay.iap.android.wallet.acl.payment.PaymentService;
import com.alipay.iap.android.wallet.foundation.code.CodeService;
import com.alipay.iap.android.wallet.foundation.deeplink.DeeplinkService;

import java.lang.ref.WeakReference;

public enum MPSuiteManager {
    INSTANCE;

    private static final String TAG = "MPSuiteManager";
    /**
     * Set by OAuth.setOAuthImpl and read only when the Griver activity count goes from zero to
     * one, so they must be set before that point to reach the OAuth proxy.
     */
    private static IOAuthConnector ioAuthConnector;
    private static IOAuthUserInteraction authUserInteraction;
    /**
     * When true, each prompt method also shows a long toast besides logging.
     */
    private static boolean showAsToast = true;

    /**
     * Makes a second init call throw instead of registering the lifecycle callback twice.
     */
    private boolean isSDKInit = false;

    /**
     * Refers to the activity that opened the current run of Griver activities and serves as the
     * broadcast context for payment results. It is weak so the manager does not keep a destroyed
     * activity alive.
     */
    private WeakReference<Context> griverActivityContext;

    private final Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        // Counts live Griver base activities. Opening two mini-program pages takes it 0, 1, 2,
        // with proxies built only on the 0 to 1 step; closing them takes it 2, 1, 0, with teardown
        // only when it reads 1.
        private int griverActivityCounter;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Matching is by name prefix, so any activity whose local class name starts with this
            // string is counted.
            if (activity.getLocalClassName().startsWith("com.alibaba.griver.core.ui.activity.GriverBaseActivity")) {
                if (griverActivityCounter == 0) {
                    // Runs before the proxies are built and registers the custom share extensions
                    // only if a shortener was set before this point.
                    Deeplink.init();
                    griverActivityContext = new WeakReference<>(activity);
                    ProxyUtil proxyUtil = new ProxyUtil();
                    // Each createProxy call registers the MP class and wraps whichever service was
                    // registered for that interface before it.
                    paymentBundle = proxyUtil.createProxy(PaymentService.class, MPPaymentService.class);
                    codeServiceBundle = proxyUtil.createProxy(CodeService.class, MPCodeService.class);
                    oauthBundle = proxyUtil.createProxy(OAuthService.class, MPOAuthService2.class);
                    deeplinkServiceBundle = proxyUtil.createProxy(DeeplinkService.class, MPDeeplinkService.class);
                    // Passes whatever setOAuthImpl stored, which is null for both if it was never
                    // called.
                    oauthBundle.mpProxyService.get().init(ioAuthConnector, authUserInteraction);
                }

                griverActivityCounter++;
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (activity.getLocalClassName().startsWith("com.alibaba.griver.core.ui.activity.GriverBaseActivity")) {
                // The process ON_START event sets the toggle before the activity resumes. A resume
                // right after the app returns from the background therefore skips serviceResumed,
                // while a resume inside an already visible app, such as coming back from another
                // screen, triggers it.
                if (!foregroundToggle) {
                    paymentBundle.mpProxyService.get().serviceResumed();
                    codeServiceBundle.mpProxyService.get().serviceResumed();
                }
            }
            // Cleared on the resume of any activity, so only the first resume after a foreground
            // event is skipped.
            foregroundToggle = false;
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity.getLocalClassName().startsWith("com.alibaba.griver.core.ui.activity.GriverBaseActivity")) {
                if (griverActivityCounter == 1) {
                    // last instance of griverActivity

                    if (paymentBundle.mpProxyService.get() != null) {
                        // The payment proxy is told its session ended before the original services
                        // are registered again.
                        paymentBundle.mpProxyService.get().serviceEnded();
                    }

                    ProxyUtil proxyUtil = new ProxyUtil();
                    // The bundles stay in their fields after this and are replaced at the next
                    // zero to one step.
                    proxyUtil.removeProxy(paymentBundle);
                    proxyUtil.removeProxy(oauthBundle);
                    proxyUtil.removeProxy(codeServiceBundle);
                    proxyUtil.removeProxy(deeplinkServiceBundle);
                }
                // Decremented after the check, so the teardown sees the count that still includes
                // the activity being destroyed.
                griverActivityCounter--;
            }
        }
    };

    /**
     * Bundles are null until the first Griver activity is created, so the resume and destroy
     * handlers rely on that creation having happened first.
     */
    ProxyUtil.Bundle<PaymentService, MPPaymentService> paymentBundle;

    ProxyUtil.Bundle<CodeService, MPCodeService> codeServiceBundle;

    ProxyUtil.Bundle<OAuthService, MPOAuthService2> oauthBundle;

    ProxyUtil.Bundle<DeeplinkService, MPDeeplinkService> deeplinkServiceBundle;

    private static boolean foregroundToggle = false;

    MPSuiteManager() {
        // Runs when INSTANCE is first touched and registers a process-wide observer whose ON_START
        // handler arms the foreground toggle.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onMoveToForeground() {
                // app moved to foreground
                foregroundToggle = true;
                Log.d(TAG, "onMoveToForeground");
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onMoveToBackground() {
                Log.d(TAG, "onMoveToBackground");
            }
        });
    }

    public static class OAuth {
        /**
         * Inject oauth connector and user interaction implementations.
         */
        public static void setOAuthImpl(IOAuthConnector ioAuthConnector, IOAuthUserInteraction authUserInteraction) {
            // A later call does not reach an OAuth proxy that already exists. It takes effect at
            // the next zero to one step of the Griver activity count.
            MPSuiteManager.ioAuthConnector = ioAuthConnector;
            MPSuiteManager.authUserInteraction = authUserInteraction;
        }
    }

    public static class Deeplink {
        private static boolean initCustomDeeplink;
        private static GriverShareURLCreatorExtension urlCreatorExtension;

        /**
         * Set custom deeplink shortener
         */
        public static void setCustomDeeplinkShortener(GriverShareURLCreatorExtension urlCreatorExtension) {
            // Without this flag Deeplink.init registers nothing, so the shortener must be set
            // before the first Griver activity is created.
            initCustomDeeplink = true;
            Deeplink.urlCreatorExtension = urlCreatorExtension;
        }

        /**
         * Called at each zero to one step of the Griver activity count, so the registrations
         * repeat on every such cycle.
         */
        protected static void init() {
            if (initCustomDeeplink) {
                Griver.registerExtension(new GriverExtensionManifest(
                        GriverShareMenuExtension.class, new CustomShareMenuExtensionImpl()));
                Griver.registerExtension(new GriverExtensionManifest(
                        GriverShareSchemeExtension.class, new CustomGriverShareSchemeExtensionImpl()));
                Griver.registerExtension(new GriverExtensionManifest(
                        GriverShareURLCreatorExtension.class, urlCreatorExtension));
            }
        }
    }

    public static class Payment {
        /**
         * Broadcast the payment result code and finish the top activity.
         */
        public static void sendPaymentResultCode(String paymentResultCode) {
            sendPaymentResultCode(paymentResultCode, false);
        }

        /**
         * Passing true sends the broadcast but keeps the top activity open.
         */
        public static void sendPaymentResultCode(String paymentResultCode, boolean skipActivityFinish) {
            _sendPaymentResultCode(paymentResultCode, skipActivityFinish);
        }

        private static void _sendPaymentResultCode(String paymentResultCode, boolean skipActivityFinish) {
            // Receivers must listen for the action PAYMENT_RESULT and read the code from the extra
            // payment_result_code.
            Intent intent = new Intent("PAYMENT_RESULT");
            intent.putExtra("payment_result_code", paymentResultCode);
            // Falls back to the application context when the stored activity has been garbage
            // collected.
            Context context = getGriverActivityContext();
            if (context == null) {
                context = GriverEnv.getApplicationContext();
            }
            context.sendBroadcast(intent);
            // Finishes whatever activity GriverEnv reports as top, which need not be a Griver
            // activity.
            if (!skipActivityFinish && GriverEnv.getTopActivity().get() != null) {
                // end the activity
                GriverEnv.getTopActivity().get().finish();
            }
        }
    }

    /**
     * Logs at error level. The toast is posted through the top activity's UI thread, so callers on
     * background threads can use it.
     */
    public static void promptErrorSupport(String message) {
        Log.e(TAG, message);
        if (showAsToast) {
            GriverEnv.getTopActivity().get().runOnUiThread(() -> {
                Toast.makeText(GriverEnv.getApplicationContext(), message, Toast.LENGTH_LONG).show();
            });
        }
    }

    /**
     * Same as promptErrorSupport but logs at debug level.
     */
    public static void promptDebugSupport(String message) {
        Log.d(TAG, message);
        if (showAsToast) {
            GriverEnv.getTopActivity().get().runOnUiThread(() -> {
                Toast.makeText(GriverEnv.getApplicationContext(), message, Toast.LENGTH_LONG).show();
            });
        }
    }

    /**
     * Returns null once the stored activity has been garbage collected.
     */
    protected static Context getGriverActivityContext() {
        return INSTANCE.griverActivityContext.get();
    }

    /**
     * Registers the default services first and the lifecycle callback second. A second call throws
     * RuntimeException.
     */
    public static void init(Application app) {
        if (INSTANCE.isSDKInit) {
            throw new RuntimeException("MPSuiteManager is already initialized");
        }
        setDefaultProxies();
        app.registerActivityLifecycleCallbacks(INSTANCE.activityLifecycleCallbacks);
        // Set last, so if an earlier step throws, a later call can still try again.
        INSTANCE.isSDKInit = true;
    }

    /**
     * With showNotification true, also posts a notification that opens UtilityActivity when
     * tapped.
     */
    public static void init(Application app, boolean showNotification) {
        init(app);
        if (showNotification) {
            INSTANCE.setupUtilNotification(app);
        }
    }

    private void setupUtilNotification(Application app) {
        Intent intent2 = new Intent(app, UtilityActivity.class);
        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = null;
        // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // there. FLAG_UPDATE_CURRENT updates an existing intent with request code 0 instead of
        // creating another.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(app, 0, intent2,
                    PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(app, 0, intent2, 0);
        }
        // On API 26 and later the notification appears only if this channel id matches the channel
        // created below.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(app, app.getString(R.string.notification_channel_id))
                .setSmallIcon(R.drawable.griver_ui_default_loading_icon)
                .setContentTitle(app.getString(R.string.notification_title))
                .setContentText(app.getString(R.string.notification_content))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                // Set the intent that will fire when the user taps the notification
                .setContentIntent(pendingIntent)
                .setAutoCancel(false);

        // Returns null below API 26, and in that case no notification is posted.
        NotificationManager notificationManager = createNotificationChannel(app);

        if (notificationManager != null) {
            // notificationId is a unique int for each notification that you must define
            notificationManager.notify(10001, mBuilder.build());
        }
    }

    private NotificationManager createNotificationChannel(Application context) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        NotificationManager notificationManager = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            CharSequence name = context.getString(R.string.notification_channel_name);
            String description = context.getString(R.string.notification_channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(context.getString(R.string.notification_channel_id), name, importance);
            channel.setDescription(description);
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            notificationManager = context.getSystemService(NotificationManager.class);
            // The channel is created from the same string resources the builder uses, so both
            // agree on the id.
            notificationManager.createNotificationChannel(channel);
        }
        return notificationManager;
    }

    /**
     * Registers the MP payment and OAuth services with the wallet service manager. A failure is
     * printed and init continues.
     */
    private static void setDefaultProxies() {
        try {
            WalletServiceManager.getInstance().registerServices(
                    MPPaymentService.class,
                    MPOAuthService2.class
            );
        } catch (BaseService.NoServiceMetaInfoException | BaseService.ServiceRegisterException e) {
            e.printStackTrace();
        }
    }

    static boolean isSDKInitialized() {
        return INSTANCE.isSDKInit;
    }

    private static void _init() {}
}
