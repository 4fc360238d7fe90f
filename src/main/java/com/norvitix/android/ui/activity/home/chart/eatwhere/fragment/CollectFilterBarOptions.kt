/*
 * Passes each filter bar list the view model emits to updateFilterBarOptions, and collectLatest
 * cancels an unfinished update when newer data arrives.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import kotlinx.coroutines.flow.collectLatest

internal suspend fun HomeExploreEatWhereFragment.collectFilterBarOptions() {
    viewModel().getFilterBarItems()
        .collectLatest { uiState ->
            updateFilterBarOptions(uiState)
        }
}
