package com.ss.ugc.android.editor.core.listener

/** The editor's actions, each named in the undo history by its nameId (missing in the tree, written from its caller CoordinateFragment). */
enum class ActionType {
    MOVE_CANVAS;

    val nameId: String get() = name
}
