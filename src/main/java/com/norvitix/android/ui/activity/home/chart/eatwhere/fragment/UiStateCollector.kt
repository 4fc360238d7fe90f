package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import com.norvitix.android.ui.activity.home.chart.eatwhere.data.model.ExploreFilterLayerUiState
import unnamed.FilterLayerAdapter

/**
 * Collector responsible for processing UI state updates.
 */
class UiStateCollector(private val fragment: HomeExploreEatWhereFilterLayerFragment) {
    /**
     * Runs on each emission. Callbacks are skipped when the view model is null, and the list is
     * skipped unless the adapter is a FilterLayerAdapter.
     */
    fun collect(uiStates: List<ExploreFilterLayerUiState>) {
        // 1. Setup callbacks for view model updates
        fragment.parentViewModel?.onFilterChanged = FilterKeyUpdater(fragment)
        fragment.parentViewModel?.getSelectedKeysProvider = SelectedKeysProvider(fragment)

        // 2. Submit adapter list
        fragment.binding?.recyclerView?.adapter?.let {
            (it as? FilterLayerAdapter)?.submitList(uiStates)
        }
    }
}
