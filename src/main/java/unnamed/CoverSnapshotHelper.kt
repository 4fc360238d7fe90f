/*
 * Captures the player's current frame, or a bitmap passed in, and writes a resized JPEG into a
 * cache subdirectory on Dispatchers.IO. If the host's cover exists, the file's path is recorded as
 * that cover's image snapshot. loadCover reads a cover back as a bitmap on IO and may retry once
 * after a delay. The canRetry flag is state shared across loadCover calls: once an instance has
 * used its retry, any later failure returns null at once.
 */
package unnamed

import android.graphics.Bitmap
import android.widget.ImageView
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CoverSnapshotHelper(val host: PlayerHost) {

    private var canRetry = true

    /**
     * Returns the written file's absolute path, or an empty string when no bitmap is available or
     * the write throws. The path is still returned when the host has no cover to attach it to.
     */
    suspend fun saveCoverSnapshot(targetImage: Bitmap? = null): String {
        val bitmap = targetImage ?: host.editor().mediaRuntimeApi.currDisplayImage ?: run {
            AppLog.error("getDisplayImageAndResize return null bitmap")
            return ""
        }
        val snapshotPath = saveBitmapToFile(bitmap) ?: return ""
        CoverStore.forHost(host).cover?.let {
            val resourceNode = NLEResourceNode()
            resourceNode.resourceFile = snapshotPath
            resourceNode.resourceType = NLEResType.IMAGE
            it.snapshot = resourceNode
        }
        return snapshotPath
    }

    private suspend fun saveBitmapToFile(bitmap: Bitmap): String? {
        return withContext(Dispatchers.IO) {
            val scaledBitmap = BitmapResizer.resize(bitmap)
            val outputDir = CacheDirs.dirFor(host.activity, COVER_SNAPSHOT_DIR)
            // The millisecond timestamp in the name keeps successive saves from overwriting each
            // other.
            val outputFile = File(outputDir, "template_cover_${System.currentTimeMillis()}.jpg")
            val result = runCatching {
                FileOutputStream(outputFile).use { output ->
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, output)
                }
            }
            // The boolean from compress is ignored, so only an exception while opening or writing
            // the stream produces null.
            if (result.isSuccess) outputFile.absolutePath else null
        }
    }

    suspend fun loadCover(filePath: String): Bitmap? {
        return withContext(Dispatchers.IO) {
            if (filePath.isEmpty()) {
                return@withContext null
            }
            val imageStyle = ImageStyle.Builder()
                .width(ImageDefaults.defaultWidth())
                .height(ImageDefaults.defaultHeight())
                .withScaleType(ImageView.ScaleType.CENTER_CROP)
                .build()

            suspend fun loadImpl(): Bitmap? {
                return ImageLoaderHelper.loadVideoCover(host.activity, filePath, imageStyle)
            }

            val first = runCatching { loadImpl() }.getOrNull()
            // A non-null first result is returned directly, as is null once this instance has
            // already spent its retry.
            if (first != null || !canRetry) return@withContext first

            // Only a single retry is allowed per instance
            canRetry = false
            // canRetry is cleared before this 300 ms wait, so later calls on this instance will
            // not retry again.
            delay(300L)
            AppLog.debug("retry : loadVideoCover")
            runCatching { loadImpl() }.getOrNull()
        }
    }

    companion object {
        const val JPEG_QUALITY = 90
        const val COVER_SNAPSHOT_DIR = "cover_snapshot"
    }
}
