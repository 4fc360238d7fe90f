/*
 * Turns incoming positions into ProgressHandler update messages on the main looper. A position
 * arriving more than 100 ms after the previous one is posted at once. A faster one cancels pending
 * updates; if it moved forward, it posts a midpoint and then the target, and if not, nothing is
 * posted. start() and stop() bracket a measurement of handled messages per second.
 */
package unnamed

import android.os.Looper
import android.os.Message
import android.os.SystemClock

class ProgressUpdateThrottle(listener: ProgressHandler.Listener) {
    private val handler: ProgressHandler
    private var startTime: Long = 0
    private var lastEventTime: Long = 0
    private var lastPosition = 0
    // Number of messages handled since start()
    private var count = 0
    private fun postUpdate(position: Int, delayMs: Long) {
        val msg = Message.obtain()
        msg.what = MSG_UPDATE
        msg.arg1 = position
        handler.sendMessageDelayed(msg, delayMs)
    }

    fun onPosition(position: Int) {
        val now = SystemClock.uptimeMillis()
        if (now - lastEventTime > 100) {
            postUpdate(position, 0)
        } else {
            // Drops any still-pending update, including a delayed target from the previous call,
            // so only the newest position is shown.
            handler.removeMessages(MSG_UPDATE)
            if (position > lastPosition) {
                // Post an interpolated midpoint right away and the actual position 16 ms later.
                postUpdate((lastPosition + position) / 2, 0)
                // With lastPosition 40 and position 60, 50 is posted now and 60 is posted 16 ms
                // later.
                postUpdate(position, 16)
            }
        }
        lastEventTime = now
        lastPosition = position
    }

    fun cancelUpdates() {
        handler.removeMessages(MSG_UPDATE)
    }

    fun start() {
        count = 0
        startTime = SystemClock.elapsedRealtime()
    }

    fun stop() {
        val ms = SystemClock.elapsedRealtime() - startTime
        speed = if (ms > 0) {
            // For example, 30 messages over 1500 ms give 20.0 per second.
            count.toFloat() / ms * 1000
        } else {
            -1.0f
        }
    }

    // Handled messages per second between start() and stop(), or -1 if not measurable
    var speed = -1.0f
        private set

    init {
        handler = object : ProgressHandler(Looper.getMainLooper(), listener) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Counts every handled message, even outside a start()/stop() window; only start()
                // resets the count.
                count++
            }
        }
    }

    companion object {
        private const val MSG_UPDATE = 100
    }
}
