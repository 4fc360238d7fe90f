/*
 * Nullable, mutable holder for a search tip and an EffectItem list, both defaulting to null.
 */
package unnamed

data class RecommendSearchWordsModel(
    var search_tips: String? = null,
    var effects: List<EffectItem>? = null,
)
