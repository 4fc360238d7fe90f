package com.bytedance.ugc.window

/**
 * Enum of the three display states of the small video window.
 */
enum class VideoWindowStatus {
    /**
     * 视频小窗折叠
     */
    SMALL_WINDOW_FOLD,

    /**
     * 视频小窗展开
     */
    SMALL_WINDOW_UN_FOLD,

    /**
     * 视频大屏
     */
    SMALL_WINDOW_FULL_SCREEN,
}
