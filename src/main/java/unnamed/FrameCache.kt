package unnamed

import android.graphics.Bitmap

/**
 * The frame strip's frames in memory (written from its callers, ItemFrameView and
 * VideoFrameLoader): prepare keeps only the given video's frames, release drops them all.
 */
object FrameCache {
    private val frames = HashMap<String, Bitmap>()
    private var path = ""

    @Synchronized
    fun prepare(videoPath: String) {
        if (videoPath != path) frames.clear()
        path = videoPath
    }

    @Synchronized
    fun put(videoPath: String, index: Int, frame: Bitmap) {
        if (videoPath == path) frames["$index"] = frame
    }

    @Synchronized
    fun get(videoPath: String, index: Int): Bitmap? = if (videoPath == path) frames["$index"] else null

    @Synchronized
    fun release() {
        frames.clear()
        path = ""
    }
}
