package unnamed

import com.ss.ugc.android.editor.base.event.InfoStickerOperationType

/**
 * Stand-in for the video editor SDK's missing InfoStickerOperationEvent (outside code, not served
 * by any registry): an operation on an info sticker.
 */
class InfoStickerOperationEvent(val operation: InfoStickerOperationType)
