package unnamed

/**
 * Data class to hold tag information
 */
internal data class TagInfo(val tag: String)
