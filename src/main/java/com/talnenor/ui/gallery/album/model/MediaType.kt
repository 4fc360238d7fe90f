package com.talnenor.ui.gallery.album.model

import androidx.annotation.StringRes
import com.talnenor.ui.R

/**
 * 相册媒体类型
 *
 * @param stringId : 媒体类型相对应标题字符串id
 */
enum class MediaType(@StringRes val stringId : Int) {
    /**
     * 图片
     */
    TYPE_IMAGE(R.string.talnenor_common_title_image),

    /**
     * 视频
     */
    TYPE_VIDEO(R.string.talnenor_common_title_video)

}
