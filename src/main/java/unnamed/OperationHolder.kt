/*
 * Wraps a single info sticker operation type in an object.
 */
package unnamed

import com.ss.ugc.android.editor.base.event.InfoStickerOperationType

class OperationHolder(
    val operation: InfoStickerOperationType
)
