/*
 * Renders bitmaps for a list of text items through a TextBitmapRenderer and reports them all at
 * once. load resets the batch state and, after a 200 ms delay on a background coroutine, passes
 * the item ids to the renderer along with an ImageLoadCallback. Each reply posts message 1000 to
 * the handler, which counts the replies and calls ResultCallback once the count equals the item
 * list size. setRenderer has to be called before load, or load reports null.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Handler
import android.os.Message
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TextBitmapLoader {

    interface ResultCallback {
        fun onResult(bitmaps: HashMap<String, Bitmap>?)
    }

    internal val bitmaps = HashMap<String, Bitmap>()
    private var pendingCount = 0
    private var callback: ResultCallback? = null
    private var items: List<TextItem>? = null

    private var renderer: TextBitmapRenderer? = null

    internal val handler: Handler = ManagerHandler(this)

    private class ManagerHandler(manager: TextBitmapLoader) : Handler() {

        // Holds the loader weakly, so a queued message does not keep it alive; a message that
        // arrives after the loader is collected is dropped.
        private val managerRef = WeakReference(manager)

        override fun handleMessage(msg: Message) {
            val manager = this.managerRef.get()
            if (manager == null) return

            if (msg.what != 1000) return

            // Counts one reply per message, so with three items onResult fires on the third
            // message, and it receives the whole shared map.
            manager.pendingCount++

            // When all items are processed → callback
            if (manager.pendingCount == manager.items!!.size) {
                manager.callback?.onResult(manager.bitmaps)
            }
        }
    }

    fun setRenderer(extras: TextBitmapRenderer): TextBitmapLoader {
        renderer = extras
        return this
    }

    fun load(
        items: List<TextItem>,
        width: Int,
        height: Int,
        callback: ResultCallback?
    ) {
        // Precondition checks
        if (renderer == null) {
            callback?.onResult(null)
            return
        }

        // An empty list with a null callback does not return here, so the renderer is handed an
        // empty id array.
        if (items.isEmpty() && callback != null) {
            callback.onResult(null)
            return
        }

        this.callback = callback
        this.items = items
        // Restarts the reply count for this batch; the bitmap map is not cleared, so entries from
        // earlier loads remain until clearBitmaps runs.
        this.pendingCount = 0

        // Collect ids
        val ids = IntArray(items.size) { i ->
            items[i].getId().toInt()
        }

        // Async operations
        GlobalScope.launch(Dispatchers.Default) {

            delay(200)

            // Ask the renderer for the bitmaps of these ids
            renderer!!.renderBitmaps(
                ids,
                width,
                height,
                ImageLoadCallback(this@TextBitmapLoader)
            )
        }
    }

    /**
     * Recycles every stored bitmap before emptying the map, so any bitmap already passed out
     * through onResult can no longer be drawn.
     */
    fun clearBitmaps() {
        for (s in bitmaps.keys) {
            val bitmap = bitmaps[s]
            bitmap?.recycle()
        }
        bitmaps.clear()
    }
}
