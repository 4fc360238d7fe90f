package com.ss.ugc.android.editor.core.listener

/**
 * Stand-in for the video editor SDK's missing Operation (outside code, not served by any registry):
 * the history operation an undo/redo listener is told about.
 */
enum class Operation { UNDO, REDO }
