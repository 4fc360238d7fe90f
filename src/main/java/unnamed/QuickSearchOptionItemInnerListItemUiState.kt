package unnamed

/**
 * 快捷搜索选项内部列表项
 */
data class QuickSearchOptionItemInnerListItemUiState(
    val drawableStartRes: Int,
    val title: String,
    val onClick: () -> Unit,
)
