package unnamed

import android.os.Handler
import android.os.Looper

/**
 * Stand-in for the video editor SDK's missing UiThreadHelper (outside code, not served by any
 * registry): runs the block on the main thread (at once when already on it).
 */
object UiThreadHelper {
    private val handler = Handler(Looper.getMainLooper())

    fun runOnUiThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post(block)
    }
}
