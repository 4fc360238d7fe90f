/*
 * Tracks the vector between the first two pointers of a gesture for subclasses. Each move stores
 * that vector for the previous and the current event. currentSpanB and previousSpanB turn these
 * vectors into lengths only when read, and cache them until the next move. isTouchInBounds reports
 * whether either pointer lies within edgeSlop of a screen edge, using screen coordinates.
 * Subclasses handle tracking and idle actions.
 */
package unnamed

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration

abstract class TwoPointerGestureDetector(context: Context) : BaseGestureDetector(context) {

    companion object {
        // Screen coordinate of the given pointer, or 0 when the pointer is absent.
        protected fun getPointerX(ev: MotionEvent, i: Int): Float {
            val x = ev.x
            val rawx = ev.rawX
            return if (i < ev.pointerCount) {
                // Shifts the local coordinate by the first pointer's raw-minus-local offset, e.g.
                // rawX 300, x 100, getX(1) 150 gives 350.
                ev.getX(i) + (rawx - x)
            } else 0f
        }

        protected fun getPointerY(ev: MotionEvent, i: Int): Float {
            val y = ev.y
            val rawy = ev.rawY
            return if (i < ev.pointerCount) {
                ev.getY(i) + (rawy - y)
            } else 0f
        }
    }

    /**
     * The minimum distance from the edge required to detect the start of a multi-touch operation
     */
    private val edgeSlop: Float
    private var maxX: Float = 0.toFloat()
    private var maxY: Float = 0.toFloat()

    init {
        edgeSlop = ViewConfiguration.get(context).scaledEdgeSlop.toFloat()
    }

    /**
     * -1 marks a stale length. cachedLengthA caches the current span and cachedLengthB the
     * previous one; both read 0 until the first move.
     */
    private var cachedLengthA = 0.0f
    private var cachedLengthB = 0.0f
    protected var deltaX1 = 0.0f
    protected var deltaY1 = 0.0f
    protected var deltaX2 = 0.0f
    protected var deltaY2 = 0.0f

    override fun onTouchMove(event: MotionEvent) {
        super.onTouchMove(event)
        // previousEvent must be set before any move, because a null value throws
        // NullPointerException here.
        val prev = previousEvent
        cachedLengthA = -1.0f
        cachedLengthB = -1.0f
        var x1 = prev!!.getX(0)
        var y1 = prev.getY(0)
        // When the previous event has one pointer, the second point counts as (0,0), so deltaX1
        // becomes -x1.
        var x2 = if (prev.pointerCount >= 2) {
            prev.getX(1)
        } else 0f
        var y2 = if (prev.pointerCount >= 2) {
            prev.getY(1)
        } else 0f
        deltaX1 = x2 - x1
        deltaY1 = y2 - y1
        x1 = event.getX(0)
        y1 = event.getY(0)
        // With a single pointer, the second point from the previous event is kept
        if (event.pointerCount >= 2) {
            x2 = event.getX(1)
            y2 = event.getY(1)
        }
        deltaX2 = x2 - x1
        deltaY2 = y2 - y1
    }

    val currentSpanB: Float
        get() {
            if (cachedLengthA == -1.0f) {
                // The length is computed once per move, e.g. a delta of (3,4) gives 5.
                cachedLengthA = Math.sqrt(((this.deltaX2 * this.deltaX2) + (this.deltaY2 * this.deltaY2)).toDouble()).toFloat()
            }
            return this.cachedLengthA
        }

    val previousSpanB: Float
        get() {
            if (cachedLengthB == -1.0f) {
                cachedLengthB = Math.sqrt(((this.deltaX1 * this.deltaX1) + (this.deltaY1 * this.deltaY1)).toDouble()).toFloat()
            }
            return this.cachedLengthB
        }

    protected open fun isTouchInBounds(event: MotionEvent): Boolean {
        val displayMetrics = getContext().getResources().getDisplayMetrics()
        // Recomputed from the current display metrics on each call, so a changed screen size is
        // picked up.
        maxX = displayMetrics.widthPixels - edgeSlop
        maxY = displayMetrics.heightPixels - edgeSlop

        val x0 = event.rawX
        val y0 = event.rawY
        val x1 = getPointerX(event, 1)
        val y1 = getPointerY(event, 1)
        // A point counts as near the edge when it is within edgeSlop of any edge, e.g. with
        // edgeSlop 20 and width 1080, an x above 1060.
        val p0sensibleforfocus = x0 < edgeSlop || y0 < edgeSlop || x0 > maxX || y0 > maxY
        val p1sensibleforfocus = x1 < edgeSlop || y1 < edgeSlop || x1 > maxX || y1 > maxY
        if (p0sensibleforfocus && p1sensibleforfocus) return true
        // The result is true when either pointer is near an edge. With one pointer, pointer 1
        // reads as (0,0), which falls below any positive edgeSlop and so gives true.
        return if (p0sensibleforfocus) true else p1sensibleforfocus
    }

    protected abstract override fun onTrackingAction(action: Int, event: MotionEvent)
    protected abstract override fun onIdleAction(action: Int, event: MotionEvent)
}
