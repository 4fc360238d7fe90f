package unnamed

/**
 * Stand-in for the video editor SDK's missing EditClickLimiter (outside code, not served by any
 * registry): the minimum time in ms between two slot edit clicks.
 */
object EditClickLimiter {
    @Volatile
    var limit: Long = 1000L
        private set

    fun setLimit(limitMs: Int) {
        limit = limitMs.toLong()
    }
}
