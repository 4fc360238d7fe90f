/*
 * Maps animation direction strings to enum constants, and each constant carries a numeric preview
 * mode.
 */
package com.ss.ugc.android.editor.core

enum class AnimationType(val strValue: String, val previewMode: Int) {
    TYPE_IN("in", 1),
    TYPE_OUT("out", 2),
    TYPE_ALL("combine", 3);

    companion object {
        /**
         * Any unmatched string falls back to TYPE_IN, so "IN" or "" yields TYPE_IN.
         */
        fun fromStrValue(value: String): AnimationType {
            return when (value) {
                "in" -> TYPE_IN
                "out" -> TYPE_OUT
                "combine" -> TYPE_ALL
                else -> TYPE_IN
            }
        }
    }
}
