package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import kotlinx.coroutines.flow.collectLatest
import unnamed.LoadStateFlows

/**
 * Observes the paging adapter's load states and delegates handling to [handleLoadStates].
 */
internal suspend fun observeLoadStates(fragment: HomeExploreEatWhereFragment) {
    // collectLatest cancels the handler still running for an earlier state, including its delay.
    LoadStateFlows.mapLoadStates(fragment.pagingAdapter.loadStateFlow)
        .collectLatest { states ->
            handleLoadStates(fragment, states)
        }
}
