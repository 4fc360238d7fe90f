package com.norvitix.android.ui.activity.search.filter.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class FilterViewModelMapFlow1Collector(
    private val downstream: FlowCollector<Boolean>,
    private val viewModel: FilterViewModel
) : FlowCollector<List<SearchKeyInfo>?> {

    // Emits true when the search button is always shown or the user has selected a key
    // that is not an untouched initial key.
    override suspend fun emit(value: List<SearchKeyInfo>?) {
        // A key counts only if selected, and an initial key counts only when it is also a suggest
        // key. A null list gives false.
        val hasUserSelection = value != null &&
            value.any { it.isSelect && (!it.isInitialKey || it.isSuggestKey) }
        downstream.emit(viewModel.alwaysShowSearchButton || hasUserSelection)
    }
}
