/*
 * Sets the view model's selected search keys to the given time choices, replacing the prior list
 * outright.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

import kotlinx.coroutines.flow.update

internal class TimeSelectionUpdater(
    private val viewModel: FilterViewModel
) : (List<SearchKeyInfo>) -> Unit {
    override fun invoke(selectedTimes: List<SearchKeyInfo>) {
        viewModel._selectedFilterSearchKey.update { selectedTimes }
    }

}
