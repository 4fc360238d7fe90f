package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

/**
 * Passes the filter bar options and search options from the view model's duration flow,
 * debounced by 300 ms, back to the fragment.
 */
internal class DebouncedDurationCollector(private val fragment: HomeExploreEatWhereFragment) {

    suspend fun collect() {
        // A null info clears both options, since null is passed for each.
        fragment.eatWhereViewModel
            .getFilterBarState()
            .debounce(300)
            .collectLatest { info ->
                fragment.onFilterBarDataLoaded(
                    false,
                    info?.first,
                    info?.second,
                    null
                )
            }
    }
}
