/*
 * Runs onDebounced on the given looper after a delay; schedule adds a message without removing
 * earlier ones, so calling cancelPending before schedule keeps only the latest run pending.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message

class DebounceHandler(looper: Looper, private val callback: DebounceListener) : Handler(looper) {

    companion object {
        const val MESSAGE_WHAT = 0
    }


    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == MESSAGE_WHAT) {
            callback.onDebounced()
        }
    }

    fun cancelPending() {
        removeMessages(MESSAGE_WHAT)
    }

    fun schedule(delayMs: Long) {
        sendEmptyMessageDelayed(MESSAGE_WHAT, delayMs)
    }
}
