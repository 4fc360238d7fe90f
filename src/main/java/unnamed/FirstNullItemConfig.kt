package unnamed

/**
 * 首个空Item配置
 * @param nullItemIcon 无滤镜icon资源
 * @param nullItemResource 无滤镜Item占位图片资源
 * @param selectorResource selector选择背景资源
 * @param enableSelector 是否开启选择效果
 * @param addNullItemInFirst 是否添加无滤镜号item
 *
 */
 data class FirstNullItemConfig(
    val addNullItemInFirst: Boolean = false,
    val nullItemResource: Int = com.ss.ugc.android.editor.base.R.drawable.editor_uibase_null_filter,
    val enableSelector: Boolean = false,
    val nullItemIcon: Int = com.ss.ugc.android.editor.base.R.drawable.editor_uibase_ic_item_filter_no,
    val isIdentical: Boolean = true,
    val selectorResource: Int = com.ss.ugc.android.editor.base.R.drawable.editor_uibase_item_bg_selected
)
