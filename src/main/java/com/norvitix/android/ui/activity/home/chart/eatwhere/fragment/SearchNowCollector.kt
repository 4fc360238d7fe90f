/*
 * Hands each searchNow value to a new ClickTrigger built for the fragment; a newer value cancels a
 * trigger still running.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class SearchNowCollector(private val fragment: HomeExploreEatWhereFilterLayerFragment) {

    suspend fun CoroutineScope.observe() {
        fragment.filterViewModel.searchNow.collectLatest { ClickTrigger(fragment).trigger(it) }
    }
}
