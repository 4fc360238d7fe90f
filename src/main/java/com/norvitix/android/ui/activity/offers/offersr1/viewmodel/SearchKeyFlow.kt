/*
 * Maps a flow of search-key lists to a flow of query maps by collecting the source through
 * SearchKeyMapCollector. Null lists stay null.
 */
package com.norvitix.android.ui.activity.offers.offersr1.viewmodel

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SearchKeyFlow(
    private val source: Flow<List<SearchKeyInfo>?>
) : Flow<Map<String, String>?> {
    override suspend fun collect(collector: FlowCollector<Map<String, String>?>) {
        source.collect(SearchKeyMapCollector(collector))
    }
}
