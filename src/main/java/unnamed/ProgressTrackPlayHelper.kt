/*
 * Smooths a displayed playback position. After start, run ticks on the main looper every
 * intervalMs, stepping trackPos toward the playPos that updatePlayPos feeds in and reporting each
 * value through onPositionUpdate. stop removes the handler, which ends the loop, schedules a short
 * animation over any remaining forward gap, and records the update rate in fps.
 */
package unnamed

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import java.util.LinkedList
import kotlin.math.abs

class ProgressTrackPlayHelper(private val onPositionUpdate: (Long) -> Unit) : Runnable {

    /**
     * Null before start and after stop; run reschedules itself only through it.
     */
    private var handler: Handler? = null

    fun start() {
        stopHandler()
        this.playPos = -1
        this.isSynced = false
        this.handler = Handler(Looper.getMainLooper())
        this.speed = 0.5f
        this.sum = 0.0f
        this.updateCount = 0
        this.lastElapsedRealtime = SystemClock.elapsedRealtime()
        this.startTime = SystemClock.elapsedRealtime()
        handler?.post(this)
    }

    fun setTrackPos(pos: Long, stopAnimation: Boolean = false) {
        this.trackPos = pos

        if (stopAnimation) {
            cancelAnimation()
        }
    }

    private var startTime: Long = 0
    private var trackPos: Long = 0
    private var lastElapsedRealtime: Long = 0
    private var animator: ValueAnimator? = null
    var lastRunTime: Long = 0
    private var sum: Float = 0f
    private val intervalMs: Long = 10
    private val maxSpeed: Float = 2.5f
    private val maxQueueSize: Int = 30
    private val fastThreshold = 90L
    private val useSimpleSpeed: Boolean = true
    private val tolerance = 100L
    private val maxGap = 2000L
    private val speedSamples: LinkedList<Float> = LinkedList<Float>()
    private var speed: Float = 0.5f
    private var isSynced: Boolean = true
    private var updateCount: Int = 0
    private var measuredFps: Float = -1f
    val fps: Float
        get() = measuredFps

    fun updatePlayPos(pos: Long) {
        val nowElapsed = SystemClock.elapsedRealtime()
        if (trackPos == -1L || playPos == -1L) {
            playPos = pos
            // A first position more than 400 away from trackPos moves trackPos onto it; closer
            // ones leave trackPos as it is.
            if (abs(pos - trackPos) > 400) {
                this.trackPos = pos
            }
        } else {
            // Speed is play progress per elapsed ms, capped at maxSpeed, so 500 over 1000 ms gives
            // 0.5; with no elapsed time it falls back to 0.5.
            speed =
                if (nowElapsed == lastElapsedRealtime) 0.5f else (
                    ((pos - playPos).toFloat() / (nowElapsed - lastElapsedRealtime)).coerceAtMost(maxSpeed)
                )
            // Synced while play is no more than tolerance behind trackPos; when trackPos runs
            // further ahead, run stops advancing it until play catches up.
            isSynced = pos >= trackPos - tolerance
        }

        // If play falls more than maxGap behind trackPos, trackPos is pulled back onto it:
        // trackPos 5000 with pos 2900 snaps to 2900.
        if (pos < trackPos - maxGap) {
            this.trackPos = pos
        }

        lastElapsedRealtime = nowElapsed
        playPos = pos
    }

    private var playPos: Long = 0
    fun stop(fromZero: Boolean) {
        // Positions are captured now so the delayed animation runs from the values at stop time.
        if (useSimpleSpeed && handler != null) {
            val trackLocal = trackPos.toInt()
            val playLocal = playPos.toInt()
            // animate the track position towards the play position
            runWithDelay {
                startSpeedAnimation(trackLocal, playLocal, fromZero)
            }
        }

        stopHandler()

        // measure fps
        val elapsedTime = SystemClock.elapsedRealtime() - startTime
        // For example, 300 updates in 3000 ms gives 100.
        measuredFps = if (elapsedTime > 0) (updateCount.toFloat() / elapsedTime) * 1000 else -1f
    }

    override fun run() {
        val now = System.currentTimeMillis()
        Log.d(TAG, "update ui, playPos: $playPos trackPos: $trackPos speed: ${currentSpeed()} " + " gap: ${now - lastRunTime}}")
        lastRunTime = now

        // A tick cancels any running catch-up animation, so the timer loop takes precedence over
        // it.
        if (animator?.isRunning == true) {
            cancelAnimation()
        }

        if ((!useSimpleSpeed || isSynced) && trackPos != -1L) {
            advanceTrackPos(computeStep())
        }
        handler?.postDelayed(this, intervalMs)
    }

    private fun advanceTrackPos(delta: Long) {
        trackPos += delta
        onPositionUpdate(trackPos)
        updateCount++
    }

    private fun computeStep(): Long {
        // The step is at least 1 per tick; a speed of 1.5 gives 15 per 10 ms tick.
        return (intervalMs * currentSpeed()).toLong().coerceAtLeast(1)
    }

    private fun currentSpeed(): Float {
        return if (useSimpleSpeed) {
            // perform speed curve
            when {
                // Gap-based curve: a track more than 500 behind play runs at 2.2, more than
                // fastThreshold behind at 1.5, and otherwise at 1.0.
                playPos > trackPos + 500 -> 2.2f
                playPos > trackPos + fastThreshold -> 1.5f
                else -> 1.0f
            }
        } else {
            if (speedSamples.size > maxQueueSize) {
                sum -= speedSamples.pop()
            }
            val avg: Float = if (speedSamples.size <= 0) 0.5f else (sum / speedSamples.size)
            Log.d(TAG, "calculateCoefficient avg : $avg ; sum: $sum ; queue size: ${speedSamples.size}")
            avg
        }
    }

    private fun startSpeedAnimation(from: Int, to: Int, fromZero: Boolean) {
        animator?.cancel()
        // Only forward gaps animate; a track at or past play leaves trackPos as it is.
        if (from >= to) {
            return
        }

        animator = ValueAnimator.ofInt(from, to)
        animator?.duration = 78
        animator?.addListener(object: Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) { }
            override fun onAnimationEnd(animation: Animator) {
                // With fromZero, the track resets to 0 when the animation ends instead of staying
                // at the target.
                trackPos = if (fromZero) 0 else to.toLong()
                cancelAnimation()
            }
            override fun onAnimationCancel(animation: Animator) { }
            override fun onAnimationRepeat(animation: Animator) { }
        })
        animator?.addUpdateListener {
            val value = it.animatedValue
            if (value !is Int) {
                return@addUpdateListener
            }
            onAnimationUpdate(to, value)
        }
        animator?.start()
    }

    private fun onAnimationUpdate(to: Int, pos: Int) {
        onPositionUpdate(pos.toLong())
        Log.d(TAG, "animator update pos: $pos")
        if (pos >= to) {
            trackPos = to.toLong()
            cancelAnimation()
        }
    }

    private fun cancelAnimation() {
        animator?.cancel()
        animator = null
    }

    private fun stopHandler() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    companion object {
        private const val TAG = "ProgressTrackPlayHelper"
    }
}
