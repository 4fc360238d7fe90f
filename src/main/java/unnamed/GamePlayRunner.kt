/*
 * Runs a silky speed export over an edit model on the IO dispatcher and writes the new sources
 * back into the caller's media list by position. cancel sets a volatile flag and forwards the
 * cancel to the processor.
 */
package unnamed

import com.bytedance.ies.talnenor.util.GamePlayType
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.cut_log.LogUtil
import com.ss.android.ugc.cut_ui.MediaItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GamePlayRunner {

    private val pool = SilkySpeedProcessor()

    /**
     * Volatile so that a cancel from another thread is seen by the coroutine running on the IO
     * dispatcher.
     */
    @Volatile
    var cancelled: Boolean = false

    private val tag = "GamePlay_Talnenor"

    /** Cancels the running pipeline. */
    fun cancel() {
        cancelled = true
        pool.cancel()
    }

    /**
     * Runs the silky speed processing on [nleModel] and takes over the source of every
     * processed silky speed item into [mediaItems], which is returned.
     */
    suspend fun applyGamePlay(
        nleModel: NLEModel,
        mediaItems: ArrayList<MediaItem>,
    ): ArrayList<MediaItem> = withContext(Dispatchers.IO) {
        LogUtil.d(tag, "runGamePlay volcSecretKey: ***, volcAccessKey: ***")
        val currentItems = mediaItems

        // Reset at the start of each run, so a cancel made before this call does not stop this
        // run; only a cancel that lands after this line is caught by the check below.
        cancelled = false

        LogUtil.d(tag, "runGamePlay gamePlay3DTask finish")
        if (cancelled) {
            LogUtil.d(tag, "runGamePlay cancel so return")
            return@withContext currentItems
        }

        val result = pool.exportSilkySpeedVideos(nleModel, mediaItems)
        // Results are matched to items by index. For example, if result 2 is SILKY_SPEED, item 2
        // becomes a copy that carries the new source and keeps its other fields. currentItems is
        // the same list as mediaItems, so the caller's list is changed in place.
        result.forEachIndexed { index, item ->
            if (item.gamePlayAlgorithm == GamePlayType.SILKY_SPEED.name) {
                currentItems[index] = currentItems[index].copy(source = item.source)
            }
        }

        LogUtil.d(tag, "runGamePlay silkySpeedTask finish")
        currentItems
    }
}
