/*
 * Reverses a list of video items one at a time on the IO dispatcher, reusing an existing reversed
 * file when one is already cached for an item's pattern. Each step handles one index and then
 * calls itself with the next, either right after a cache hit or from the engine's result callback.
 * onReverseFinished fires once per finished item; onReverseComplete fires with true after the last
 * item, or with false on the first engine failure.
 */
package unnamed

import android.content.Context
import com.bytedance.ies.talnenor.util.MediaUtil
import com.ss.android.ugc.cut_log.LogUtil
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReverseVideoHelper : CoroutineScope {
    override val coroutineContext: CoroutineContext = Dispatchers.IO

    private var items: List<ReverseItem>  = mutableListOf()

    fun reverseVideo(
        context: Context,
        items: List<ReverseItem>,
        onReverseComplete: (Boolean) -> Unit,
        onReverseProgress: (Float) -> Unit,
        onReverseFinished: () -> Unit,


    ) {
        this.items = items.toMutableList()
        launch {
            // An empty list triggers no callback at all, not even onReverseComplete.
            if (items.isNotEmpty()) {
                reverseVideo(context, items, 0, onReverseComplete , onReverseProgress, onReverseFinished)
            }
        }
    }

    private fun reverseVideo(
        context: Context,
        items: List<ReverseItem>,
        index: Int,
        onReverseComplete: (Boolean) -> Unit,
        onReverseProgress: (Float) -> Unit,
        onReverseFinished: () -> Unit,
    ) {
        val item = items[index]
        val format = MediaUtil.getAuthRequestContext(context, item.pattern())
        val durationInSec = format.setSpanStyles()
        val dir = ReverseVideoPaths.instance.cacheDir()
        // Naming the file after the pattern's hash maps the same pattern to the same file every
        // time, which lets the cache check below find earlier output.
        val outPath = "$dir/reverse_${PatternHash.hash(item.pattern())}.mp4"

        val existCache = ReverseFileCache.instance.exists(outPath)
        LogUtil.d(TAG, "reverseVideo existCache? $existCache, patt=${item.pattern()}")
        if (existCache) {
            item.setOutputPath(outPath)
            onReverseFinished()
            if (index + 1 < items.size) {
                reverseVideo(context, items, index + 1, onReverseComplete , onReverseProgress, onReverseFinished)
            } else {
                onReverseComplete(true)
            }
        } else {

           // The engine reverses the span from 0 to durationInSec and reports progress for this
           // item only; its callback continues the chain.
           VideoEngineProvider.instance.reverseVideo(
                context,
                outPath,
                item.pattern(),
                0,
                durationInSec,
                dir,
                onReverseProgress) { result ->
               LogUtil.d(TAG, "VE getReverseVideo result $result, patt=${item.pattern()}")
               if (result == 0) {
                   item.setOutputPath(outPath)
                   ReverseFileCache.instance.markCached(outPath)

                   onReverseFinished()

                   if (index + 1 < items.size) {
                       reverseVideo(context, items, index + 1, onReverseComplete , onReverseProgress, onReverseFinished)
                   } else {
                       onReverseComplete(true)
                   }
               } else {
                   // After a non-zero result, the remaining items are never attempted.
                   onReverseComplete(false)
               }
            }
        }
    }

    fun release() {
        VideoEngineProvider.instance.release()
    }

    companion object {
        const val TAG = "ReverseVideoHelper"
    }
}
