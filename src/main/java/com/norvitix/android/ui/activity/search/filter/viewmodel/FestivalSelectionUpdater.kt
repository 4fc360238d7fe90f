/*
 * Puts the given festival selection into the view model's shared selected-filter state in place of
 * the old one.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

import kotlinx.coroutines.flow.update

/**
 * Updates festival selection by replacing current selection.
 */
internal class FestivalSelectionUpdater(
    private val viewModel: FilterViewModel
) : (List<SearchKeyInfo>) -> Unit {
    
    override fun invoke(selectedItems: List<SearchKeyInfo>) {
        viewModel._selectedFilterSearchKey.update { selectedItems }
    }
}
