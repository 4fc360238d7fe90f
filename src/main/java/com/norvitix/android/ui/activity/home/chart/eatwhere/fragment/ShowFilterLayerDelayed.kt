/*
 * Opens the filter layer as a child fragment after a short pause, like the refresh path. It also
 * passes the district landmark map and both cuisine levels, with option type 109_109.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import com.norvitix.android.ui.activity.home.HomeActivity
import kotlinx.coroutines.delay

internal suspend fun HomeExploreEatWhereFragment.showFilterLayerDelayed() {
    delay(200)
    val filterBarPosition = IntArray(2)
    // viewPagerHeight is the app bar's bottom edge in window coordinates. With no binding, both
    // parts fall back to 0.
    eatWhereBinding?.appBar?.getLocationInWindow(filterBarPosition)
    HomeExploreEatWhereFilterLayerFragment.show(
        fragmentManager = childFragmentManager,
        filterBarData = ArrayList(viewModel().getFilterBarOptions() ?: emptyList()),
        hideAndSelectedSearchOptions = viewModel().getSearchOptions()?.let { ArrayList(it) },
        locationMeta = districtLandmarkMap,
        cuisineMeta = firstLevelCuisines,
        dishMeta = secondLevelCuisines,
        adapterPosition = filterType,
        optionType = "109_109",
        rootViewHeight = (activity as? HomeActivity)?.getCoordinatorHeight() ?: 0,
        viewPagerHeight = filterBarPosition[1] + (eatWhereBinding?.appBar?.height ?: 0),
        dismissListener = ::updateSearchKeys,
    ) {
        viewModel().setGeo(null)
    }
    isLoading = false
}
