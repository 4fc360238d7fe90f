/*
 * Opens the filter layer as a child fragment after a short pause. It sizes the layer from the app
 * bar's window position and passes the current filter bar and search options, but no location,
 * cuisine or dish data.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import com.norvitix.android.ui.activity.home.HomeActivity
import kotlinx.coroutines.delay

internal suspend fun HomeExploreEatWhereFragment.refreshFilterLayerDelayed() {
    delay(200)
    val filterBarPosition = IntArray(2)
    // With no binding the array stays zero. An app bar top of 300 plus a height of 120 gives a
    // viewPagerHeight of 420.
    eatWhereBinding?.appBar?.getLocationInWindow(filterBarPosition)
    HomeExploreEatWhereFilterLayerFragment.show(
        fragmentManager = childFragmentManager,
        filterBarData = ArrayList(viewModel().getFilterBarOptions() ?: emptyList()),
        hideAndSelectedSearchOptions = viewModel().getSearchOptions()?.let { ArrayList(it) },
        locationMeta = null,
        cuisineMeta = null,
        dishMeta = null,
        adapterPosition = filterType,
        optionType = "110_110",
        rootViewHeight = (activity as? HomeActivity)?.getCoordinatorHeight() ?: 0,
        viewPagerHeight = filterBarPosition[1] + (eatWhereBinding?.appBar?.height ?: 0),
        dismissListener = ::updateSearchKeys,
    ) {
        viewModel().setGeo(null)
    }
    isLoading = false
}
