/*
 * Holds an ordered list of filter button states plus an optional title.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

data class FilterButtonListUiState(
    val uiStateList: List<FilterButtonUiState>,
    val title: String? = null
)
