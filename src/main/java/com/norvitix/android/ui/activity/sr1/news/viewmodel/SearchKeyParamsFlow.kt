/*
 * Presents a flow of search-key lists as a flow of query-parameter maps; collecting it collects
 * the source through a SearchKeyParamsCollector.
 */
package com.norvitix.android.ui.activity.sr1.news.viewmodel

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchKeyParamsFlow(
    private val flow: Flow<List<SearchKeyInfo>?>
) : Flow<Map<String, String>?> {
    override suspend fun collect(collector: FlowCollector<Map<String, String>?>) {
        flow.collect(SearchKeyParamsCollector(collector))
    }
}
