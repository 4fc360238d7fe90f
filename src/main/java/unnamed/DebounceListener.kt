package unnamed

/**
 * Called by DebounceHandler on its looper's thread when a scheduled delay has passed.
 */
fun interface DebounceListener {
    fun onDebounced()
}
