/*
 * Holds private constants: a low-29-bit mask, a hash multiplier, 4 and 8.
 */
package unnamed

internal object ClockDialNodepointerInputDragNode11 {
    private const val MASK_29_BITS = 0x1fffffff
    private const val GOLDEN_RATIO_HASH = -0x61c88647
    private const val VALUE_4 = 4
    private const val VALUE_8 = 8
}
