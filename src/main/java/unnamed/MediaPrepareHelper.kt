/*
 * Prepares media items in two stages, resizing the items the resizer selects and then reversing
 * flagged videos, with both stages reported to the caller's ResizeCallback as one 0–100 progress
 * value. Each item gets an equal share of 100. A running offset, carried from the resize stage
 * into reverseFiles, records how much work is done. Success returns the original mediaItems list,
 * and a failed stage reports a ResizeError.
 */
package unnamed

import android.content.Context

import com.ss.android.ugc.cut_log.LogUtil

object MediaPrepareHelper {
    private const val TAG = "MediaPrepareHelper"

    /**
     * Both processors are created on first use and shared by every prepare call, so cancel stops
     * whichever run is active.
     */
    private val reverser by lazy { ReverseProcessor() }
    private val resizer by lazy { VideoResizer() }

    interface ResizeCallback {
        fun onProgress(progress: Int)
        fun onError(error: ResizeError)
        fun onSuccess(mediaItems: List<MediaItem>)
        fun onCancel()
    }

    fun prepare(
        context: Context,
        isReverseInvalidList: List<Boolean>,
        mediaItems: List<MediaItem>,
        callback: ResizeCallback
    ) {
        resizer.reset()
        // An item is reversed only when a flag exists at its index, that flag is true and its type
        // is 1. Items past the end of the flag list are never reversed.
        val reverseList = mediaItems.filterIndexed { index, mediaItem ->
            index < isReverseInvalidList.size && isReverseInvalidList[index] && mediaItem.type == 1
        }
        val needResizeList = resizer.findNeedResize(context, mediaItems)
        val totalSize = needResizeList.size + reverseList.size
        // With 2 items to resize and 2 to reverse, each share is 25, so reversing starts at offset
        // 50. When both lists are empty, the share is never used, because reverseFiles reports
        // success at once.
        val percent = 100F / totalSize
        var offset = 0F
        LogUtil.i(TAG, "needResizeList ${needResizeList.size}")
        if (needResizeList.isEmpty()) {
            reverseFiles(context, mediaItems, reverseList, 0F, percent, callback)
        } else {
            resizer.resize(context, needResizeList, {
                callback.onProgress((offset + it * percent).toInt())
            }, {
                offset += percent
                callback.onProgress(offset.toInt())
            }, {
                LogUtil.i(TAG, "startResize isSuccess? $it")
                if (it) {
                    reverseFiles(context, mediaItems, reverseList, offset, percent, callback)
                } else {
                    LogUtil.w(TAG, "resize fail")
                    callback.onError(ResizeError("resize video failed"))
                }
            }, {
                LogUtil.w(TAG, "resize cancel")
                callback.onCancel()
            })
        }
    }

    private fun reverseFiles(
        context: Context,
        mediaItems: List<MediaItem>,
        reverseList: List<MediaItem>,
        initOffset: Float,
        percent: Float,
        callback: ResizeCallback
    ) {
        LogUtil.d(TAG, "reverseData reverseList ${reverseList.size}")
        if (reverseList.isEmpty()) {
            callback.onSuccess(mediaItems)
            return
        }
        var offset = initOffset
        reverser.reverse(context, reverseList, {
            LogUtil.i(TAG, "startReverse success? $it")
            if (it) {
                callback.onSuccess(mediaItems)
            } else {
                callback.onError(ResizeError("reverse video failed"))
            }
        }, { progress ->
            callback.onProgress((offset + progress * percent).toInt())
        }, {
            offset += percent
        })
    }

    fun cancel() {
        reverser.cancel()
        resizer.release()
    }
}
