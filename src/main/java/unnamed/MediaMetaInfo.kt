package unnamed

/**
 * A media file's size, codec and length in ms (written from its callers, the gallery picker's grid
 * and the clip screen), as MediaUtil.getMediaInfo reads them.
 */
class MediaMetaInfo(val width: Int, val height: Int, val codec: String, private val durationMs: Long) {
    fun getDuration(): Long = durationMs
}
