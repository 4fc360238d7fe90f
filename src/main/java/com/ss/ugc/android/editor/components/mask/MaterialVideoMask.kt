/*
 * Maps a text name to one of the mask resource kinds, ignoring letter case, and gives NONE for any
 * unrecognised name.
 */
package com.ss.ugc.android.editor.components.mask

import java.util.Locale

class MaterialVideoMask {
    enum class ResourceType {
        NONE,
        LINE,
        MIRROR,
        CIRCLE,
        RECTANGLE,
        GEOMETRIC_SHAPE;

        companion object {
            fun fromString(string: String): ResourceType {
                // Locale.ROOT keeps uppercasing the same on every device locale, so "circle"
                // becomes CIRCLE, while "oval" reaches else and yields NONE.
                return when (string.uppercase(Locale.ROOT)) {
                    "LINE" -> LINE
                    "MIRROR" -> MIRROR
                    "CIRCLE" -> CIRCLE
                    "RECTANGLE" -> RECTANGLE
                    "GEOMETRIC_SHAPE" -> GEOMETRIC_SHAPE
                    else -> NONE
                }
            }
        }
    }
}
