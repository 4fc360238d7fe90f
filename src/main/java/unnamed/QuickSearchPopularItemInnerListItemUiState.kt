package unnamed

/**
 * 快速搜索栏item对象model
 * doorImgUrl - 图片url
 * title - item 标题
 * id - id
 * type - 类型
 * */
data class QuickSearchPopularItemInnerListItemUiState(
        val doorImgUrl: String?,
        val title: String?,
        val id: Int,
        val type: Int,
        val searchKey: String?,
        val onClick: () -> Unit)
