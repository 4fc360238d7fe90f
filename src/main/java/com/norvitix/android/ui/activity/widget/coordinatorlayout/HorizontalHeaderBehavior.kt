/*
 * Moves a header sideways by an offset kept in the inherited HorizontalViewOffsetBehavior, and
 * every path ends in setHeaderLeftRightOffset: scroll handles nested scrolls and drags, fling
 * handles animated settling, and the touch methods handle the header itself. onInterceptTouchEvent
 * and onTouchEvent share the pointer id, the last x, the drag flag and the velocity tracker. A
 * drag is armed only by an ACTION_DOWN inside a header for which canDragView is true, and it ends
 * in endDrag, which resets that state. On ACTION_UP the tracked velocity starts a fling, whose
 * runnable steps an OverScroller once per animation frame until it stops and then calls
 * onFlingFinished.
 */
package com.norvitix.android.ui.activity.widget.coordinatorlayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.math.MathUtils
import androidx.core.view.ViewCompat
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Behavior for a header that scrolls horizontally: by nested scrolls (through [scroll]) and by
 * dragging and flinging the header itself.
 */
abstract class HorizontalHeaderBehavior<V : View> : HorizontalViewOffsetBehavior<V> {
    /**
     * The pending per-frame fling step, kept so that a new fling can remove it from the header's
     * queue before starting.
     */
    private var flingRunnable: Runnable? = null
    private var scroller: OverScroller? = null
    private var isBeingDragged = false
    /**
     * Id of the pointer that began the gesture, or INVALID_POINTER when none is armed; in that
     * case onInterceptTouchEvent skips the slop check on moves.
     */
    private var activePointerId = INVALID_POINTER
    private var lastMotionX = 0
    /**
     * Stays -1 until the first touch event reads the scaled slop from ViewConfiguration.
     */
    private var touchSlop = -1
    /**
     * Created on a qualifying ACTION_DOWN and recycled in endDrag, so it is null between gestures.
     */
    private var velocityTracker: VelocityTracker? = null

