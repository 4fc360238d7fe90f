package unnamed

/**
 * duration is 4000 when not supplied.
 */
data class AudioMetaDataInfo (val duration: Int = 4000)
