/*
 * Immutable state for one filter button; onClick carries its action, and isMore and expanded
 * default to false.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

data class FilterButtonUiState(
    val icon: String?,
    val name: CharSequence,
    val searchKey: String?,
    val isSelect: Boolean,
    val isMore: Boolean = false,
    val expanded: Boolean = false,
    val onClick: () -> Unit
)
