/*
 * Replaces the view model's selected search keys wholesale with the sort choices passed in,
 * dropping the prior value.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

import kotlinx.coroutines.flow.update

internal class SortSelectionUpdater(
    private val viewModel: FilterViewModel
) : (List<SearchKeyInfo>) -> Unit {
    override fun invoke(selectedSorts: List<SearchKeyInfo>) {
        viewModel._selectedFilterSearchKey.update { selectedSorts }
    }
}
