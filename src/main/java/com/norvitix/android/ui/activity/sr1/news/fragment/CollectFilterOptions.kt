/*
 * Collects filter option lists from the view model. An already showing filter layer gets its list
 * refreshed, and otherwise a new layer opens with copies of the favorite, option and
 * hidden-selected lists plus position and size values. Whatever the layer returns is passed to
 * consumeKeyInfo.
 */
package com.norvitix.android.ui.activity.sr1.news.fragment

import kotlinx.coroutines.flow.collectLatest
import unnamed.DisplayUtil

internal suspend fun NewsSr1Fragment.collectFilterOptions() {
  viewModel.filterOptions.collectLatest { filterOptions ->
    // An open filter layer is refreshed in place instead of being shown again
    if (NewsSr1FilterLayerFragment.isShowing(childFragmentManager)) {
      NewsSr1FilterLayerFragment.updateList(childFragmentManager)
    } else {
      // location[1] holds the container's top in window coordinates; with a null binding it stays
      // 0, so the last size argument falls back to 0.
      val location = IntArray(2)
      binding?.filterViewContainer?.getLocationInWindow(location)

      NewsSr1FilterLayerFragment.show(
        childFragmentManager,
        defaultFilterOptions = ArrayList(viewModel.favoriteFilterIdList),
        options = ArrayList(filterOptions.orEmpty()),
        hideAndSelectedOptions = ArrayList(viewModel.getCurrentHideAndSelectedOptions().orEmpty()),
        filterViewYOffset = filterViewYOffset(),
        filterViewWidth = DisplayUtil.getStatusBarHeight(activity) +
          (binding?.root?.height ?: 0),
        filterViewHeight = location[1] + (binding?.filterViewContainer?.height ?: 0)
      ) {
        viewModel.consumeKeyInfo(it)
      }
    }
  }
}
