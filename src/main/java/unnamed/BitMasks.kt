/*
 * Groups constant long bit masks and the integer five as compile-time constants, with no behavior
 * of its own.
 */
package unnamed

object BitMasks {
    const val TOP_16_MASK = -0x1000000000000L
    const val LOW_16_CLEAR_MASK = -0x10000L
    const val SHORT_MASK = 0xFFFFL
    const val FIVE_BIT_MASK = 0x1FL
    const val BYTE_MASK = 0xFFL
    const val FIVE: Int = 5
}
