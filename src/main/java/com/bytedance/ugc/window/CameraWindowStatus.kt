/*
 * Enum of the three display states of the small camera window.
 */
package com.bytedance.ugc.window

enum class CameraWindowStatus {
    /**
     * 相机小窗折叠
     */
    CAMERA_WINDOW_FOLD,

    /**
     * 相机小窗展开
     */
    CAMERA_WINDOW_UN_FOLD,

    /**
     * 相机小窗全屏
     */
    CAMERA_WINDOW_FULL_SCREEN,
}
