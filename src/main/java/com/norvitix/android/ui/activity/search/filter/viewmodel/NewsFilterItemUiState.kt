/*
 * Groups the news filter sections: highlights are a bare nullable list, while recent, keyword and
 * theme sections each wrap one.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

data class NewsFilterItemUiState(
    val newsFilterHighlightItemUiState: List<NewsFilterKeywordListItemUiState>?,
    val newsFilterRecentItemUiState: NewsFilterKeywordItemUiState?,
    val newsFilterKeywordItemUiState: NewsFilterKeywordItemUiState?,
    val newsFilterThemesItemUiState: NewsFilterKeywordItemUiState?
)
