/*
 * Holds a sticker's display data and mutable download state, which starts as REMOTE with progress
 * 0.
 */
package com.volcengine.ck.res.bean

import java.io.File

class StickerItem (
    var title: String = "",
    var tips: String = "",
    var extra: Any? = null,
    var resStatus: ResStatus = ResStatus.REMOTE, //贴纸下载状态
    var iconUri: String = "", //icon下载链接
    var resPath: String = "", //贴纸本地存储路径
    var progress: Float = 0f//下载进度
) {
    /**
     * Checks the disk on every call, so the result can disagree with resStatus.
     */
    fun isExist(): Boolean {
        val file = File(resPath)
        return file.exists()
    }
}
