package com.peltero.calvitec;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.peltero.calvitec.Utils.MineActivityManager;

/**
 * Registered by the SDK's initialization: keeps MineActivityManager pointed at the resumed
 * activity (the PIN pad secures that activity's window) and forgets it when it goes away.
 */
public class ApplicationLifeCycle implements Application.ActivityLifecycleCallbacks {
    private final Application application;

    public ApplicationLifeCycle(Application application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        MineActivityManager.getInstance().setCurrentActivity(activity);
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
        if (MineActivityManager.getInstance().getCurrentActivity() == activity) {
            MineActivityManager.getInstance().setCurrentActivity(null);
        }
    }
}
