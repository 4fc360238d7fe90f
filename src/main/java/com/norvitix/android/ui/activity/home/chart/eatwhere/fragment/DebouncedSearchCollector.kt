package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

/**
 * Collects the fragment's query flow, debounced by one second. A new value
 * cancels the search action still running for the previous one.
 */
class DebouncedSearchCollector(
    private val fragment: HomeExploreEatWhereFragment,
) {
    suspend fun collect() {
        with(fragment) {
            // Only a query left unchanged for 1000 ms reaches searchCollector, and collectLatest
            // cancels the previous run.
            stringEvents.debounce(1000L).collectLatest { EatWhereDebouncedSearchCollector(this).collect(it) }
        }
    }
}
