package unnamed

/**
 * duration defaults to 4000 when a caller leaves it out. Equality and hash use only duration.
 */
data class AudioMetaDataInfo(
    val duration: Int = 4000
)
{
    override fun toString(): String = "AudioMetaDataInfo(duration=$duration)"

    override fun hashCode(): Int {
        return duration
    }

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is AudioMetaDataInfo -> false
        else -> duration == other.duration
    }
}
