/*
 * Names the categories a keyframe can belong to, with NONE for none.
 */
package com.bytedance.ies.talnenor.veadapter

enum class KeyframeType {
    VIDEO,
    TEXT,
    FILTER,
    ADJUST,
    STICKER,
    AUDIO,
    NONE
}
