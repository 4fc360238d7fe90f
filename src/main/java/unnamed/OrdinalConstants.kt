/*
 * Names zero-based positions, FIRST = 0 through FIFTH = 4.
 */
package unnamed

object OrdinalConstants {
    const val FIRST = 0
    const val SECOND = 1
    const val THIRD = 2
    const val FOURTH = 3
    const val FIFTH = 4
}
