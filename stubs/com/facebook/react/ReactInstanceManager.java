/*
 * Builds every package's native modules into one context the first time a context is asked for,
 * and keeps it; later calls return at once.
 */
package com.facebook.react;

import android.app.Activity;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.common.LifecycleState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for React Native's instance manager (react-android, not served). Creating the context
 * builds every package's native modules, as React Native does before it runs the JS bundle; there
 * is no JS engine here, so the bundle itself is not run.
 */
public class ReactInstanceManager {
    private final List<ReactPackage> packages;
    private final String jsBundleFile;
    private Activity currentActivity;
    private LifecycleState lifecycleState;
    private ReactApplicationContext currentReactContext;
    private final List<NativeModule> nativeModules = new ArrayList<>();

    ReactInstanceManager(ReactInstanceManagerBuilder builder) {
        packages = new ArrayList<>(builder.packages);
        jsBundleFile = builder.jsBundleFile;
        currentActivity = builder.currentActivity;
        lifecycleState = builder.initialLifecycleState;
        currentReactContext = null;
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    /**
     * Runs synchronously on the calling thread, unlike React Native, which builds the context on a
     * background thread.
     */
    public void createReactContextInBackground() {
        if (currentReactContext != null) {
            return;
        }
        ReactApplicationContext context = new ReactApplicationContext(
                currentActivity != null ? currentActivity.getApplicationContext() : null);
        for (ReactPackage reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                if (module instanceof ReactContextBaseJavaModule) {
                    ((ReactContextBaseJavaModule) module).setCurrentActivity(currentActivity);
                }
                nativeModules.add(module);
            }
        }
        currentReactContext = context;
    }

    public ReactApplicationContext getCurrentReactContext() {
        return currentReactContext;
    }

    public List<NativeModule> getNativeModules() {
        return Collections.unmodifiableList(nativeModules);
    }

    public String getJSBundleFile() {
        return jsBundleFile;
    }

    public LifecycleState getLifecycleState() {
        return lifecycleState;
    }

    public void onHostDestroy(Activity activity) {
        if (activity == currentActivity) {
            currentActivity = null;
            lifecycleState = LifecycleState.BEFORE_CREATE;
        }
    }
}
