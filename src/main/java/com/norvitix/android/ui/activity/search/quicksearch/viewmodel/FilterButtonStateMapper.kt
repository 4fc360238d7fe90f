/*
 * Maps one SearchKeyInfo to the UI state of its filter button: it copies the name and key, asks a
 * dispatch call whether the key is in the current selection, and attaches a
 * FilterButtonClickLambda as the click handler.
 */
package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterButtonUiState
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import unnamed.SearchKeyUtils

internal class FilterButtonStateMapper(
    private val model: QuickSearchViewModel,
) : (SearchKeyInfo) -> FilterButtonUiState {

    override fun invoke(info: SearchKeyInfo): FilterButtonUiState {
        val name: CharSequence = info.name
        val searchKey: String = info.searchKey
        // Whether this key is in the current selection
        val isSelected = SearchKeyUtils.dispatch(
            arrayOf<Any?>(
                QuickSearchViewModel.getSelectedSearchKeysState(this.model).value,
                info.searchKey,
            ),
            1305772743,
            -1305772741,
            System.currentTimeMillis().toInt(),
        ) as Boolean
        // Each mapped key gets its own click object, which captures this info, so a click always
        // acts on that button's key.
        val onClick: () -> Unit = FilterButtonClickLambda(this.model, info)
        return FilterButtonUiState(
            null,
            name,
            searchKey,
            isSelected,
            false,
            onClick = onClick,
        )
    }
}
