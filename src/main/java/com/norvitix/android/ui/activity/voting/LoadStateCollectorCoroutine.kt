/*
 * Starts one coroutine that feeds the fragment adapter's refresh load states into a
 * LoadStateFlowCollector.
 */
package com.norvitix.android.ui.activity.voting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.asRefreshLoadStateFlow

internal fun CoroutineScope.LoadStateCollectorCoroutine(fragment: VotingSr1ListingFragment) {
    launch {
        // The launched coroutine's own scope is passed, so the collector's delayed callbacks can
        // tell when this coroutine has been cancelled.
        fragment.adapter.loadStateFlow.asRefreshLoadStateFlow().collect(
            LoadStateFlowCollector(
                fragment,
                this
            )
        )
    }
}
