package com.ss.ugc.android.editor.base.theme.resource

/**
 * 预设素材Item上下载图标位置，可取值
 * [RIGHT_TOP]：右上角
 * [RIGHT_BOTTOM]：右下角
 */
public enum class DownloadIconPosition {
    /**
     * 右上角
     */
    RIGHT_TOP,

    /**
     * 右下角
     */
    RIGHT_BOTTOM
}
