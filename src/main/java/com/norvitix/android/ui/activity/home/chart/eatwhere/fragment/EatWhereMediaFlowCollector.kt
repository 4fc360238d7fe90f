/*
 * Waits until the view model's resultFlowSecond has been quiet for 300 ms, then opens the latest
 * value with a new EatWhereMediaOpener. collectLatest cancels an open that is still suspended when
 * a newer value arrives.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

internal class EatWhereMediaFlowCollector(private val host: HomeExploreEatWhereFragment) {

    suspend fun run(scope: CoroutineScope) {
        host.eatWhereViewModel.resultFlowSecond
            .debounce(300L)
            .collectLatest { result ->
                EatWhereMediaOpener(host).open(result)
            }
    }
}
