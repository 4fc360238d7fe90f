/*
 * Enumerates three sticker categories that carry no values or behavior.
 */
package com.ss.ugc.android.editor.core

enum class NLEStickerType {
    FLOWER,
    FONT,
    // 模板
    TEMPLATE
}
