package com.norvitix.android.ui.activity.offers.offersr1.fragment

import androidx.paging.LoadState
import androidx.paging.LoadStates
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that passes on only load states whose refresh state is NotLoading.
 */
class NotLoadingFilterCollector(
    private val collector: FlowCollector<LoadStates>
) : FlowCollector<LoadStates> {
    override suspend fun emit(value: LoadStates) {
        // Loading and Error refreshes are dropped; append or prepend changes still pass while
        // refresh is NotLoading.
        if (value.refresh is LoadState.NotLoading) {
            collector.emit(value)
        }
    }
}
