/*
 * Sets the view model's shared selected-filter state to the list chosen for favorites.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

import kotlinx.coroutines.flow.update

/**
 * Updates favorites selection by replacing current selection.
 */
internal class FavoritesSelectionUpdater(
    private val viewModel: FilterViewModel
) : (List<SearchKeyInfo>) -> Unit {
    
    override fun invoke(selectedItems: List<SearchKeyInfo>) {
        // Whole-list replacement, so the prior selection is discarded.
        viewModel._selectedFilterSearchKey.update { selectedItems }
    }
}
