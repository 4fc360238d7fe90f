/*
 * Holds one page of info stickers in mutable fields that are all nullable and default to null.
 */
package unnamed

data class InfoStickerListModel(
    // 子标题
    var subtitle: String? = null,
    // 当前页
    var cursor: Int? = null,
    // 是否还有更多
    var has_more: Boolean? = null,
    // 贴纸列表
    var sticker_list: List<InfoSticker>? = null,
    var extra: String? = null
)
