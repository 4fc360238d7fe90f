/*
 * Overwrites the view model's selected search keys with the soup choices given, discarding
 * whatever was held before.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

import kotlinx.coroutines.flow.update

internal class SoupSelectionUpdater(
    private val viewModel: FilterViewModel
) : (List<SearchKeyInfo>) -> Unit {
    override fun invoke(selectedSoups: List<SearchKeyInfo>) {
        viewModel._selectedFilterSearchKey.update { selectedSoups }
    }

}
