/*
 * Wraps local sticker entries in one list, empty by default.
 */
package com.volcengine.ck.res.bean

data class LocalStickerList(
    val stickers: List<LocalStickerItem> = emptyList()
)
