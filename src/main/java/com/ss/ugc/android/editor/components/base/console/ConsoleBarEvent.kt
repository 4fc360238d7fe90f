/*
 * Enumerates console bar events, such as undo, redo, play, pause and key frame.
 */
package com.ss.ugc.android.editor.components.base.console

enum class ConsoleBarEvent {
    UNDO,
    REDO,
    PLAY,
    PAUSE,
    FULL_SCREEN,
    EXCEED_LIMIT,
    CLICK_EXCEED_LIMIT_HINT,
    KEY_FRAME
}
