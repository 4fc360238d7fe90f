/*
 * Tracks a drag by following the centroid of all pointers from the previous event to the current
 * one, adding each step to a running displacement and keeping the latest raw position. Before
 * tracking, ACTION_DOWN resets state and keeps copies of the event, and a move stores
 * listener.onDrag's result in inProgress. While tracking, a move past the touch slop asks
 * listener.shouldStart before moving previousEvent forward. Up or cancel calls onEnd and then
 * resets.
 */
package unnamed

import android.content.Context
import android.graphics.PointF
import android.view.MotionEvent

class DragGestureDetector(context: Context, private val listener: Listener) : BaseGestureDetector(context) {

    companion object {
        /**
         * Used as delta when the pointer count changes, so adding or lifting a finger adds no
         * jump.
         */
        private val ZERO_POINT = PointF()
    }

    /**
     * Sum of all deltas since the last ACTION_DOWN, which sets it back to zero.
     */
    private val displacement = PointF()
    /**
     * Replaced by a new object on each onTouchMove rather than changed in place.
     */
    private var delta = PointF()
    private val lastRaw = PointF()

    private var previousCentroid: PointF? = null
    private var currentCentroid: PointF? = null

    fun getDelta(): PointF {
        return delta
    }

    fun getDisplacementX(): Float {
        return displacement.x
    }

    fun getDisplacementY(): Float {
        return displacement.y
    }

    fun getLastRawX(): Float {
        return lastRaw.x
    }

    fun getLastRawY(): Float {
        return lastRaw.y
    }

    override fun onIdleAction(action: Int, event: MotionEvent) {
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                resetState()

                displacement.x = 0f
                displacement.y = 0f

                // obtain makes copies, so these stay valid after the passed event is reused.
                downEvent = MotionEvent.obtain(event)
                previousEvent = MotionEvent.obtain(event)
                activeLongClick = 0L

                // Previous and current are the same event here, so delta is (0,0) and only lastRaw
                // is set.
                onTouchMove(event)
            }

            MotionEvent.ACTION_MOVE -> {
                // Passes the previous event's raw position, or -1 when there is none.
                inProgress = listener.onDrag(this, previousEvent?.rawX ?: -1f, previousEvent?.rawY ?: -1f)
            }
        }
    }

    override fun onTrackingAction(action: Int, event: MotionEvent) {
        when (action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                listener.onEnd(this)
                resetState()
            }

            MotionEvent.ACTION_MOVE -> {
                // onTouchMove dereferences previousEvent with !!, so it must exist.
                if (previousEvent == null) return

                onTouchMove(event)

                val currentEvent = currentEvent ?: return
                val downEvent = downEvent ?: return
                // Measured from the down position, not from the previous event.
                val deltaX = currentEvent.x - downEvent.x
                val deltaY = currentEvent.y - downEvent.y

                // Squares avoid a square root: with slop 8 the limit is 64, and a move of (6,6)
                // gives 72, which passes.
                if (deltaX * deltaX + deltaY * deltaY > touchSlop * touchSlop) {
                    if ((isVerticalMove / isHorizontalMove) > 0.67f && listener.shouldStart(this)) {
                        // Until this runs, previousEvent is still the down copy, so deltas are
                        // measured from the down position.
                        previousEvent!!.recycle()
                        previousEvent = MotionEvent.obtain(event)
                    }
                    return
                }
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // Sets a new baseline once a pointer lifts.
                previousEvent?.recycle()
                previousEvent = MotionEvent.obtain(event)
            }
        }
    }

    override fun onTouchMove(event: MotionEvent) {
        super.onTouchMove(event)

        val previousEvent = previousEvent
        currentCentroid = centroidOf(event)
        previousCentroid = centroidOf(previousEvent!!)

        val cur = currentCentroid!!
        val pre = previousCentroid!!
        // Example: previous has one pointer at (0,0), current has (0,0) and (10,0), so the
        // centroid is (5,0), but delta is zero because the counts differ.
        delta =
            if (previousEvent.pointerCount != event.pointerCount) ZERO_POINT
            else PointF(cur.x - pre.x, cur.y - pre.y)

        displacement.x += delta.x
        displacement.y += delta.y

        lastRaw.x = event.rawX
        lastRaw.y = event.rawY
    }

    // 所有触点坐标的平均值
    private fun centroidOf(event: MotionEvent): PointF {
        var sumX = 0f
        var sumY = 0f

        for (index in 0 until event.pointerCount) {
            sumX += event.getX(index)
            sumY += event.getY(index)
        }

        val pointerCount = event.pointerCount
        return PointF(sumX / pointerCount, sumY / pointerCount)
    }

    /**
     * Never allows a start, reports every onDrag as handled, and ignores the end.
     */
    class DefaultListener : Listener {
        override fun shouldStart(detector: DragGestureDetector): Boolean {
            return false
        }

        override fun onDrag(detector: DragGestureDetector, x: Float, y: Float): Boolean {
            return true
        }

        override fun onEnd(detector: DragGestureDetector) {}
    }

    interface Listener {
        fun shouldStart(detector: DragGestureDetector): Boolean
        fun onDrag(detector: DragGestureDetector, x: Float, y: Float): Boolean
        fun onEnd(detector: DragGestureDetector)
    }


}
