/*
 * Holds one page of effect search output: paging state in has_more and cursor, search metadata,
 * and three separately nullable effect lists.
 */
package unnamed

class EffectSearchResult(
    /**
     * 是否有更多数据
     */
    var has_more: Boolean = false,

    /**
     * 游标, 从0 开始。
     */
    var cursor: Int = 0,

    /**
     * 搜索id
     */
    var search_id: String? = null,

    /**
     * 搜索建议内容
     */
    var search_tips: String? = null,

    /**
     * 是否通过热词搜索
     */
    var use_hot: Boolean? = null,

    var effects: List<EffectItem>? = null,

    var collection: List<EffectItem>? = null,

    var bind_effects: List<EffectItem>? = null
)
