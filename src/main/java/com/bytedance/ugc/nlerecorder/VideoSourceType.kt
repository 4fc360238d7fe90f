/*
 * Enum telling whether video comes from the camera or the media library.
 */
package com.bytedance.ugc.nlerecorder

enum class VideoSourceType {
    /**
     * 相机
     */
    CAMERA,

    /**
     * 媒体库
     */
    MEDIA
}
