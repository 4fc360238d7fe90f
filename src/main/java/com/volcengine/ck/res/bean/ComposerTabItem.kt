package com.volcengine.ck.res.bean

/**
 * @desc: Composer首层Tab
 */
data class ComposerTabItem(
    var title: String = "",
    var titleId: Int = 0,
    var items: List<ComposerItem>
)
