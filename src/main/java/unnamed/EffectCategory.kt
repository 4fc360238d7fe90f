package unnamed

/**
 * 分类里面对应的特效.
 */
open class EffectCategory(
    open var categoryKey: String = "",
    open var version: String = "",
    open var hasMore: Boolean = false,
    open var cursor: Int = 0,
    open var sortingPosition: Int = 0,
    open var collection: List<Effect> = mutableListOf(),
    var effects: List<Effect> = mutableListOf(),
    open var bindEffects: List<Effect> = mutableListOf()
)
