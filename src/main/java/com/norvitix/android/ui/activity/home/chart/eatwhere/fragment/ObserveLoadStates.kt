package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import kotlinx.coroutines.flow.collectLatest
import unnamed.mergedLoadStates

/**
 * Observes the paging adapter's load states and delegates handling to [handleLoadStates].
 */
internal suspend fun observeLoadStates(fragment: HomeExploreEatWhereFragment) {
    // collectLatest cancels the handler still running for an earlier state, including its delay.
    mergedLoadStates(fragment.pagingAdapter.loadStateFlow)
        .collectLatest { states ->
            handleLoadStates(fragment, states)
        }
}
