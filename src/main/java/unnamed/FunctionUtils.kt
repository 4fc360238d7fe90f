/*
 * Generic helpers: return the argument unchanged, or true regardless.
 */
package unnamed

object FunctionUtils {
    @JvmStatic
    fun <T> identity(value: T): T = value

    @JvmStatic
    fun <T> alwaysTrue(value: T): Boolean = true
}
