package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import android.content.Context
import com.belritec.util.Log
import unnamed.AnalyticsTracker
/**
 * Sends a non-null GA event to the tracker; failures are only logged.
 */
internal class GaEventReporter(private val fragment: HomeExploreEatWhereFragment) {

    suspend fun report(poiEvent: String?) {
        try {
            if (poiEvent != null) {
                AnalyticsTracker.getInstance()
                    .trackScreen(HomeExploreEatWhereFragment.contextOf(fragment) as Context, poiEvent)
            }
        } catch (e: Exception) {
            // Failures from getInstance or sendEvent are swallowed, and only a fixed message is
            // logged, without the exception.
            Log.d("Error GA")
        }
    }
}
