package unnamed

import android.os.SystemClock

/**
 * Stand-in for the video editor SDK's missing FirstFrameTracker (outside code, not served by any
 * registry): notes when the editor's player showed its first frame (the SDK reported it to its
 * monitoring, which is not built).
 */
object FirstFrameTracker {
    @Volatile
    var firstFrameAt: Long = 0L
        private set

    fun onFirstFrame() {
        firstFrameAt = SystemClock.elapsedRealtime()
    }
}
