/*
 * Replaces the view model's shared selected-filter state with whatever list a distance pick
 * supplies.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

import kotlinx.coroutines.flow.update

/**
 * Updates distance selection by replacing current selection.
 */
internal class DistanceSelectionUpdater(
    private val viewModel: FilterViewModel
) : (List<SearchKeyInfo>) -> Unit {
    
    override fun invoke(selectedItems: List<SearchKeyInfo>) {
        // Earlier keys are dropped, not merged, and an empty list leaves the selection empty.
        viewModel._selectedFilterSearchKey.update { selectedItems }
    }
}
