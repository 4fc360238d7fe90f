package inactivity;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * Records the timings of the user's touches on a challenge screen while it is shown (start..stop):
 * the behavioural metrics the SDK may send to the ACS.
 */
public class TouchTimer {
    private final StringBuilder timings = new StringBuilder();
    private final boolean enabled;
    private boolean running;
    private long startedAt;

    public TouchTimer(Context context, ViewGroup root, boolean enabled) {
        this.enabled = enabled;
    }

    public void start() {
        running = enabled;
        startedAt = SystemClock.uptimeMillis();
    }

    public void stop() {
        running = false;
    }

    public void onTouch(MotionEvent event) {
        if (running && event != null) {
            if (timings.length() > 0) {
                timings.append(',');
            }
            timings.append(event.getActionMasked()).append(':').append(event.getEventTime() - startedAt);
        }
    }

    public String getTimings(String key) {
        return "{\"" + key + "\":\"" + timings + "\"}";
    }
}
