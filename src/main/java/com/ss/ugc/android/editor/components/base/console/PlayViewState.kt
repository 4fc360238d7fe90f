/*
 * Enumerates the two states of a play view: play or pause.
 */
package com.ss.ugc.android.editor.components.base.console

enum class PlayViewState {
    PLAY,
    PAUSE
}
