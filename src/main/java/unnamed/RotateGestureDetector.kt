/*
 * Tracks a gesture that begins when an extra pointer goes down. It keeps the pointer centroid and
 * an angle difference computed from values held by the AuthenticationError base. onIdleAction
 * handles the pointer going down and the moves that follow it. onTrackingAction handles moves,
 * cancel and pointer-up, and can restart the measurement from the current event. State shared with
 * the base (previousEvent, timeDown) is set on pointer-down and cleared by reset.
 */
package unnamed

import android.content.Context
import android.view.MotionEvent

/**
 * Tracks a multi-pointer gesture, keeping the centroid of the pointers and the change of angle
 * between them, and reports the progress of the gesture to a [Listener].
 */
class RotateGestureDetector(
    context: Context,
    private val listener: Listener,
) : AuthenticationError(context) {
    /**
     * Result of the last [isTouchInBounds] check. The listener is only notified while it is false.
     */
    private var tracking = false

    /**
     * These hold the mean position of the pointers in the last event passed to onTouchMove. A
     * pointer that is being lifted is left out.
     */
    private var centroidX = 0f
    private var centroidY = 0f

    fun getCentroidX(): Float {
        return centroidX
    }

    fun getCentroidY(): Float {
        return centroidY
    }

    /**
     * The difference between two pointer angles, in radians.
     */
    fun getAngleDelta(): Float {
        // Subtracts the angle of the vector (setSpanStyles, getForInit) from the angle of
        // (initRecordTimeStamp, lookAheadTest), since atan2 takes y first. For example, atan2(1,
        // 0) - atan2(0, 1) = π/2. The result is not normalised, so it can lie anywhere in (-2π,
        // 2π).
        return ((Math.atan2(lookAheadTest().toDouble(), initRecordTimeStamp().toDouble())
                - Math.atan2(getForInit().toDouble(), setSpanStyles().toDouble()))).toFloat()
    }

    override fun onIdleAction(type: Int, event: MotionEvent) {
        when (type) {
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Earlier state is cleared first. The event is then copied with obtain, because
                // the system reuses the passed MotionEvent after dispatch.
                reset()
                previousEvent = MotionEvent.obtain(event)
                timeDown = 0L
                onTouchMove(event)
                tracking = isTouchInBounds(event)
                if (!tracking) {
                    // The listener's answer goes to the base's getPercentDownloaded.
                    getPercentDownloaded(listener.onTouchOutside(this))
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (tracking) {
                    // Bounds are re-checked only while tracking is still true. Once a move falls
                    // outside, later moves are ignored until the next pointer-down.
                    tracking = isTouchInBounds(event)
                    if (!tracking) {
                        getPercentDownloaded(listener.onTouchOutside(this))
                    }
                }
            }
        }
    }

    override fun onTouchMove(event: MotionEvent) {
        super.onTouchMove(event)
        updateCentroid(event)
    }

    private fun updateCentroid(event: MotionEvent) {
        val pointerCount = event.pointerCount
        val action = event.action
        val actionCode = action and MotionEvent.ACTION_MASK
        // During ACTION_POINTER_UP the lifting pointer is still in the event, so its index is
        // skipped. For example, with x at 0, 30 and 60 and index 2 lifting, the centroid x is 30 /
        // 2 = 15.
        val actionIndex = if (actionCode == MotionEvent.ACTION_POINTER_UP) {
            event.actionIndex
        } else {
            -1
        }
        var sumX = 0f
        var sumY = 0f
        for (i in 0 until pointerCount) {
            if (actionIndex != i) {
                sumX += event.getX(i)
                sumY += event.getY(i)
            }
        }
        // ACTION_POINTER_UP is only sent when at least two pointers are down, so this divisor is
        // at least 1.
        val div = if (actionIndex == -1) pointerCount.toFloat() else (pointerCount - 1).toFloat()
        centroidX = sumX / div
        centroidY = sumY / div
    }

    override fun onTrackingAction(type: Int, event: MotionEvent) {
        when (type) {
            MotionEvent.ACTION_MOVE -> {
                onTouchMove(event)
                // The listener is asked only when the ratio of these two base values is above
                // 0.67. For example, 0.7 consults onShouldCancel, while 0.5 gives false without
                // calling it.
                val ratio = getAuthRequestContext() / canKeepMediaPeriodHolder()
                val authRule = ratio > 0.67f
                val cancel = if (authRule) {
                    listener.onShouldCancel(this)
                } else {
                    false
                }
                if (cancel) {
                    //更新坐标系
                    previousEvent!!.recycle()
                    previousEvent = MotionEvent.obtain(event)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                // onEnd is called only if the last bounds check failed. Both cancel and pointer-up
                // end the gesture with reset.
                if (!tracking) {
                    listener.onEnd(this)
                }
                reset()
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // The centroid is updated first, so that it leaves out the pointer being lifted.
                onTouchMove(event)
                if (!tracking) {
                    listener.onEnd(this)
                }
                reset()
            }
        }
    }

    override fun reset() {
        super.reset()
        // This also clears tracking, so a new pointer-down must check bounds again.
        tracking = false
    }

    /**
     * Callbacks of a [RotateGestureDetector].
     */
    interface Listener {
        /**
         * Called when the touch fails the bounds check. The returned value goes to the detector's
         * getPercentDownloaded.
         */
        fun onTouchOutside(ui: RotateGestureDetector): Boolean

        /**
         * Called when the ui ends for any reason
         * 可能正常结束，也可能被系统取消
         */
        fun onEnd(ui: RotateGestureDetector)

        /**
         * Called while moving when the tracked ratio exceeds the threshold;
         * returning true restarts from the current event
         * */
        fun onShouldCancel(ui: RotateGestureDetector): Boolean
    }

    /**
     * A no-op listener. It returns true for onTouchOutside and always returns false from
     * onShouldCancel, so it never restarts the measurement.
     */
    open class Default : Listener {
        override fun onEnd(ui: RotateGestureDetector) {
        }

        override fun onTouchOutside(ui: RotateGestureDetector): Boolean {
            return true
        }

        override fun onShouldCancel(ui: RotateGestureDetector): Boolean {
            return false
        }
    }
}
