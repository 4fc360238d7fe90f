/*
 * Accumulates running time in milliseconds using SystemClock.elapsedRealtime, which is monotonic
 * and unaffected by wall-clock changes. start and stop switch between running and paused and add
 * each running span to accumulatedMs. elapsedMs adds the current span and moves startedAtMs to
 * now, so no span is counted twice.
 */
package unnamed

import android.os.SystemClock

class ElapsedTimer {
    private var accumulatedMs: Int = 0
    private var startedAtMs: Long = 0
    // 1 = running, 2 = paused
    private var state: Int = 2

    fun start() {
        if (state == 2) {
            state = 1
            startedAtMs = SystemClock.elapsedRealtime()
        }
    }

    fun stop() {
        if (state == 1) {
            state = 2
            val now = SystemClock.elapsedRealtime()
            val delta = (now - startedAtMs).toInt()
            // A negative delta can only come from toInt truncating a span longer than
            // Int.MAX_VALUE ms; such a delta is dropped.
            if (delta >= 0x0) {
                accumulatedMs += delta
            }
        }
    }

    fun elapsedMs(): Int {
        if (state == 1) {
            val now = SystemClock.elapsedRealtime()
            val delta = (now - startedAtMs).toInt()
            if (delta >= 0x0) {
                accumulatedMs += delta
            }
            startedAtMs = now
        }
        return accumulatedMs
    }

    /**
     * Zeroes the total but keeps the state; a running timer keeps timing from now.
     */
    fun restart() {
        accumulatedMs = 0x0
        if (state == 1) {
            startedAtMs = SystemClock.elapsedRealtime()
        }
    }

    /**
     * Unlike restart, this always leaves the timer paused.
     */
    fun reset() {
        state = 2
        accumulatedMs = 0x0
        startedAtMs = 0x0
    }
}
