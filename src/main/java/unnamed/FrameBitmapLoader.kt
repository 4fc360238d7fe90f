/*
 * Loads a cached video frame as a small bitmap and hands a mutable copy to a callback. The cache
 * key joins the path, a time rounded down to a multiple of 1000, and a path digest. Decoding runs
 * on the IO dispatcher inside this object's own long-lived scope.
 */
package unnamed

import android.graphics.Bitmap
import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object FrameBitmapLoader : CoroutineScope {
    private const val TAG = "VideoFrameUtil"
    // cover width & height
    private const val THUMB_WIDTH = 150
    private const val THUMB_HEIGHT = 150

    /**
     * A single Job is shared by every load for the object's lifetime, and nothing here cancels it.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + Job()

    // find the local frame cache of the video and load it as a bitmap
    fun loadFrame(
        videoPath: String,
        duration: Long,
        isVideo: Boolean,
        listener: (Bitmap) -> Unit
    ) {
        var videoTime:Long = 0
        videoTime = if (isVideo) {
            0
        } else {
            // Integer division truncates, so a duration of 2345 becomes 2000; videos always use
            // time 0.
            duration / 1000 * 1000
        }
        // When no cache file is returned, nothing is loaded and the listener is not called.
        val cacheFile = DrawableUtils.getCacheFile("$videoPath#${videoTime.toInt()}#${ReadOnlyComposable.pathDigest(videoPath)}")
        cacheFile?.let {
            try {
                launch(Dispatchers.IO) {
                    val builder = ImageOptions.Builder();
                    builder.withWidth(THUMB_WIDTH)
                            .withHeight(THUMB_HEIGHT)
                            .withCache(true)
                            .withBitmapConfig(Bitmap.Config.RGB_565)
                            .withScaleType(ImageView.ScaleType.CENTER_CROP)
                    val options: ImageOptions = builder.build();
                    val bitmap = ImageLoaderHelper.loadBitmap(OkHttpClientProvider.context , cacheFile.path, options);
                    // This runs on an IO thread, not the main thread; a null decode skips the
                    // listener.
                    bitmap?.let { listener.invoke(bitmap.copy(bitmap.config, true)!!) }
                }
            }catch (e: Exception) {
                writeLog(TAG, "decode file cache failed: $videoPath  $e")
            }
        }
    }

}
