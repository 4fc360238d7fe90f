/*
 * Pushes each search count from the fragment's filter view model into its result-count view;
 * collectLatest cancels an unfinished update once a newer count arrives.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import unnamed.ResultCountUpdater

class SearchCountCollector(private val fragment: HomeExploreEatWhereFilterLayerFragment) {

    suspend fun CoroutineScope.observe() {
        fragment.filterViewModel.searchCount.collectLatest {
            ResultCountUpdater.updateResultCount(fragment.resultCountHolder?.countView, it)
        }
    }
}
