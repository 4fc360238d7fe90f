/*
 * Five distinct single-bit values, 1 through 16, that can be combined with bitwise or.
 */
package unnamed

/**
 * Single-bit flag values.
 * @suppress
 */
internal object ProxyAuthFlags {
    const val FLAG_1: Int = 1 shl 0
    const val FLAG_2: Int = 1 shl 1
    const val FLAG_4: Int = 1 shl 2
    const val FLAG_8: Int = 1 shl 3
    const val FLAG_16: Int = 1 shl 4
}
