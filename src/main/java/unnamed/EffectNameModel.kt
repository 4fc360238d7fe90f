/*
 * Holds an optional effect name that starts as null and can be reassigned.
 */
package unnamed

data class EffectNameModel(
    var name: String? = null
)
