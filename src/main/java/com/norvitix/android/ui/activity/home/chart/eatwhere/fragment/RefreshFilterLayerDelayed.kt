package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import com.norvitix.android.ui.activity.home.HomeActivity
import kotlinx.coroutines.delay

internal suspend fun HomeExploreEatWhereFragment.refreshFilterLayerDelayed() {
    // This is the same 200 ms wait as the first show. If cancelled here, loading stays on.
    delay(200)
    val filterBarPosition = IntArray(2)
    eatWhereBinding?.appBar?.getLocationInWindow(filterBarPosition)
    HomeExploreEatWhereFilterLayerFragment.show(
        fm = childFragmentManager,
        filterOptions = ArrayList(viewModel().filterBarOptions() ?: emptyList()),
        selectedFilter = viewModel().selectedOptions()?.let { ArrayList(it) },
        filterOptionsMap = null,
        filterBarSeparators = null,
        filterBarHolders = null,
        filterLayerId = filterLayerId(),
        targetKey = "110_110",
        searchMode = (activity as? HomeActivity)?.currentSearchMode() ?: 0,
        layerTopY = filterBarPosition[1] + (eatWhereBinding?.appBar?.height ?: 0),
        onDismissed = onDismiss(),
    ) {
        viewModel().resetFilter(null)
    }
    setLoading(false)
}
