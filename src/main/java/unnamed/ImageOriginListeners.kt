/*
 * Three integer constants, 0 to 2, reachable through the companion object.
 */
package unnamed

class ImageOriginListeners {
    companion object {
        const val ORIGIN_ZERO = 0
        const val ORIGIN_ONE = 1
        const val ORIGIN_TWO = 2
    }
}
