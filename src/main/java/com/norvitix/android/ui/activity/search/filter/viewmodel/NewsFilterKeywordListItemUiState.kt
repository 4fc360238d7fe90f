/*
 * Describes one tappable keyword entry; every field except onClick has a default, so callers must
 * always supply the click handler.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

import com.norvitix.android.R

data class NewsFilterKeywordListItemUiState(
    val icon: String? = null,
    val title: String = "",
    val searchKey: String? = null,
    val isSelected: Boolean = false,
    val isMore: Boolean = false,
    val textStyle: Int = R.style.BGY16N,
    val onClick: () -> Unit
)
