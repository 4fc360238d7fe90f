package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/**
 * Loads the frame strip's frames (written from its caller, ItemFrameView; VideoFrameHelper.2.kt is
 * the VE engine's form, out of the build): on a worker thread, each index's frame at index times
 * FrameHelper's interval, scaled to the frame size, into FrameCache, then refresh on the main thread.
 */
class VideoFrameLoader(
    context: Context,
    private val path: String,
    private val refresh: () -> Unit
) {
    private val worker = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())

    fun load(from: Int, to: Int) {
        if (worker.isShutdown || from > to) return
        worker.execute {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(path)
                for (i in from..to) {
                    if (Thread.currentThread().isInterrupted) break
                    if (FrameCache.get(path, i) != null) continue
                    val timeUs = i.toLong() * FrameHelper.framesPerWidth() * 1000
                    val frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                        ?: continue
                    FrameCache.put(path, i, Bitmap.createScaledBitmap(frame, FrameHelper.frameWidth(), FrameHelper.frameHeight(), true))
                }
            } catch (e: RuntimeException) {
                // An unreadable file leaves the strip empty
            } finally {
                retriever.release()
            }
            main.post { refresh() }
        }
    }

    /** The frame at index, else the nearest earlier one loaded, else null. */
    fun findNearestFrame(index: Int, videoPath: String): Bitmap? {
        for (i in index downTo 0) {
            FrameCache.get(videoPath, i)?.let { return it }
        }
        return null
    }

    fun cancel(mayInterrupt: Boolean) {
        if (mayInterrupt) worker.shutdownNow() else worker.shutdown()
    }
}
