/*
 * Returns the filter view model's selected keys as read at call time, fetched afresh on each call
 * rather than observed.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

/**
 * Provider for currently selected search keys.
 */
class SelectedKeysProvider(private val fragment: HomeExploreEatWhereFilterLayerFragment) : () -> List<SearchKeyInfo> {
    override fun invoke(): List<SearchKeyInfo> {
        return fragment.filterViewModel.selectedFilterSearchKey.value
    }
}
