/*
 * After a 100 ms pause, clears loading through the view model's loading controller, then sets its
 * loading flow to false.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.viewmodel

import kotlinx.coroutines.delay

internal class DelayedResetFlagAction(
    private val model: HomeExploreEatWhereViewModel
) {
    suspend fun resetAfterDelay() {
        delay(100L)
        HomeExploreEatWhereViewModel.getLoadingController(model).setLoading(false)
        val stateFlow = HomeExploreEatWhereViewModel.getLoadingFlow(model)
        while (true) {
            val expect = stateFlow.value
            val update = false
            // Retries until compareAndSet succeeds, so false is stored even if another writer
            // changed the value after it was read.
            if (stateFlow.compareAndSet(expect, update)) {
                return
            }
        }
    }
}
