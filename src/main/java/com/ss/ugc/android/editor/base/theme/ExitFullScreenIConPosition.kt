package com.ss.ugc.android.editor.base.theme

/**
 * at right or left
 **/
enum class ExitFullScreenIConPosition {
    Left,
    Right,

    /**
     * None is a third choice besides the left and right placements.
     */
    None
}
