/*
 * Holds a mutable Int drawable reference and an enable flag that defaults to true.
 */
package unnamed

data class EditIconConfig(
    var editIconDrawableRes: Int = 0,
    val enable: Boolean = true
)
