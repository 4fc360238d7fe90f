package com.ss.ugc.android.editor.base.resource

/**
 * Stand-in for the video editor SDK's missing ResourceItem (outside code, not served by any
 * registry): one downloadable editor resource (effect, sticker, text style) by id, name and local
 * path, and a colour resource's RGBA.
 */
open class ResourceItem(
    var resourceId: String = "",
    var name: String = "",
    var path: String = ""
) {
    var color: MutableList<Float> = mutableListOf()
}
