package com.ss.ugc.android.editor.base.resource

/**
 * 相当于参数
 */
data class AdjustItem(
    val title: String,
    val image: Int,
    val type: Int
)
