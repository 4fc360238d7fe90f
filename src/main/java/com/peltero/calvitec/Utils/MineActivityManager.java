package com.peltero.calvitec.Utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Tracks the activity in the foreground (set by ApplicationLifeCycle), held weakly. */
public final class MineActivityManager {
    private static final MineActivityManager INSTANCE = new MineActivityManager();
    private WeakReference<Activity> current = new WeakReference<>(null);

    private MineActivityManager() {
    }

    public static MineActivityManager getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return current.get();
    }

    public void setCurrentActivity(Activity activity) {
        current = new WeakReference<>(activity);
    }
}
