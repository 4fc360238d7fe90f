/*
 * Callback pair marking when an event starts and ends, each given an AnalyticsListener.EventTime.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

interface EventTimeListener {

    void onEventStarted(AnalyticsListener.EventTime eventTime);

    void onEventEnded(AnalyticsListener.EventTime eventTime);
}
