package com.norvitix.android.ui.activity.newsfeed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

/**
 * Interface to track when video playback starts and stops
 */
interface IVideoTimeTracker {
    /**
     * Each call carries ExoPlayer's EventTime for the moment playback started or stopped.
     */
    void onStartPlay(AnalyticsListener.EventTime eventTime);

    void onStopPlay(AnalyticsListener.EventTime eventTime);

}
