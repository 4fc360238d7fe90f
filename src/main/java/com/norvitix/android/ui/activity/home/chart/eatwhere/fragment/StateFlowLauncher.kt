package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the latest UI state from the view model.
 */
class StateFlowLauncher(private val fragment: HomeExploreEatWhereFilterLayerFragment) {
    suspend fun collect() {
        // collectLatest cancels unfinished handling of an older state when a newer one arrives.
        fragment.filterViewModel.uiState.collectLatest { uiStates ->
            val collector = UiStateCollector(fragment)
            // No state has been built yet while the value is null.
            collector.collect(uiStates ?: return@collectLatest)
        }
    }
}
