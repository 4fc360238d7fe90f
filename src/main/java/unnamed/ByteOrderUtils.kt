/*
 * Swaps the byte order of primitive values, such as between big- and little-endian data; float and
 * double swap their raw bit patterns.
 */
package unnamed

object ByteOrderUtils {

    @JvmStatic
    fun reverseShort(value: Short): Short = java.lang.Short.reverseBytes(value)

    @JvmStatic
    fun reverseInt(value: Int): Int = Integer.reverseBytes(value)

    @JvmStatic
    fun reverseLong(value: Long): Long = java.lang.Long.reverseBytes(value)

    /**
     * The swapped bits are reinterpreted as a float, so the result is meaningful as bytes rather
     * than as a number.
     */
    @JvmStatic
    fun reverseFloat(value: Float): Float =
        java.lang.Float.intBitsToFloat(
            Integer.reverseBytes(java.lang.Float.floatToRawIntBits(value)),
        )

    @JvmStatic
    fun reverseDouble(value: Double): Double =
        java.lang.Double.longBitsToDouble(
            java.lang.Long.reverseBytes(java.lang.Double.doubleToRawLongBits(value)),
        )
}
