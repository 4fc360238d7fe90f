/*
 * Turns the key-list flow into a Boolean flow; each collect call starts a new upstream collection
 * through a fresh FilterViewModelMapFlow2Collector bound to the view model.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterViewModelMapFlow2(
    private val upstream: Flow<List<SearchKeyInfo>?>,
    private val viewModel: FilterViewModel
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FilterViewModelMapFlow2Collector(collector, viewModel))
    }
}
