/*
 * Exposes a single compile-time integer constant set to zero.
 */
package unnamed

object HwEnc {
    const val VALUE = 0
}
