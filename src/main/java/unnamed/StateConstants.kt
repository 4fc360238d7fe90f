/*
 * Holds two negative integer sentinels for state codes.
 */
package unnamed

object StateConstants {
    const val STATE_NONE = -1
    const val STATE_INVALID = -2
}
