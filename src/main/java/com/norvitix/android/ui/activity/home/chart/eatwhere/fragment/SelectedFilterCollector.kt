/*
 * Relays each emitted set of selected filter keys first to the view model's setSelectedKeys, then
 * to the fragment's onKeysSelected callback, which is skipped when null.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class SelectedFilterCollector(private val fragment: HomeExploreEatWhereFilterLayerFragment) {

    suspend fun CoroutineScope.observe() {
        fragment.filterViewModel.selectedFilterSearchKey.collectLatest { keys ->
            fragment.filterViewModel?.setSelectedKeys(keys)
            fragment.onKeysSelected?.invoke(keys)
        }
    }
}
