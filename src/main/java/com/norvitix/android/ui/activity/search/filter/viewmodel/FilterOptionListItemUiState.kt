/*
 * Immutable row state for one filter option, carrying its own click handler.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

data class FilterOptionListItemUiState(
    val name: String,
    val searchKey: String,
    val isSelect: Boolean,
    val isEnable: Boolean,
    val isPopular: Boolean,
    val onClick: () -> Unit,
)
