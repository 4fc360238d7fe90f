package unnamed

/**
 * duration defaults to 4000 when a caller leaves it out.
 */
data class AudioMetaDataInfo(
    val duration: Int = 4000
)
