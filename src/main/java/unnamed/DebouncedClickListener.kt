/*
 * Tells single clicks from double clicks. A click outside the window posts onSingleClick 200 ms
 * later on the main thread and records its time. A click within 200 ms of that recorded time
 * cancels the post and calls onDoubleClick instead.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View

abstract class DebouncedClickListener : View.OnClickListener {
    private var lastClickTime = 0L
    private var isPendingClick = false
    private val clickDelayMillis = 200L // 単击执行等待
    private val doubleClickIntervalMillis = 200L // 判断是否为双击的时间间隔
    private val handler = Handler(Looper.getMainLooper())
    private val pendingClickAction = {
        if (isPendingClick) {
            onSingleClick()
        }
    }

    override fun onClick(view: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // For example, with clicks at 1000 and 1150 ms, 150 < 200, so the single click due at 1200
        // is dropped and a double click fires.
        if (currentTime - lastClickTime < doubleClickIntervalMillis) {
            isPendingClick = false
            handler.removeCallbacks(pendingClickAction)
            onDoubleClick()
        } else {
            isPendingClick = true
            handler.postDelayed(pendingClickAction, clickDelayMillis)
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    abstract fun onSingleClick()
    abstract fun onDoubleClick()

}
