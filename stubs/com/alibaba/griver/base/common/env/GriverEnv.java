package com.alibaba.griver.base.common.env;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the Griver runtime's environment holder (Alipay+ IAPMiniProgram SDK, not served):
 * the application context and the activity on top, set up when IAPConnect initializes.
 */
public final class GriverEnv {
    private static Application application;
    private static WeakReference<Activity> topActivity = new WeakReference<>(null);

    private GriverEnv() {
    }

    public static synchronized void init(Application app) {
        if (application == app) {
            return;
        }
        application = app;
        topActivity = new WeakReference<>(null);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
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
                if (topActivity.get() == activity) {
                    topActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public static boolean isInitialized() {
        return application != null;
    }

    public static Context getApplicationContext() {
        return application;
    }

    public static WeakReference<Activity> getTopActivity() {
        return topActivity;
    }
}
