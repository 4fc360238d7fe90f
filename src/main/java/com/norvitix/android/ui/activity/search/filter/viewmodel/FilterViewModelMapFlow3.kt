/*
 * Wraps the key-list flow into a nullable count flow; each collect call runs upstream through a
 * new FilterViewModelMapFlow3Collector.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterViewModelMapFlow3(
    private val upstream: Flow<List<SearchKeyInfo>?>,
    private val viewModel: FilterViewModel
) : Flow<Int?> {

    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect(FilterViewModelMapFlow3Collector(collector, viewModel))
    }
}
