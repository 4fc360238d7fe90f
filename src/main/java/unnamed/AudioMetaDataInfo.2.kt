package unnamed

/**
 * Equality and hash use only duration, which defaults to 4000.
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
