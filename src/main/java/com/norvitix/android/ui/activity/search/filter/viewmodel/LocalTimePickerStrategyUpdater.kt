/*
 * Writes the given search keys into the view model's selection state, adding or dropping the
 * prepaid-menu-first key according to the value fixed at construction.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

import kotlinx.coroutines.flow.update
import unnamed.SearchKeyUtils

internal class LocalTimePickerStrategyUpdater(
    private val viewModel: FilterViewModel,
    private val bookWithPrepaidMenuFirst: String?
) : (List<SearchKeyInfo>) -> Unit {
    override fun invoke(searchKeyInfo: List<SearchKeyInfo>) {
        // The current state is ignored: each result is built from a fresh copy of the passed list.
        viewModel._selectedFilterSearchKey.update {
            // Sets the prepaid-menu key when a value is given, otherwise removes it
            if (!bookWithPrepaidMenuFirst.isNullOrEmpty()) {
                SearchKeyUtils.putSearchKey(searchKeyInfo.toMutableList(), "bookWithPrepaidMenuFirst", bookWithPrepaidMenuFirst, false, "")
            } else {
                SearchKeyUtils.removeSearchKey(searchKeyInfo.toMutableList(), "bookWithPrepaidMenuFirst")
            }
        }
    }
}
