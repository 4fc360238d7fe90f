package com.volcengine.ck.res.bean

/**
 * @desc: 滤镜
 * @title：滤镜标题
 */
data class FilterItem(
    var title: String = "",
    var resource: String = "",
    var icon: String = ""
)
