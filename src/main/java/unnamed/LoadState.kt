/*
 * Integer codes for a loading lifecycle: idle, loading, done and failed, with -1 for unknown.
 */
package unnamed

object LoadState {
    const val STATE_IDLE = 0
    const val STATE_LOADING = 1
    const val STATE_DONE = 2
    const val STATE_FAILED = 4
    const val STATE_UNKNOWN = -1
}
