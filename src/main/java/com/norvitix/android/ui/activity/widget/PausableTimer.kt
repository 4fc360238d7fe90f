/*
 * Wraps a CountDownTimer so a countdown can be paused and resumed, passing each tick and the
 * finish to the supplied callbacks. onTick records the remaining milliseconds. A CountDownTimer's
 * length is fixed when it is created, so pausing discards the timer and resuming builds a new one
 * from that remaining time.
 */
package com.norvitix.android.ui.activity.widget

import android.os.CountDownTimer
import java.util.concurrent.atomic.AtomicBoolean

class PausableTimer(
    private val totalTime: Long,
    private val interval: Long,
    private val onTickInvoke: (Long) -> Unit,
    private val onFinishInvoke: () -> Unit) {

    private var timeRemaining: Long = totalTime
    private var isPaused = AtomicBoolean(true)
    private var timer: CountDownTimer? = null

    init {
        timer = createTimer()
    }

    fun startTimer() {
        isPaused.set(false)
        timer?.start()
    }

    /**
     * Only takes effect when a timer is next created, on resume after a pause; restartTimer resets
     * to totalTime instead.
     */
    fun syncTime(ms: Long) {
        timeRemaining = ms
    }

    private fun createTimer(): CountDownTimer {
        return object : CountDownTimer(timeRemaining, interval) {
            override fun onFinish() {
                onFinishInvoke.invoke()
            }

            override fun onTick(millisUntilFinished: Long) {
                timeRemaining = millisUntilFinished
                onTickInvoke.invoke(millisUntilFinished)
            }
        }
    }

    fun pauseTimer() {
        timer?.cancel()
        timer = null
        isPaused.set(true)
    }

    @Synchronized fun resumeTimer() {
        if (isPaused.get()) {
            // Restart the existing timer, or create a fresh one from the remaining time
            if (timer?.start() == null) {
                // start() returns the timer itself, so a null result means pauseTimer dropped it
                // and a new one is needed.
                timer = createTimer()
                timer?.start()
            }
            isPaused.set(false)
        }
    }

    fun restartTimer() {
        timer?.cancel()
        timeRemaining = totalTime
        timer = createTimer()
        startTimer()
    }
}
