/*
 * Waits until the host's search query flow has been quiet for 300 ms, then passes the latest query
 * to a new EatWhereDebouncedSearchCollector. A newer query cancels the previous hand-off if it is
 * still suspended.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

internal class EatWhereSearchFlowCollector(private val host: HomeExploreEatWhereFragment) {

    suspend fun run(scope: CoroutineScope) {
        host.searchStateHolder().queryFlow()
            .debounce(300L)
            .collectLatest { query ->
                EatWhereDebouncedSearchCollector(host).collect(query)
            }
    }
}
