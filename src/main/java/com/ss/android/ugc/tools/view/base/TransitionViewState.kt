package com.ss.android.ugc.tools.view.base

/**
 * Where a view with a show/hide transition is.
 */
enum class TransitionViewState {
    PRE_SHOW,
    SHOWN,
    PRE_HIDE,
    HIDDEN
}
