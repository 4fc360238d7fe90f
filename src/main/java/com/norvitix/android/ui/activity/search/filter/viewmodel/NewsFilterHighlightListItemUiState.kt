/*
 * Holds display data and a click callback for one highlight filter list item.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

data class NewsFilterHighlightListItemUiState(
    val icon: String? = null,
    val searchKey: String? = null,
    val isSelected: Boolean,
    val title: String,
    val onClick: () -> Unit
)
