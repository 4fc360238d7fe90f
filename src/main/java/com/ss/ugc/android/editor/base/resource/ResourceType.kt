/*
 * Holds the business-type strings that tag resources, such as effect, sticker, filter or font
 * (SOUNDTONE is "tone"), plus an enum of gameplay kinds.
 */
package com.ss.ugc.android.editor.base.resource

/**
 * 资源的businessType
 */
class ResourceType {
    companion object {
        const val EFFECT = "effect"

        const val TRANSITION = "transition"
        const val STICKER = "sticker"
        const val FILTER = "filter"

        const val FONT = "font"

        const val SOUNDTONE = "tone"
    }

    enum class GamePlayType {
        UNKNOWN, _3D, SILKY_SPEED
    }
}
