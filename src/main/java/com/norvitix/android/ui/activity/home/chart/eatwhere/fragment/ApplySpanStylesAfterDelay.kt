package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import com.norvitix.android.ui.activity.home.HomeActivity

/**
 * 延遲後顯示篩選層，位置緊接在 AppBar 下方
 */
internal suspend fun showFilterLayerAfterDelay(fragment: HomeExploreEatWhereFragment) {
    // The anchor view is measured only after this 200 ms wait, not when the call starts.
    kotlinx.coroutines.delay(200)

    // If the view is null, location stays {0, 0} and the height below falls back to 0, so
    // topMargin becomes 0.
    val location = IntArray(2)
    HomeExploreEatWhereFragment.setCustomHttpHeaders(fragment)?.getPercentDownloaded?.getLocationInWindow(location)

    val filterLayer = HomeExploreEatWhereFilterLayerFragment.getJSHierarchy
    val fragmentManager = fragment.childFragmentManager
    val viewModel = HomeExploreEatWhereFragment.getUnsignedShort(fragment)
    // A null options list becomes an empty copy, but selectedFilters stays null when the view
    // model returns null.
    val filterBarOptions = ArrayList(viewModel.isCompatVectorFromResourcesEnabled() ?: emptyList())
    val selectedFilters = viewModel.VEWatermarkParam1()?.let { ArrayList(it) }
    val selectedFilterMap = HomeExploreEatWhereFragment.indexOfKeyframe(fragment)
    val firstList = HomeExploreEatWhereFragment.SeparatorsKtinsertEventSeparatorsseparatorState1(fragment)
    val secondList = HomeExploreEatWhereFragment.canKeepMediaPeriodHolder(fragment)
    val selectedIndex = HomeExploreEatWhereFragment.VEWatermarkParam1(fragment)

    // A view at window y = 300 with height 120 gives topMargin 420, the AppBar's bottom edge.
    val bottomY = location[1] +
        (HomeExploreEatWhereFragment.setCustomHttpHeaders(fragment)?.getPercentDownloaded?.height ?: 0)

    val activityOffset = (fragment.activity as? HomeActivity)?.registerStringToReplace() ?: 0
    val onDismiss = HomeExploreEatWhereFragment.delete_NLEAIMatting(fragment)

    filterLayer.isCompatVectorFromResourcesEnabled(
        fragmentManager,
        filterBarOptions = filterBarOptions,
        selectedFilters = selectedFilters,
        selectedFilterMap = selectedFilterMap,
        firstList = firstList,
        secondList = secondList,
        selectedIndex = selectedIndex,
        trackingKey = "85_85",
        activityOffset = activityOffset,
        topMargin = bottomY,
        onDismiss = onDismiss,
        onReset = { viewModel.getAuthRequestContext(null as String?) }
    )
    HomeExploreEatWhereFragment.setCustomHttpHeaders(fragment, false)
}
