/*
 * Bundles a sticker panel key with its in, out and loop animation category keys.
 */
package com.ss.ugc.android.editor.base.resource.base

data class StickerAnimationResConfig(
    val panel: String,
    val categoryIn: String,
    val categoryOut: String,
    val categoryLoop: String
)
