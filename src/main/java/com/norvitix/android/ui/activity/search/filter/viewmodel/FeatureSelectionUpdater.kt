/*
 * Overwrites the view model's selected-filter state with the feature list it receives.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

import kotlinx.coroutines.flow.update

/**
 * Updates feature selection by replacing current selection.
 */
internal class FeatureSelectionUpdater(
    private val viewModel: FilterViewModel
) : (List<SearchKeyInfo>) -> Unit {
    
    override fun invoke(selectedItems: List<SearchKeyInfo>) {
        // Replaces rather than appends, and duplicates in the input are kept as given.
        viewModel._selectedFilterSearchKey.update { selectedItems }
    }
}
