/*
 * Pairs an optional TaskCompanion with a nullable, mutable list of MaterialModel entries.
 */
package unnamed

data class InspirationFeedEffectModel(
    var aweme: TaskCompanion? = null,
    var materials: MutableList<MaterialModel>? = null,
)
