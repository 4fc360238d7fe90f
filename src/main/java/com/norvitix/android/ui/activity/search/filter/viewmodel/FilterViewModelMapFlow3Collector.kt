/*
 * For each key list, shows the loading view, stores the list in the view model's handle, resolves
 * a count, hides loading, then emits that count downstream.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

import kotlinx.coroutines.flow.FlowCollector

import unnamed.SearchCountRepository
import unnamed.SearchKeyUtils

class FilterViewModelMapFlow3Collector(
    private val downstream: FlowCollector<Int?>,
    private val viewModel: FilterViewModel
) : FlowCollector<List<SearchKeyInfo>?> {

    // Fetches the result count for the selected keys while the loading view is shown;
    // emits -1 when nothing is selected.
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: List<SearchKeyInfo>?) {
        viewModel._showLoadingView.emit(true)
        viewModel.handle.set("searchKey", value)
        // An empty or all-unselected list gives -1 without a repository call; a null list gives
        // null.
        val count: Int? = if (value != null && value.none { it.isSelect }) {
            -1
        } else if (value == null) {
            null
        } else {
            val repository: SearchCountRepository = viewModel.searchCountRepository
            // Only selected keys go into addSearchKey, along with the "rows" and "20" arguments;
            // the result is cast back to a key list.
            val searchKeys = SearchKeyUtils.addSearchKey(
                arrayOf<Any?>(value.filter { it.isSelect }.toMutableList(), "rows", "20", false, "", 4, null),
                57188814, -57188804, 4
            ) as List<SearchKeyInfo>
            val params = SearchKeyUtils.toSearchParams(searchKeys.map { it.searchKey }, false, 1, null)
            repository.getCount(params)
        }
        // Loading is hidden before the downstream emit on every path, including -1 and null.
        viewModel._showLoadingView.emit(false)
        downstream.emit(count)
    }
}
