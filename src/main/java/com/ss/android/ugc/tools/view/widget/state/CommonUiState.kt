package com.ss.android.ugc.tools.view.widget.state

/**
 * What a list or page shows: its content (NONE), a loading, empty or error state.
 */
enum class CommonUiState {
    NONE,
    LOADING,
    EMPTY,
    ERROR
}
