/*
 * Tracks whether the app is in the foreground from activity lifecycle callbacks and pushes changes
 * to sessions in SessionRegistry and to one optional listener. init registers the shared instance
 * with the Application, start enables notifications, and stop disables them and drops the
 * listener. Starting any activity marks the app foreground. Stopping one marks it background only
 * when the process is not foreground-important and no active session view holds focus.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    
    public static ForegroundTracker INSTANCE = new ForegroundTracker();
    
    public ForegroundListener listener;
    
    public boolean started;
    public boolean background;

    public void onActivityStarted(Activity activity) {
        setBackground(false);
    }

    public void onActivityPaused(Activity activity) {
        // Nothing to do here
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Nothing to do here
    }

    public void onActivityStopped(Activity activity) {
        // Reads this process's importance through ActivityManager.getMyMemoryState. Any value
        // other than IMPORTANCE_FOREGROUND counts as background here.
        boolean isProcessInBackground = getRunningProcessInfo().importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;

        // The app only counts as backgrounded when no active session's view has window focus
        boolean noViewFocused = true;
        for (TrackedSession record : SessionRegistry.getInstance().getSessions()) {
            if (!record.isActive()) {
                continue;
            }

            View view = record.getView();
            if (view != null && view.hasWindowFocus()) {
                noViewFocused = false;
            }
        }
        setBackground(isProcessInBackground && noViewFocused);
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Nothing to do here
    }

    public void onActivityResumed(Activity activity) {
        // Nothing to do here
    }

    public void onActivityDestroyed(Activity activity) {
        // Nothing to do here
    }
    
    public ActivityManager.RunningAppProcessInfo getRunningProcessInfo() {
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appProcessInfo);
        return appProcessInfo;
    }
    
    public void stop() {
        this.started = false;
        this.background = false;
        this.listener = null;
    }

    /**
     * Resets to foreground and pushes that to every registered session even when nothing changed,
     * but does not call the listener.
     */
    public void start() {
        this.started = true;
        this.background = false;
        notifyListeners();
    }
    
    public void setListener(ForegroundListener listener) {
        this.listener = listener;
    }

    public void init(Context context) {
        // A context that is not an Application is ignored, so no callbacks arrive and the flag
        // stays as start or stop left it.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(this);
        }
    }
    
    private void notifyListeners() {
        boolean isForeground = !this.background;
        for (TrackedSession record : SessionRegistry.getInstance().getRegisteredSessions()) {
            record.getSessionHandler().setForeground(isForeground);
        }
    }
    
    private void setBackground(boolean background) {
        // Acts only on a real change. While not started the flag is still updated but nobody is
        // notified.
        if (this.background != background) {
            this.background = background;
            if (this.started) {
                notifyListeners();
                if (listener != null) {
                    listener.onForegroundChanged(!background);
                }
            }
        }
    }

    public static ForegroundTracker getInstance() {
        return INSTANCE;
    }
    
    public static interface ForegroundListener {
        public void onForegroundChanged(boolean isForeground);
    }
}
