/*
 * A MediaCategory carrying only a name; instances with equal names are equal.
 */
package unnamed

data class ExtraMediaCategory(override val name: String) : MediaCategory()
