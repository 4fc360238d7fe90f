/*
 * Groups stickers under one page title, with an empty list by default.
 */
package com.volcengine.ck.res.bean

data class StickerPageInfo(
    var title: String = "",
    var list: List<StickerItem> = emptyList(),
)
