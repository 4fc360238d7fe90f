/*
 * Generates a cover image for each video segment of an NLE model, as one step of a
 * model-processing chain. process blocks its caller while generateCovers runs on a dispatcher
 * built from ExecutorProvider's executor. generateCovers walks the slots of every video track and,
 * for each video-type resource whose file exists, suspends in extractFirstFrame until VEUtils
 * delivers the frame at time 0 and it is saved. Only a successful save records the image path
 * under the "cover" extra, and the model is changed in place and returned.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.ss.android.dalrivio.VEFrameAvailableListener
import com.ss.android.dalrivio.VEUtils
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.async
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

class VideoCoverChain(context: Context) : NLEModelChain {
    val context: Context? = context
    private val tag = "VideoCoverChain"

    override fun process(model: NLEModel?): NLEModel? {
        var result = model
        // runBlocking holds the calling thread until every segment's extraction has finished, so
        // process returns only a fully updated model.
        runBlocking {
            result = async(ExecutorProvider.instance.executor().asCoroutineDispatcher()) {
                generateCovers(model)
            }.await()
        }
        return result
    }

    /**
     * Extracts the first frame of every local video segment into the app's files directory
     * and stores the image path as the segment's "cover" extra.
     */
    private suspend fun generateCovers(model: NLEModel?): NLEModel? {
        val tracks = model?.sortedTracks ?: return model
        val videoTracks = tracks.filter { it.trackType == NLETrackType.VIDEO }
        for (track in videoTracks) {
            for (slot in track.slots) {
                val video = NLESegmentVideo.dynamicCast(slot.mainSegment)
                if (video != null && video.avFile.resourceType == NLEResType.VIDEO) {
                    val resourceFile: CharSequence? = video.avFile.resourceFile
                    if (!resourceFile.isNullOrBlank() && File(video.avFile.resourceFile).exists()) {
                        // Naming the image by the segment's stringId gives the same path on each
                        // run for a given segment.
                        val coverPath = "${context?.filesDir?.absolutePath}/${video.stringId}.png"
                        if (extractFirstFrame(video.avFile.resourceFile, coverPath)) {
                            video.avFile.setExtra("cover", coverPath)
                        }
                    }
                }
            }
        }
        return model
    }

    private suspend fun extractFirstFrame(filePath: String, targetPath: String): Boolean =
        suspendCancellableCoroutine { continuation ->
            VEUtils.getVideoFrames(filePath, intArrayOf(0), VEFrameAvailableListener { buffer, width, height, _ ->
                val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                // copyPixelsFromBuffer reads from the buffer's current position, so it is rewound
                // to 0 first.
                bitmap.copyPixelsFromBuffer(buffer.position(0))
                val success = BitmapUtils.saveBitmap(bitmap, targetPath)
                Log.d(tag, "getCoverPath filePath: $filePath, targetFile: $targetPath, success: $success")
                // The check keeps a cancelled continuation from being resumed, and a second
                // callback from resuming it twice, which would throw.
                if (continuation.isActive) {
                    continuation.resume(success)
                }
                true
            })
        }
}
