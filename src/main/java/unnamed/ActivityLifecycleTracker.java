package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Tracks whether the application is in the foreground or background using activity lifecycle
 * callbacks. onActivityCreated/onActivityDestroyed are not used.
 * <p>
 * So that a fast restart of activities is not taken as going to the background, the background
 * check runs after a short delay (700 ms).
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Delay before the idle check, so that switching between activities, where one pauses before
     * the next resumes, is not reported as going to the background.
     */
    private static final long IDLE_DELAY_MS = 700;

    private Handler handler;
    private int startedCount = 0;
    private int resumedCount = 0;
    /**
     * Starts true, so the first resume only clears the flag and skips removeCallbacks.
     */
    private boolean backgroundPending = true;
    private boolean canNotifyForeground = true;
    /**
     * The set ignores duplicate listeners. Iteration works on a snapshot, so listeners added
     * during a callback are not called in that round.
     */
    private final Set<AppStateListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * checkIdle must run first: it may set backgroundPending, which notifyBackground then
     * requires.
     */
    private Runnable idleRunnable = new Runnable() {
        @Override
        public void run() {
            checkIdle();
            notifyBackground();
        }
    };

    public interface AppStateListener {
        void onForeground();
        void onBackground();
    }

    /**
     * @param handler the handler to use for scheduling idleness handling.
     */
    public ActivityLifecycleTracker(Handler handler) {
        this.handler = handler;
    }

    public void addListener(AppStateListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    private void checkIdle() {
        // Runs after the delay; if no activity was resumed meanwhile, background is pending.
        if (resumedCount == 0) {
            backgroundPending = true;
        }
    }

    private void notifyBackground() {
        // Background is only declared when no activity is started.
        if (startedCount == 0 && backgroundPending) {
            for (AppStateListener l : listeners) {
                l.onBackground();
            }
            // Re-arms foreground reporting, so the next 0-to-1 start notifies once more.
            canNotifyForeground = true;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {}

    @Override
    public void onActivityStarted(Activity activity) {
        ++startedCount;

        // At the earliest sign of the app being in foreground, notify the interested parties.
        if (startedCount == 1 && canNotifyForeground) {
            for (AppStateListener l : listeners) {
                l.onForeground();
            }
            canNotifyForeground = false;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ++resumedCount;
        // If we have a resumed activity, then the app is not in background so remove the call-back
        if (resumedCount == 1) {
            // The first resumed activity either clears a pending background or cancels the idle
            // check posted by the last pause.
            if (backgroundPending) {
                backgroundPending = false;
            } else {
                handler.removeCallbacks(idleRunnable);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (startedCount == 0) {
            canNotifyForeground = false;
        }

        if (resumedCount == 0) {
            backgroundPending = false;
        }

        // Clamped so that an unmatched pause cannot push the count below zero.
        resumedCount = Math.max(resumedCount - 1, 0);
        if (resumedCount == 0) {
            handler.postDelayed(idleRunnable, IDLE_DELAY_MS);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clamped at zero, like resumedCount; background is checked right away after every stop.
        startedCount = Math.max(startedCount - 1, 0);
        notifyBackground();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
