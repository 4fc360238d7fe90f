package unnamed

/*
* The key for a priority frame set.
*/
internal data class PriorityFrameSetKey(
    /**
     * Path of the file
     */
    val path: String,
    /**
     * Priority of the frame set
     */
    val priority: Int,
    /**
     * The size of the source file
     */
    val sourceSize: Long
)
