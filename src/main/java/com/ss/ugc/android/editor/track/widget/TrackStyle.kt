/*
 * Picks the drawing style of a track; NONE applies none.
 */
package com.ss.ugc.android.editor.track.widget

enum class TrackStyle {
    NONE, // 没有任何样式
    CLIP, // 裁剪模式
    LINE
}
