/*
 * Wraps one nullable list of keyword items as a single filter section.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

data class NewsFilterKeywordItemUiState(
    val item: List<NewsFilterKeywordListItemUiState>?
)
