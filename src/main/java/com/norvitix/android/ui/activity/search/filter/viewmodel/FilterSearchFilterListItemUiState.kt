/*
 * Immutable row state for one filter list entry, carrying its own click handler.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

data class FilterSearchFilterListItemUiState(
    val name: String,
    val searchKey: String,
    val isEnable: Boolean,
    val isSelect: Boolean,
    val onClick: () -> Unit,
)
