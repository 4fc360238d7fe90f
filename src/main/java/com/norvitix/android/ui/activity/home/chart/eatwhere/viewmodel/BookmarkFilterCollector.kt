/*
 * Removes search keys against two view-model flags and forwards the kept keys to the view model's
 * filteredSearchKeys, emitting the result into a flow collector.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.viewmodel

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class BookmarkFilterCollector(
    private val model: HomeExploreEatWhereViewModel
) {
    suspend fun collect(collector: FlowCollector<List<SearchKeyInfo>>, keys: List<SearchKeyInfo>) {
        // Drops "bookmarkedOnly=" keys unless one of the two view-model flags allows them
        val filteredKeys = keys.filter { info ->
            HomeExploreEatWhereViewModel.isBookmarkedOnlyActive(model) ||
                HomeExploreEatWhereViewModel.isGuestMode(model) ||
                !info.searchKey.startsWith("bookmarkedOnly=", ignoreCase = true)
        }
        // Example: with both flags false, "BookmarkedOnly=1" is removed because the prefix check
        // ignores case; emitAll suspends until every resulting value is emitted.
        collector.emitAll(HomeExploreEatWhereViewModel.filteredSearchKeys(model, filteredKeys))
    }
}
