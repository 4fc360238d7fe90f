/*
 * Builds the host's React context on create; the host here is null unless a subclass overrides it,
 * whereas React Native asks the ReactApplication.
 */
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for React Native's activity delegate (react-android, not served): starting it brings up
 * the host's React instance for the activity's component.
 */
public class ReactActivityDelegate {
    private final Activity activity;
    private final String mainComponentName;

    public ReactActivityDelegate(Activity activity, String mainComponentName) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    protected Bundle getLaunchOptions() {
        return null;
    }

    protected ReactNativeHost getReactNativeHost() {
        return null;
    }

    public String getMainComponentName() {
        return mainComponentName;
    }

    public void onCreate(Bundle savedInstanceState) {
        ReactNativeHost host = getReactNativeHost();
        if (host != null && host.getReactInstanceManager() != null) {
            host.getReactInstanceManager().createReactContextInBackground();
        }
    }

    public void onDestroy() {
        ReactNativeHost host = getReactNativeHost();
        if (host != null && host.getReactInstanceManager() != null) {
            host.getReactInstanceManager().onHostDestroy(activity);
        }
    }
}
