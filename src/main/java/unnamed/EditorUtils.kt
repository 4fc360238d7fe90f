package unnamed

import android.content.Context
import android.media.MediaMetadataRetriever
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLESegment
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackType
import java.util.concurrent.TimeUnit

/**
 * Stand-in for the video editor SDK's missing EditorUtils (outside code, not served by any
 * registry), with the members SilkySpeedProcessor calls. In src/main/java: the material id is read
 * through the tree's BookingManager31.getMaterialId.
 */
object EditorUtils {
    /** Extra under which a game-play processor marks a segment as processed ("true"). */
    private const val EXTRA_KEY_PROCESSED = "processed_flag"

    class MediaFileInfo(val width: Int, val height: Int, val rotation: Int)

    /** Sticker tracks holding a sticker that is not a text (ImageStickerFragment). */
    fun getStickerTracks(model: NLEModel): List<NLETrack> = model.tracks.filter { track ->
        track.trackType == NLETrackType.STICKER && track.slots.any { it.mainSegment?.type != NLEResType.TEXT_STICKER }
    }

    /** Sticker tracks holding a text sticker. */
    fun getTextTracks(model: NLEModel): List<NLETrack> = model.tracks.filter { track ->
        track.trackType == NLETrackType.STICKER && track.slots.any { it.mainSegment?.type == NLEResType.TEXT_STICKER }
    }

    /** Milliseconds to the engine's microseconds. */
    fun toMicros(millis: Long): Long = TimeUnit.MILLISECONDS.toMicros(millis)

    fun getProcessedFlag(segment: NLESegment?): String = segment?.getExtra(EXTRA_KEY_PROCESSED) ?: ""

    fun getMaterialId(segment: NLESegment?): String =
        NLESegmentVideo.dynamicCast(segment)?.let { unnamed.getMaterialId(it) } ?: ""

    /** The track meta is the engine's; the stand-in exporter reads none, so nothing is copied. */
    fun copyMeta(track: NLETrack, type: String) {
    }

    /** Size and rotation of a video file (0 when the file can't be read). */
    fun getVideoInfo(context: Context, path: String): MediaFileInfo {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            fun read(key: Int) = retriever.extractMetadata(key)?.toIntOrNull() ?: 0
            MediaFileInfo(
                read(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH),
                read(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT),
                read(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
            )
        } catch (e: RuntimeException) {
            MediaFileInfo(0, 0, 0)
        } finally {
            retriever.release()
        }
    }
}
