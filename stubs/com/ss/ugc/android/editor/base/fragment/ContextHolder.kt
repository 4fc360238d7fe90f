package com.ss.ugc.android.editor.base.fragment

/**
 * Stand-in for the video editor SDK's missing ContextHolder of its undo/redo dialogs (outside code,
 * not served by any registry; written from unnamed.BaseUndoRedoDialog): what the dialog shows of the
 * editor, brought up to date after each undo or redo that succeeds.
 */
interface ContextHolder {
    fun refresh()
}
