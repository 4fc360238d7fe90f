package unnamed;

import android.content.Context;

import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.Map;

/**
 * The app's event log: the application starts it with its context, and events sent while it is
 * enabled go to the analytics tracker. Editor screens log their events (name and extra) through
 * the static track methods; those are written to the log.
 */
public class EventTracker {
    public static final EventTracker shared = new EventTracker();

    private Context context;
    private boolean enabled;

    protected EventTracker() {
    }

    /** The trackers a CompositeEventTracker sends each event to (EventTrackerProvider.initialize). */
    public static class Trackers extends ArrayList<EventTracker> {
    }

    public static EventTracker getInstance() {
        return shared;
    }

    public void init(Context context, boolean enabled) {
        this.context = context.getApplicationContext();
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void trackEvent(Context context, String category, String action, String label) {
        if (enabled) {
            AnalyticsTracker.getInstance().trackEvent(context != null ? context : this.context, category, action, label);
        }
    }

    public static void track(String event) {
        track(event, "");
    }

    public static void track(String event, String extra) {
        if (shared.enabled) {
            Log.d("EventTracker", event + (extra == null || extra.isEmpty() ? "" : " " + extra));
        }
    }

    public void track(String event, Map<String, String> params) {
        StringBuilder extra = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            extra.append("; ").append(entry.getKey()).append(':').append(entry.getValue());
        }
        track(event, extra.toString());
    }
}
