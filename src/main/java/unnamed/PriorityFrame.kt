/*
 * Holds one prioritized frame request; priority levels run from -1 to 3.
 */
package unnamed

data class PriorityFrame(val path: String,
                         val timestamp: Int,
                         val priority: Int,
                         val isImage: Boolean,
                         val fileLastModifiedTime: Long) {
    companion object {
        const val PRIORITY_NONE = -1
        const val PRIORITY_LOW = 0
        const val PRIORITY_NORMAL = 1
        const val PRIORITY_HIGH = 2
        const val PRIORITY_URGENT = 3
    }

    /**
     * Built from path, timestamp and modification time only, so frames differing in priority or
     * isImage share a key; declared in the body, it is outside equals.
     */
    val failedRequest: FrameKey = FrameKey(path, timestamp, fileLastModifiedTime)
}
