/*
 * Builds one instance manager on first request and reuses it; unlike React Native's host, the
 * build skips the bundle, module path and JSI package.
 */
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.JSIModulePackage;

import java.util.List;

/** Stand-in for React Native's host of one instance manager (react-android, not served). */
public abstract class ReactNativeHost {
    private final Application application;
    private ReactInstanceManager reactInstanceManager;

    protected ReactNativeHost(Application application) {
        this.application = application;
    }

    public ReactInstanceManager getReactInstanceManager() {
        if (reactInstanceManager == null) {
            reactInstanceManager = createReactInstanceManager();
        }
        return reactInstanceManager;
    }

    protected ReactInstanceManager createReactInstanceManager() {
        return ReactInstanceManager.builder()
                .setApplication(application)
                .addPackages(getPackages())
                .setUseDeveloperSupport(getUseDeveloperSupport())
                .build();
    }

    protected final Application getApplication() {
        return application;
    }

    protected JSIModulePackage getJSIModulePackage() {
        return null;
    }

    public abstract boolean getUseDeveloperSupport();

    protected abstract List<ReactPackage> getPackages();
}
