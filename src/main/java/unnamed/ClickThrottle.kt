package unnamed

import android.os.SystemClock

/**
 * Drops a second tap on the recorder's lists that comes within [WINDOW_MS] of the last one
 * (BeautyItemAdapter asks it before handling a click).
 */
object ClickThrottle {
    private const val WINDOW_MS = 500L
    private var lastClick = 0L

    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val fast = now - lastClick < WINDOW_MS
        lastClick = now
        return fast
    }
}
