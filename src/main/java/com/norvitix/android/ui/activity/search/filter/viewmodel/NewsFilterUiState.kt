package com.norvitix.android.ui.activity.search.filter.viewmodel

/** The loading state of the news filter: loading, or loaded with or without results. */
sealed class NewsFilterUiState {
    object Loading : NewsFilterUiState()

    object ShowEmptyView : NewsFilterUiState()

    object HideEmptyView : NewsFilterUiState()
}
