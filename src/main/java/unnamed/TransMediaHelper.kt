/*
 * Decides which media items need resizing, then resizes them one after another off the main thread
 * and points each item at its resized copy. filterNeedResize uses needsResize to pick items by
 * image size, video codec, size, duration and extension. resizeMedia then walks the list on
 * Dispatchers.IO through resizeFrom. For each item it reuses a cached output when ResizeCache has
 * one, or else starts CacheUtil.optimizeMediaSize, whose listener callbacks move on to the next
 * index. cancel sets a volatile flag that those callbacks share and cancels the latest task, so
 * reset must be called before the helper resizes again.
 */
package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri

import com.bytedance.ies.talnenor.util.MediaUtil
import com.ss.android.ugc.cut_log.LogUtil

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 路径转化及媒体文件尺寸调整工具
 */
class TransMediaHelper {
    /**
     * Latest task handed back by onTaskCreated, kept so cancel() can stop the conversion that is
     * running; each new task overwrites the previous one.
     */
    private var task : ResizeTask?= null
    /**
     * Written by cancel() and reset() on the caller's thread and read on the IO coroutine and in
     * listener callbacks, hence volatile; once true it stays true until reset().
     */
    @Volatile
    private var cancelled = false

    /**
     * 过滤不需要resize的资源
     * @param context 用来decode获取长宽等参数信息
     * @param candidates 待过滤的资源Parameters
     * @return 需要resize的资源列表
     */
    fun filterNeedResize(
        context: Context, candidates: List<MediaItem>
    ):List<MediaItem> {
        // Keeps the input order, so the result is candidates minus the items that need no resize;
        // empty input gives an empty list.
        val list = mutableListOf<MediaItem>()
        candidates.forEach {
            if(needsResize(context, it)) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * 依顺序resize
     */
    fun resizeMedia(
        context: Context,
        mediaList: List<MediaItem>,
        onProgress: ((Float) -> Unit)? = null,
        onItemDone:(() -> Unit)?=null,
        onComplete: (Boolean) -> Unit,
        onCancel: () -> Unit,
    ) {
        // Runs in GlobalScope on the IO dispatcher, so every callback arrives off the main thread
        // and the work is not tied to any lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            // An empty list completes at once with success, since resizeFrom reads
            // mediaList[index] without a bounds check.
            if (mediaList.isEmpty()) {
                onComplete(true)
                return@launch
            }
            resizeFrom(context, mediaList, 0, onProgress, onItemDone, onComplete, onCancel)
        }
    }

    /**
     * Handles one item, then calls itself with index + 1, either directly on a cache hit or from
     * the listener's success or failure callback, so items are processed strictly in order.
     * onComplete gets true unless the final item fails, because a failure on an earlier item only
     * moves on and does not change the final flag.
     */
    private fun resizeFrom(
        context: Context,
        mediaList: List<MediaItem>,
        index: Int,
        onProgress: ((Float) -> Unit)?,
        onItemDone:(() -> Unit)?,
        onComplete: (Boolean) -> Unit,
        onCancel: () -> Unit,
    ) {
        val data = mediaList[index]
        val originPath = data.sourcePath()
        val targetPath = cachePath(context, originPath)
        // A cancel seen here stops the chain silently: neither onComplete nor onCancel is called.
        val existCache =  if(cancelled) {
            return
        } else ResizeCache.hasCache(targetPath)
        LogUtil.d(TAG, "resizeMediaDatas existCache? $existCache")
        // A cached output from an earlier run is reused without converting again.
        if (existCache) {
            data.updatePath(targetPath)
            onItemDone?.invoke()
            val next = index + 1
            if (next < mediaList.size) {
                resizeFrom(context, mediaList, next, onProgress, onItemDone, onComplete, onCancel)
            } else {
                onComplete(true)
            }
            return
        } else {
            // Converts into targetPath with 1920 passed for both dimension bounds and the resize
            // directory as the output folder.
            CacheUtil.optimizeMediaSize(context, originPath, targetPath, 1920, 1920, CachePaths.resizeDir(), null,
                object : ResizeListener {
                    override fun onTaskCreated(task: ResizeTask) {
                        this@TransMediaHelper.task = task
                        // Covers a cancel() that landed before this task existed, when
                        // task?.cancel() had nothing to stop.
                        if(cancelled) task.cancel()
                    }

                    override fun onCanceled(taskId: String, outPath: String) {
                        LogUtil.w(TAG, "optimizeMediaSize cancel")
                        onCancel()
                        val targetFile = File(outPath)
                        // Removes the partial output file left by the cancelled conversion.
                        ContentFiles.deleteFile(targetFile)
                    }

                    override fun onSucceeded(taskId: String, outPath: String) {
                        LogUtil.d(TAG, "ve optimizeMediaSize onSuccess? $outPath")
                        // The item now points at the resized file, and the path is registered so a
                        // later run takes the cache branch for it.
                        data.updatePath(outPath)
                        ResizeCache.addCache(outPath)
                        onItemDone?.invoke()
                        val next = index + 1
                        if(next < mediaList.size) {
                            resizeFrom(context, mediaList, next, onProgress, onItemDone, onComplete, onCancel)
                        } else {
                            onComplete(true)
                        }
                    }

                    override fun onFailed(taskId: String, outPath: String, message: String) {
                        LogUtil.d(TAG, "ve optimizeMediaSize onError? $outPath")
                        val targetFile = File(outPath)
                        // The item keeps its original path; only the failed output is removed
                        // before moving on.
                        ContentFiles.deleteFile(targetFile)
                        onItemDone?.invoke()
                        val next = index + 1
                        if(next < mediaList.size) {
                            resizeFrom(context, mediaList, next, onProgress, onItemDone, onComplete, onCancel)
                        } else {
                            onComplete(false)
                        }
                    }

                    override fun onProgressChanged(progress: Float) {
                        onProgress?.invoke(progress)
                    }

                })
        }
    }

    fun cancel() {
        cancelled = true
        task?.cancel()
    }
    fun reset(){
        cancelled = false
    }

    /**
     * Type 0 (image) compares the decoded size with the configured maximum. Type 1 (video) returns
     * true at the first matching rule in this order: h265 codec, long duration together with a
     * large size, size above the maximum, a path ending in avi (case ignored), then duration above
     * the configured limit. Any other type needs no resize.
     */
    private fun needsResize(context: Context, data: MediaItem):Boolean {
        val size = sizeLimit()
        return when(data.mediaType()) {
            // 图片
            0 -> MediaSizes.imageSize(context, data.sourcePath()) > size
            // 视频
            1 -> {
                val imgSize = MediaSizes.videoSize(context, data.sourcePath())
                val videoInfo = MediaUtil.setCustomHttpHeaders.getAuthRequestContext(context, data.sourcePath())
                if("h265" == videoInfo.codec()) return true
                val duration = videoInfo.duration()
                // Both thresholds here are inclusive, unlike the strict comparisons that follow.
                if(duration >= 60 && imgSize >= 8847360) {
                    return true
                }
                if(imgSize > size) {
                    return true
                }
                //avi 格式直接强制转化
                if(data.sourcePath().endsWith("avi", true)) return true
                duration > durationLimit()
            }
            else -> false
        }
    }

    private fun sizeLimit() = ConfigCenter.instance().resizeConfig().maxSize()

    private fun durationLimit() = ConfigCenter.instance().resizeConfig().maxDuration()

    /**
     * Builds resizeDir/<name><suffix>. For a file path like /a/b.mp4 the suffix is .mp4, but for
     * /a.b/c the last dot lies before the last separator, so there is no suffix. Content URIs take
     * the suffix from the decoded or extracted MIME type instead. A path whose last separator is
     * at index 0 or absent yields an empty string.
     */
    private fun cachePath(context: Context, originPath: String): String {
        val i = originPath.lastIndexOf(File.separator)
        if(i <= 0) return ""
        val fileName = if (ContentFiles.isContentUri(originPath)) {
            // URIs containing image are probed with inJustDecodeBounds, which reads only the
            // header to fill outMimeType without allocating pixels; other content URIs go through
            // MediaMetadataRetriever.
            if(originPath.contains("image")) {
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                var mime:String ?= null
                ContentFiles.useFileDescriptor(context, Uri.parse(originPath)) {
                    BitmapFactory.decodeFileDescriptor(it, null, options)
                }
                mime = options.outMimeType
                val suffix = extensionOf(mime, ".png")
                CacheNames.nameFor(originPath) + suffix
            } else {
                val mmr = ContentFiles.createMetadataRetriever(context, originPath)
                var mime: String? = null
                try {
                    mime = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // The retriever is released in every case, and an exception while releasing is
                    // only printed.
                    try {
                        mmr.release()
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
                val suffix = extensionOf(mime, ".mp4")
                CacheNames.nameFor(originPath) + suffix
            }
        } else {
            val suffix = if (originPath.lastIndexOf('.') < i) "" else originPath.substring(originPath.lastIndexOf('.'))
            CacheNames.nameFor(originPath) + suffix
        }
        return "${CachePaths.resizeDir()}${File.separator}$fileName"
    }

    /**
     * Turns a MIME type into a dotted suffix from the part after the last separator, so image/jpeg
     * gives .jpg and video/mp4 gives .mp4. Null, empty or separator-free values fall back to
     * defaultMime.
     */
    private fun extensionOf(mime:String?, defaultMime:String):String {
        if(mime.isNullOrEmpty()) return defaultMime
        if(mime.contains(File.separator)) {
            try {
                var content = mime.substring(mime.lastIndexOf(File.separator) + 1)
                content = ".$content"
                return if(content == ".jpeg") ".jpg" else content
            }catch (e:Exception) {
                e.printStackTrace()
            }
        }
        return defaultMime
    }

    companion object {
        private const val TAG = "TransMediaHelper"
        private const val IMAGES_URI = "content://media/external/images"
    }
}
