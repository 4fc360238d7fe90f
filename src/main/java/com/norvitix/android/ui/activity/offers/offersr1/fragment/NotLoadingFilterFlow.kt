/*
 * Filters a load-state flow lazily: nothing runs until collect is called, and then only states
 * with a NotLoading refresh reach the collector.
 */
package com.norvitix.android.ui.activity.offers.offersr1.fragment

import androidx.paging.LoadStates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow equivalent to .filter { it.refresh is NotLoading }.
 */
class NotLoadingFilterFlow(
    private val flow: Flow<LoadStates>
) : Flow<LoadStates> {
    override suspend fun collect(collector: FlowCollector<LoadStates>) {
        // Each call starts a new collection of the source, so refresh states that are Loading or
        // Error are dropped.
        flow.collect(NotLoadingFilterCollector(collector))
    }
}
