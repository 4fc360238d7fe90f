/*
 * State for one category option: its name, selection flag and click action.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

data class FilterCategoryOptionListItemUiState(
    val name: String,
    val isSelect: Boolean,
    val onClick: () -> Unit
)
