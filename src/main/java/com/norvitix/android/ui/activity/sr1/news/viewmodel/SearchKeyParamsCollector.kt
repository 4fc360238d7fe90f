/*
 * Turns each emitted list of search-key entries into query parameters and passes them to a
 * downstream collector.
 */
package com.norvitix.android.ui.activity.sr1.news.viewmodel

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

import kotlinx.coroutines.flow.FlowCollector

import unnamed.toQueryParams
import unnamed.toSearchKeyParams

class SearchKeyParamsCollector<T>(
    private val collector: FlowCollector<Map<String, String>?>
) : FlowCollector<T> {
    // Emits the selected keys (without bookmarkedOnly) as parameters without "status"; null for an empty list
    override suspend fun emit(value: T) {
        val list = (value as List<SearchKeyInfo>).filter { it.isSelect }
            .filterNot {
                it.searchKey.startsWith("bookmarkedOnly=", ignoreCase = true)
            }.takeIf { value.isNotEmpty() }
        val searchKeyInfos = if (list != null) {
            toSearchKeyParams(list)?.filter {
                !it.key.equals("status", ignoreCase = true)
            }?.toQueryParams()
        } else null
        // Null is also passed on when toSearchKeyParams returns null.
        collector.emit(searchKeyInfos)
    }
}
