package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * Sends every event to each of its trackers, in order (EventTrackerProvider builds the process's
 * tracker this way).
 */
public class CompositeEventTracker extends EventTracker {
    private final EventTracker.Trackers trackers;

    public CompositeEventTracker(EventTracker.Trackers trackers) {
        this.trackers = trackers;
    }

    @Override
    public void trackEvent(Context context, String category, String action, String label) {
        for (EventTracker tracker : trackers) {
            tracker.trackEvent(context, category, action, label);
        }
    }

    @Override
    public void track(String event, Map<String, String> params) {
        for (EventTracker tracker : trackers) {
            tracker.track(event, params);
        }
    }
}
