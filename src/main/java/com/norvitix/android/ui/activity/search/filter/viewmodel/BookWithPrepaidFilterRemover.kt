package com.norvitix.android.ui.activity.search.filter.viewmodel

import kotlinx.coroutines.flow.update

/**
 * Replaces the selection with the given items, leaving out those whose key
 * starts with bookWithPrepaidMenuFirst.
 */
internal class BookWithPrepaidFilterRemover(
    private val viewModel: FilterViewModel
) : (List<SearchKeyInfo>) -> Unit {
    
    override fun invoke(items: List<SearchKeyInfo>) {
        viewModel._selectedFilterSearchKey.update {
            // Case is ignored, so an upper-case key with this prefix is dropped too; the previous
            // selection is discarded.
            items.filterNot { it.searchKey.startsWith("bookWithPrepaidMenuFirst", ignoreCase = true) }
        }
    }
}
