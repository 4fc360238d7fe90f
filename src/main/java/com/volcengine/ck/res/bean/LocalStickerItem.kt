/*
 * Describes one local sticker by five text fields, each defaulting to empty.
 */
package com.volcengine.ck.res.bean

data class LocalStickerItem(
    val name: String = "",
    val tips: String = "",
    val path: String = "",
    val icon: String = "",
    val tag: String = ""
)
