/*
 * Times one interval on three clocks at once: wall-clock milliseconds, System.nanoTime, and the
 * current thread's CPU milliseconds. The constructor calls recordStart, so a caller only needs
 * recordEnd, or can call recordStart again to restart. Each TimeStamp then reports its own
 * costTime.
 */
package unnamed

import android.os.SystemClock

class TimeAnchor {

    var absoluteTime: TimeStamp = TimeStamp()
    var threadTime: TimeStamp = TimeStamp()
    val nanoTime = TimeStamp()

    init {
        recordStart()
    }

    fun recordStart() {
        absoluteTime.startTime = System.currentTimeMillis()
        nanoTime.startTime = System.nanoTime()
        // Thread time counts only the calling thread, so call recordStart and recordEnd on the
        // same thread.
        threadTime.startTime = SystemClock.currentThreadTimeMillis()
    }

    fun recordEnd() {
        absoluteTime.endTime = System.currentTimeMillis()
        nanoTime.endTime = System.nanoTime()
        threadTime.endTime = SystemClock.currentThreadTimeMillis()
    }

    override fun toString(): String {
        return "TimeAnchor(absoluteTime=$absoluteTime, threadTime=$threadTime, nanoTime=$nanoTime)"
    }

    class TimeStamp {
        var startTime: Long = 0L
        var endTime: Long = 0L

        val costTime: Long
            get() {
                val cost = endTime - startTime
                // Clamps negative spans to 0. For example, if recordEnd was never called, endTime
                // 0 minus startTime 1000 gives -1000, reported as 0.
                return if (cost < 0) 0 else cost
            }

        override fun toString(): String {
            return "TimeAnchorBean(startTime=$startTime, endTime=$endTime,costTime=$costTime)"
        }
    }
}
