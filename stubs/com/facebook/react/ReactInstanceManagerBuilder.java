/*
 * Collects the settings that ReactInstanceManager copies when built; build fails only when no
 * application has been set.
 */
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.bridge.JSIModulePackage;
import com.facebook.react.common.LifecycleState;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for React Native's instance-manager builder (react-android, not served). */
public class ReactInstanceManagerBuilder {
    final List<ReactPackage> packages = new ArrayList<>();
    Activity currentActivity;
    Application application;
    String jsBundleFile;
    String jsMainModulePath;
    LifecycleState initialLifecycleState = LifecycleState.BEFORE_CREATE;

    public ReactInstanceManagerBuilder setCurrentActivity(Activity activity) {
        currentActivity = activity;
        return this;
    }

    public ReactInstanceManagerBuilder setApplication(Application application) {
        this.application = application;
        return this;
    }

    public ReactInstanceManagerBuilder addPackages(List<ReactPackage> packages) {
        this.packages.addAll(packages);
        return this;
    }

    public ReactInstanceManagerBuilder setJSMainModulePath(String path) {
        jsMainModulePath = path;
        return this;
    }

    public ReactInstanceManagerBuilder setJSBundleFile(String file) {
        jsBundleFile = file;
        return this;
    }

    /**
     * This and setUseDeveloperSupport ignore their arguments, which React Native's builder keeps
     * and uses.
     */
    public ReactInstanceManagerBuilder setJSIModulesPackage(JSIModulePackage jsiModulePackage) {
        return this;
    }

    public ReactInstanceManagerBuilder setUseDeveloperSupport(boolean useDeveloperSupport) {
        return this;
    }

    public ReactInstanceManagerBuilder setInitialLifecycleState(LifecycleState state) {
        initialLifecycleState = state;
        return this;
    }

    public ReactInstanceManager build() {
        if (application == null) {
            throw new IllegalStateException("Application property has not been set with this builder");
        }
        return new ReactInstanceManager(this);
    }
}
