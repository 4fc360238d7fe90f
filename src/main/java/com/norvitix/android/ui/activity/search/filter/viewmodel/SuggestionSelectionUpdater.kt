/*
 * Overwrites the shared selected-search-key state with the chosen suggestions; the previous value
 * is not merged in.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

import kotlinx.coroutines.flow.update

internal class SuggestionSelectionUpdater(
    private val viewModel: FilterViewModel
) : (List<SearchKeyInfo>) -> Unit {
    override fun invoke(selectedSuggestion: List<SearchKeyInfo>) {
        viewModel._selectedFilterSearchKey.update { selectedSuggestion }
    }

}
