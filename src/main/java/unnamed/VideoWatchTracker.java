package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

/**
 * Told when a stretch of a feed video starts and stops being watched (NewsFeedMediaAdapter logs
 * the watched section from the two playback positions).
 */
public interface VideoWatchTracker {
    void onWatchStart(AnalyticsListener.EventTime eventTime);

    void onWatchEnd(AnalyticsListener.EventTime eventTime);
}
