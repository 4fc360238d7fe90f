package unnamed

import com.ss.ugc.android.editor.base.event.TextOperationType

/**
 * Stand-in for the video editor SDK's missing TextOperation (outside code, not served by any
 * registry): an operation on a text sticker.
 */
class TextOperation(val operationType: TextOperationType)
