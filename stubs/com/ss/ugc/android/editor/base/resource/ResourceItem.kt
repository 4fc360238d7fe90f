package com.ss.ugc.android.editor.base.resource

/**
 * Stand-in for the video editor SDK's missing ResourceItem (outside code, not served by any
 * registry): one downloadable editor resource (effect, sticker, text style) by id, name and local
 * path, its icon, a colour resource's RGBA and a text style's colours.
 */
open class ResourceItem(
    var resourceId: String = "",
    var name: String = "",
    var path: String = ""
) {
    var color: MutableList<Float> = mutableListOf()
    var icon: String = ""
    var style: StyleBean? = null

    /** A text style's RGBA colours (no shadow colour: the style has no shadow). */
    class StyleBean(
        val textColor: List<Float>,
        val outlineColor: List<Float>,
        val backgroundColor: List<Float>,
        val shadowColor: List<Float>? = null
    )
}
