package com.norvitix.android.ui.activity.sr1.news.fragment

import unnamed.SearchKeyAdapter

/**
 * The filter chips follow the view model's filter bar items.
 */
internal suspend fun collectKeyState(fragment: NewsSr1Fragment) {
    fragment.viewModel.filterBarItems.collect { items ->
        (fragment.binding?.keyRecyclerView?.adapter as? SearchKeyAdapter)?.submitList(items.orEmpty())
    }
}

/**
 * A tapped chip's options open the filter layer under the filter bar, as the eat-where page
 * places its layer; the keys it confirms become the selected search keys.
 */
internal suspend fun collectFilterState(fragment: NewsSr1Fragment) {
    fragment.viewModel.filterSelection.collect { options ->
        // Window coordinates; zeros when there is no binding.
        val location = IntArray(2)
        fragment.binding?.filterViewContainer?.getLocationInWindow(location)
        NewsSr1FilterLayerFragment.show(
            fragment.childFragmentManager,
            ArrayList(fragment.viewModel.getCurrentSearchKeys()),
            ArrayList(options.orEmpty()),
            fragment.viewModel.getCurrentHideAndSelectedOptions()?.let { ArrayList(it) },
            fragment.adapter.itemCount,
            fragment.binding?.root?.height ?: 0,
            location[1] + (fragment.binding?.filterViewContainer?.height ?: 0)
        ) { keys -> fragment.viewModel.updateSelectedSearchKeys(keys) }
    }
}
