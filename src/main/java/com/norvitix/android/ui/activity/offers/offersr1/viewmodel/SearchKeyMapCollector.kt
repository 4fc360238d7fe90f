/*
 * Turns a search-key list into query parameters. It keeps selected keys, drops those starting with
 * "bookmarkedOnly=" in any letter case, builds a map from the key strings with SearchKeyUtils, and
 * removes any "status" entry regardless of case.
 */
package com.norvitix.android.ui.activity.offers.offersr1.viewmodel

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import kotlinx.coroutines.flow.FlowCollector
import unnamed.SearchKeyUtils

internal class SearchKeyMapCollector(
    private val collector: FlowCollector<Map<String, String>?>
) : FlowCollector<List<SearchKeyInfo>?> {
    override suspend fun emit(value: List<SearchKeyInfo>?) {
        val mapped = value
            ?.filter(SearchKeyInfo::isSelect)
            ?.filter { !it.searchKey.startsWith("bookmarkedOnly=", ignoreCase = true) }
            ?.let { keys -> SearchKeyUtils.setCustomHttpHeaders(keys.map { it.searchKey }) }
            ?.filterKeys { !it.equals("status", ignoreCase = true) }

        // A null list is emitted as null, and an empty selection still yields whatever map
        // SearchKeyUtils builds.
        collector.emit(mapped)
    }
}
