/*
 * Extracts thumbnail bitmaps from a video or image path, saves each one to a disk cache and passes
 * it to a FrameCallback. extractFrames reads the cached metadata to choose rough mode. It then
 * either loads one image through ImageLoaderHelper or suspends in decodeFrames until
 * FrameExtractor has delivered the requested frames through a FrameListener. The volatile
 * cancelled flag is shared with the listener and can end decoding early. Cache keys have the form
 * path#index#lastModified.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Size
import android.widget.ImageView
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.base.utils.FileUtil
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object FrameLoader {
    private const val TAG = "FrameLoader"
    const val CLIP_REVERSE_VIDEO_PATH = "clip_reverse_video_path"

    /**
     * 抽取视频帧
     * @param path 视频或图片资源路径
     * @param frames 取帧请求列表
     * @param size 输出的bitmap大小
     * @param callback bitmap回调
     * @param onProgress 全部帧回调后返回是否粗略抽帧及平均耗时
     */
    suspend fun extractFrames(
        path: String, frames: List<FrameRequest>, size: Size, callback: FrameCallback,
        onProgress: ((isRough: Boolean, average: Float) -> Unit)? = null,
    ) {
        // An empty request list returns before any metadata lookup, so no callback and no progress
        // report happen.
        if (frames.isEmpty()) return
        val metaData = FrameMetaCache.instance.getMetaData(path)
        // Rough mode is on when there are fewer key frames than frames per second: keyFrameCount
        // 10 and fps 30 give true. The flag goes to the extractor and to onProgress.
        val isRough = metaData.keyFrameCount < metaData.fps
        val frame = frames.first()
        // Only the first request is checked. If it is a single frame, one bitmap is loaded and the
        // method returns, so any other requests are ignored.
        if (frame.isSingleFrame()) {
            try {
                val context = OkHttpClientProvider.instance.context
                val options = ImageOptions.Builder().width(size.width).height(size.height)
                    .withScaleType(ImageView.ScaleType.CENTER_CROP)
                    .build()
                // A null bitmap from the loader means nothing is cached and the callback is not
                // called.
                ImageLoaderHelper.loadBitmap(context, path, options)?.let {
                    val output =
                        ImageLoaderHelper.resize(OkHttpClientProvider.instance.context, it, size.width, size.height)
                    cacheBitmap(
                        "${frame.path()}#${frame.frameIndex()}#${frame.timestamp()}", output
                    )
                    callback.onImageLoaded(FrameKey(path, 0, lastModified(path)), output)
                }
            } catch (e: Exception) {
                Logger.e(TAG, "catch exception $e")
            }
            return
        }
        // Only frame indexes are passed on. The listener matches the timestamps it receives
        // against these values.
        val frameIndexList = frames.map { it.frameIndex() }
        decodeFrames(path,
            frameIndexList,
            size,
            callback,
            { onProgress?.invoke(isRough, it) },
            isRough)
    }

    /**
     * Suspends until the listener has received every requested index, cancelled is set, or the
     * extractor returns a nonzero code.
     */
    private suspend fun decodeFrames(
        path: String, frameIndexList: List<Int>, size: Size, callback: FrameCallback,
        onProgress: (Float) -> Unit, isRough: Boolean,
    ) = suspendCoroutine<Any?> { continuation ->
        val list = frameIndexList.toMutableList()
        var lastCostTime = 0L
        var time = System.currentTimeMillis()
        var count = 0L
        val frameListener = object : FrameListener {
            override fun accept(bitmap: Bitmap?, timeStamp: Int): Boolean {
                val currentTime = System.currentTimeMillis()
                // Time between successive callbacks, with the first measured from setup, is
                // summed. The average is total time divided by frames delivered, so 3 frames over
                // 90 ms give 30.
                lastCostTime += (currentTime - time)
                count++
                val average = lastCostTime.toFloat() / count
                Logger.d(TAG, " isRough: $isRough cost: ${currentTime - time} average: $average ${frameIndexList.size}")
                // Progress is reported only after the count reaches the requested total, so a
                // cancelled run never reports it.
                if (count >= frameIndexList.size) {
                    onProgress(average)
                }
                time = System.currentTimeMillis()
                if (bitmap != null) {
                    try {
                        Logger.i(TAG, "success to obtain bitmap with $path in $timeStamp ")
                        // A failed cache write is logged, and the callback below still receives
                        // the bitmap.
                        cacheBitmap("$path#$timeStamp#${lastModified(path)}", bitmap)
                    } catch (e: Exception) {
                        Logger.e(TAG, "Disk cache exception ${e.message}")
                    }
                    callback.onImageLoaded(FrameKey(path, timeStamp, lastModified(path)), bitmap)
                } else Logger.e(TAG, "failed to obtain bitmap with $path in $timeStamp ")
                // Removes the first entry equal to the timestamp. A timestamp that was not
                // requested leaves the list unchanged.
                list.remove(timeStamp)
                if (list.isEmpty() || cancelled) continuation.resume(null)
                // Returns false once nothing is outstanding or cancellation is set.
                return list.isNotEmpty() && !cancelled
            }
        }
        // The metadata-derived frame size fills the first width and height pair, and the requested
        // size fills the second.
        val frameSize = FrameMetaCache.instance.getFrameSize(path, size.width)
        val result = FrameExtractor.instance.create().extract(path,
            frameIndexList.toIntArray(),
            frameSize.width,
            frameSize.height,
            size.width,
            size.height,
            isRough,
            frameListener)
        // A nonzero result resumes with null so the caller does not stay suspended.
        if (result != 0) {
            Logger.e(TAG, " ret is $result path is $path")
            continuation.resume(null)
        }
    }

    /**
     * The key is used as the save path, and the given file receives the bitmap as JPEG.
     */
    private fun cacheBitmap(path: String, bitmap: Bitmap) {
        DrawableUtils.instance.save(path, object : FileSaver {
            override fun save(file: File): Boolean {
                return FileUtil.getAuthRequestContext.dMe_(bitmap, file, Bitmap.CompressFormat.JPEG)
            }
        })
    }

    /**
     * Volatile, so a write on one thread is visible to listener reads on another.
     */
    @Volatile
    var cancelled = false

    /**
     * Builds the same format that decodeFrames uses for its cache keys.
     */
    fun cacheKey(path: String, frameIndex: Int, lastModified: Long): String {
        return "$path#$frameIndex#$lastModified"
    }

    fun roundToSecond(frameIndex: Int): Int {
        val to: Int = frameIndex / 1000 * 1000
        // Rounds to the nearest multiple of 1000, with the exact half rounding down: 1500 becomes
        // 1000 and 1501 becomes 2000.
        return if (to + 500 < frameIndex) to + 1000 else to
    }

    fun getVideoPath(slot: NLETrackSlot): String {
        val videoSegment = NLESegmentVideo.dynamicCast(slot.mainSegment)
        val fileName = videoSegment.playResource.resourceFile
        // The play resource file is preferred, and the plain resource file is the fallback when it
        // is empty.
        return if (fileName.isNotEmpty()) fileName else videoSegment.resource.resourceFile
    }

    fun lastModified(path: String): Long {
        val file = File(path)
        // A missing path or a directory gives 0, so cache keys for it end in #0.
        val time = if (file.exists() && file.isFile) file.lastModified() else 0L
        return time
    }
}
