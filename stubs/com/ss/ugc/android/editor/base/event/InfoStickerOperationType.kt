package com.ss.ugc.android.editor.base.event

/**
 * Stand-in for the video editor SDK's missing InfoStickerOperationType (outside code, not served by
 * any registry): what was done to an info sticker on the preview.
 */
enum class InfoStickerOperationType { DELETE }
