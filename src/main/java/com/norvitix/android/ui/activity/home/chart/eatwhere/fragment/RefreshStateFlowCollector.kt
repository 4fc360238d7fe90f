/*
 * Filters LoadStates and forwards to the wrapped collector only those whose refresh state is
 * NotLoading, silently dropping Loading and Error ones.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import androidx.paging.LoadState
import androidx.paging.LoadStates
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshStateFlowCollector(private val collector: FlowCollector<LoadStates>) :
    FlowCollector<LoadStates> {
    override suspend fun emit(value: LoadStates) {
        if (value.refresh is LoadState.NotLoading) {
            collector.emit(value)
        }
    }
}
