/*
 * Singleton holding three compile-time integer constants numbered 0 to 2.
 */
package unnamed

object KeysetState {
    const val KEY_ZERO = 0
    const val KEY_ONE = 1
    const val KEY_TWO = 2
}
