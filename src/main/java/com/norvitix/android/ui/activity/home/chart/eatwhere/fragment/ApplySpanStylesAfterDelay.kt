/*
 * Waits briefly, then opens the filter layer as a child fragment placed under the app bar. It
 * passes in the view model's filter data and the fragment's location and cuisine lists. It also
 * wires updateSearchKeys as the dismiss listener and clears the view model's geo value on dismiss.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import com.norvitix.android.ui.activity.home.HomeActivity

/**
 * 延遲後顯示篩選層，位置緊接在 AppBar 下方
 */
internal suspend fun showFilterLayerAfterDelay(fragment: HomeExploreEatWhereFragment) {
    // The 200 ms pause comes before the app bar is measured, so its window position is read after
    // the wait.
    kotlinx.coroutines.delay(200)

    val location = IntArray(2)
    // If the binding or app bar is null, location stays [0, 0].
    fragment.eatWhereBinding?.appBar?.getLocationInWindow(location)

    val fragmentManager = fragment.childFragmentManager
    val viewModel = fragment.viewModel()
    // A null option list becomes an empty copy, while null search options stay null.
    val filterBarOptions = ArrayList(viewModel.getFilterBarOptions() ?: emptyList())
    val selectedFilters = viewModel.getSearchOptions()?.let { ArrayList(it) }
    val selectedFilterMap = fragment.districtLandmarkMap
    val firstList = fragment.firstLevelCuisines
    val secondList = fragment.secondLevelCuisines
    val selectedIndex = fragment.filterType

    // Example: app bar top at y=120 with height 56 gives bottomY 176, passed on as
    // viewPagerHeight.
    val bottomY = location[1] +
        (fragment.eatWhereBinding?.appBar?.height ?: 0)

    val activityOffset = (fragment.activity as? HomeActivity)?.getCoordinatorHeight() ?: 0
    val onDismiss = fragment::updateSearchKeys

    HomeExploreEatWhereFilterLayerFragment.show(
        fragmentManager = fragmentManager,
        filterBarData = filterBarOptions,
        hideAndSelectedSearchOptions = selectedFilters,
        locationMeta = selectedFilterMap,
        cuisineMeta = firstList,
        dishMeta = secondList,
        adapterPosition = selectedIndex,
        optionType = "85_85",
        rootViewHeight = activityOffset,
        viewPagerHeight = bottomY,
        dismissListener = onDismiss,
        onDismissAction = { viewModel.setGeo(null) }
    )
    // isLoading is cleared only after show is called.
    fragment.isLoading = false
}
