package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import com.norvitix.android.ui.activity.home.HomeActivity
import kotlinx.coroutines.delay

internal suspend fun HomeExploreEatWhereFragment.showFilterLayerDelayed() {
    // If cancelled during this wait, no layer is shown and loading stays on.
    delay(200)
    val filterBarPosition = IntArray(2)
    // Fills [x, y]. The array stays zeros when there is no binding.
    eatWhereBinding?.appBar?.getLocationInWindow(filterBarPosition)
    HomeExploreEatWhereFilterLayerFragment.show(
        fm = childFragmentManager,
        filterOptions = ArrayList(viewModel().filterBarOptions() ?: emptyList()),
        selectedFilter = viewModel().selectedOptions()?.let { ArrayList(it) },
        filterOptionsMap = optionsMap(),
        filterBarSeparators = separators(),
        filterBarHolders = keptHolders(),
        filterLayerId = filterLayerId(),
        targetKey = "109_109",
        searchMode = (activity as? HomeActivity)?.currentSearchMode() ?: 0,
        layerTopY = filterBarPosition[1] + (eatWhereBinding?.appBar?.height ?: 0),
        onDismissed = onDismiss(),
    ) {
        viewModel().resetFilter(null)
    }
    setLoading(false)
}
