/*
 * Converts any Number to a Float through its own toFloat.
 */
package unnamed

/** Number conversions. */
object NumberUtils {
    fun asFloat(value: Number): Float = value.toFloat()
}
