/*
 * Wraps an upstream LoadStates flow so that each collection passes through
 * RefreshStateFlowCollector, forwarding only states whose refresh is NotLoading.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import androidx.paging.LoadStates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DistinctLoadStatesFlow(private val upstream: Flow<LoadStates>) :
    Flow<LoadStates> {
    override suspend fun collect(collector: FlowCollector<LoadStates>) {
        upstream.collect(RefreshStateFlowCollector(collector))
    }
}
