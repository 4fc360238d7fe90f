package com.ss.ugc.android.editor.base.event

/**
 * Stand-in for the video editor SDK's missing TextOperationType (outside code, not served by any
 * registry): what was done to a text sticker from its panel or the preview.
 */
enum class TextOperationType { EDIT, DELETE_TEXT_STICKER }
