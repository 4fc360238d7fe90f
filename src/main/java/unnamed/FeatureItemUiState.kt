package unnamed

/**
 * type carries no default, so every item passes a type such as DEFAULT.
 */
data class FeatureItemUiState(
    val icon: Int,// 图标
    val type: Int, // item的类型
    val isSelect: Boolean = false, // 是否选中
    val onClick: () -> Unit // 点击事件
) {
    companion object {
        const val DEFAULT = 0 //默认类型
    }
}
