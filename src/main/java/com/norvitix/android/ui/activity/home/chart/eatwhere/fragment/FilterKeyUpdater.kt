/*
 * Forwards each changed list of search keys, unaltered, to the fragment's filter view model as its
 * selected filter keys.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

/**
 * Updater for filter keys when changed.
 */
class FilterKeyUpdater(private val fragment: HomeExploreEatWhereFilterLayerFragment) : (List<SearchKeyInfo>) -> Unit {
    override fun invoke(keys: List<SearchKeyInfo>) {
        fragment.filterViewModel.updateSelectedFilterSearchKey(keys)
    }
}
