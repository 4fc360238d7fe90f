/*
 * Exposes a flow of search key lists as a flow of selected-key count strings. Every emission
 * passes through SelectedKeyCountCollector on each collect.
 */
package com.norvitix.android.ui.activity.sr1.news.viewmodel

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper for selected key count.
 */
class SelectedKeyCountFlow<T : List<SearchKeyInfo>>(
    private val source: Flow<T>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(SelectedKeyCountCollector(collector))
    }
}