    constructor()

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, ev: MotionEvent): Boolean {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.context).scaledTouchSlop
        }
        // Once a drag has started, each further move is taken from the children at once, without
        // the checks below.
        if (ev.action == MotionEvent.ACTION_MOVE && isBeingDragged) {
            return true
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isBeingDragged = false
                val x = ev.x.toInt()
                // Only a down inside the bounds of a draggable header arms a drag; otherwise
                // lastMotionX and the pointer id are left as they were, and no tracker is made.
                if (canDragView(child) && parent.isPointInChildBounds(child, x, ev.y.toInt())) {
                    lastMotionX = x
                    activePointerId = ev.getPointerId(0)
                    ensureVelocityTracker()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = if (activePointerId == INVALID_POINTER) -1 else ev.findPointerIndex(activePointerId)
                if (pointerIndex != -1) {
                    val x = ev.getX(pointerIndex).toInt()
                    // Horizontal travel beyond the slop turns the gesture into a drag. With a slop
                    // of 8, a move from x 100 to 110 intercepts. lastMotionX is reset so that
                    // onTouchEvent measures from here.
                    if (abs(x - lastMotionX) > touchSlop) {
                        isBeingDragged = true
                        lastMotionX = x
                    }
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> endDrag()
        }
        // Records every event while a tracker exists, so the fling velocity includes the events
        // seen before interception.
        velocityTracker?.addMovement(ev)
        return isBeingDragged
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, ev: MotionEvent): Boolean {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.context).scaledTouchSlop
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val x = ev.x.toInt()
                // Returning false for a down outside the header, or on a header that may not be
                // dragged, makes the parent stop sending this gesture here.
                if (!parent.isPointInChildBounds(child, x, ev.y.toInt()) || !canDragView(child)) {
                    return false
                }
                lastMotionX = x
                activePointerId = ev.getPointerId(0)
                ensureVelocityTracker()
            }
            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = ev.findPointerIndex(activePointerId)
                if (pointerIndex == -1) {
                    return false
                }
                val x = ev.getX(pointerIndex).toInt()
                // dx is positive when the finger moves left, and scroll subtracts it from the
                // offset, so the header follows the finger.
                var dx = lastMotionX - x
                if (!isBeingDragged && abs(dx) > touchSlop) {
                    isBeingDragged = true
                    // Takes off the slop that was spent to start the drag, so the header does not
                    // jump: with a slop of 8, a first dx of 20 moves it by 12 and a dx of -20
                    // moves it by -12.
                    dx += if (dx > 0) -touchSlop else touchSlop
                }
                if (isBeingDragged) {
                    lastMotionX = x
                    // Drags stay within getMaxDragOffset..0, which by default runs from minus the
                    // header width up to its laid-out position.
                    scroll(parent as HorizontalCoordinatorLayout, child, dx, getMaxDragOffset(child), 0)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val tracker = velocityTracker
                if (ev.actionMasked == MotionEvent.ACTION_UP && tracker != null) {
                    tracker.addMovement(ev)
                    // Velocity is in pixels per second, and the fling may travel from minus
                    // getScrollRangeForDragFling up to 0.
                    tracker.computeCurrentVelocity(1000)
                    fling(parent as HorizontalCoordinatorLayout, child, -getScrollRangeForDragFling(child), 0,
                            tracker.getXVelocity(activePointerId))
                }
                // Both UP and CANCEL end the drag, but a cancel resets the state without a fling.
                endDrag()
            }
        }
        // After endDrag the tracker is null, so this records only events of a gesture still in
        // progress.
        velocityTracker?.addMovement(ev)
        return true
    }

    private fun endDrag() {
        isBeingDragged = false
        activePointerId = INVALID_POINTER
        velocityTracker?.recycle()
        velocityTracker = null
    }

    private fun ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
    }

    /**
     * Applies an offset with no bounds of its own. The fling uses it because its OverScroller
     * already keeps currX within the fling range.
     */
    fun setHeaderLeftRightOffset(parent: HorizontalCoordinatorLayout, header: V, newOffset: Int): Int =
            setHeaderLeftRightOffset(parent, header, newOffset, Int.MIN_VALUE, Int.MAX_VALUE)

    /** Moves the header to newOffset clamped to the range; returns how much of the move it took. */
    open fun setHeaderLeftRightOffset(parent: HorizontalCoordinatorLayout, header: V, newOffset: Int,
                                      minOffset: Int, maxOffset: Int): Int {
        val curOffset = getLeftAndRightOffset()
        // Nothing moves when minOffset is 0 or when the current offset already lies outside the
        // range. For example, a current offset of -10, a newOffset of -40 and a range of -100..0
        // set -40 and return 30, the part of the move that was taken.
        if (minOffset != 0 && curOffset in minOffset..maxOffset) {
            val offset = MathUtils.clamp(newOffset, minOffset, maxOffset)
            if (curOffset != offset) {
                setLeftAndRightOffset(offset)
                return curOffset - offset
            }
        }
        return 0
    }

    /**
     * Base from which scroll computes the new offset; subclasses may report another value than the
     * applied offset.
     */
    open fun getLeftRightOffsetForScrollingSibling(): Int = getLeftAndRightOffset()

    /**
     * Returns what setHeaderLeftRightOffset consumed: a dx of 15 on an offset of -10 asks for -25,
     * limited to minOffset..maxOffset.
     */
    fun scroll(coordinatorLayout: HorizontalCoordinatorLayout, header: V, dx: Int, minOffset: Int, maxOffset: Int): Int =
            setHeaderLeftRightOffset(coordinatorLayout, header, getLeftRightOffsetForScrollingSibling() - dx,
                    minOffset, maxOffset)

    fun fling(coordinatorLayout: HorizontalCoordinatorLayout, layout: V, minOffset: Int, maxOffset: Int,
              velocityX: Float): Boolean {
        // Stops any fling in progress before a new one starts from the current offset.
        flingRunnable?.let { layout.removeCallbacks(it) }
        flingRunnable = null
        // The OverScroller is made on the first fling and reused afterwards.
        val s = scroller ?: OverScroller(layout.context).also { scroller = it }
        s.fling(getLeftAndRightOffset(), 0, velocityX.roundToInt(), 0, minOffset, maxOffset, 0, 0)
        // If the scroller is already finished right after starting, the fling reports that it
        // finished at once and returns false.
        if (!s.computeScrollOffset()) {
            onFlingFinished(coordinatorLayout, layout)
            return false
        }
        val runnable = object : Runnable {
            override fun run() {
                // Each frame moves the header to the scroller's x and posts itself again until the
                // scroller stops.
                if (s.computeScrollOffset()) {
                    setHeaderLeftRightOffset(coordinatorLayout, layout, s.currX)
                    ViewCompat.postOnAnimation(layout, this)
                } else {
                    onFlingFinished(coordinatorLayout, layout)
                }
            }
        }
        flingRunnable = runnable
        ViewCompat.postOnAnimation(layout, runnable)
        return true
    }

    /** Called when a fling has finished, or when there was nothing to fling. */
    open fun onFlingFinished(parent: HorizontalCoordinatorLayout, layout: V) {
    }

    /** Whether the header may be dragged by touch. */
    open fun canDragView(view: V): Boolean = false

    /** The most negative offset a drag may reach. */
    open fun getMaxDragOffset(view: V): Int = -view.width

    /**
     * How far a fling after a drag may travel to the left of offset 0; the header width by
     * default.
     */
    open fun getScrollRangeForDragFling(view: V): Int = view.width

    companion object {
        private const val INVALID_POINTER = -1
    }
}
