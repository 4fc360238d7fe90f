/*
 * Cold flow that wraps a string source: each collect subscribes to the source and routes every
 * string through a new TipsCollector, which emits tips models to the caller.
 */
package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipsHolderModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TipsFlow(
    private val source: Flow<String>,
    private val viewModel: QuickSearchViewModel
) : Flow<QuickSearchTipsHolderModel> {
    override suspend fun collect(collector: FlowCollector<QuickSearchTipsHolderModel>) {
        source.collect(TipsCollector(collector, viewModel))
    }
}
