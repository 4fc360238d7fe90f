package com.talnenor.ui.gallery.album.model

import androidx.annotation.StringRes
import com.talnenor.ui.R

/**
 * 相册标题类型
 *
 * @param stringId : 媒体类型相对应标题字符串id
 */
enum class TitleMediaType(@StringRes val stringId: Int) {
    /**
     * 全部
     */
    TYPE_ALL(R.string.talnenor_common_title_all),

    /**
     * 视频
     */
    TYPE_VIDEO(R.string.talnenor_common_title_video),

    /**
     * 图片
     */
    TYPE_IMAGE(R.string.talnenor_common_title_image),

}
