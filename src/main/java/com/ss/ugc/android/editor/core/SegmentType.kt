/*
 * Enumerates four segment kinds as plain constants with no attached data.
 */
package com.ss.ugc.android.editor.core

enum class SegmentType {
    TEXT_STICKER, TEXT_ANIM, INFO_STICKER, TEXT_TEMPLATE
}
