package com.norvitix.android.ui.activity.search.filter.fragment

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the ViewModel's UI state list, handling only the latest value.
 */
internal class UiStateCollector(private val fragment: FilterFragment) {

    suspend fun collect() {
        // collectLatest cancels an unfinished UiStateHandler call when a newer state arrives.
        fragment.filterViewModel.uiStateList.collectLatest(
            UiStateHandler(fragment)
        )
    }
}
