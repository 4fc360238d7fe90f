/*
 * Turns vertical touch gestures on a TrackGroup into dragging, flinging or a click. The group
 * calls shouldIntercept and handleTouchEvent for touches, and both share the state, downY and
 * lastY fields. An OverScroller drives fling and auto-scroll, and computeScroll applies its
 * position on each frame.
 */
package unnamed

import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.widget.OverScroller

import com.ss.ugc.android.editor.track.fuctiontrack.TrackGroup
import com.ss.ugc.android.editor.track.widget.ScrollState

import kotlin.math.abs

class TrackTouchHelper(private val trackGroup: TrackGroup) {

    private val viewConfiguration = ViewConfiguration.get(trackGroup.context)
    private val touchSlop = viewConfiguration.scaledTouchSlop
    private val minFlingVelocity: Float = viewConfiguration.scaledMinimumFlingVelocity.toFloat()
    private val maxFlingVelocity: Float = viewConfiguration.scaledMaximumFlingVelocity.toFloat()
    private val scroller = OverScroller(trackGroup.context)

    private var velocityTracker: VelocityTracker? = null
    private var state = ScrollState.IDLE
    private var downY = 0F
    private var lastY = 0F
    private var isClickPending = true

    // 为true时禁止拖动滚动和惯性滑动
    private var scrollLocked = false

    /**
     * A new DOWN stops any running fling or auto-scroll. Interception begins once a move passes
     * the slop and stays on until resetTouch sets the state back to IDLE.
     */
    fun shouldIntercept(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                lastY = downY
                scroller.abortAnimation()
            }
            MotionEvent.ACTION_MOVE -> {
                if (abs(event.y - downY) >= touchSlop) {
                    state = ScrollState.DRAGGING
                    trackGroup.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return state == ScrollState.DRAGGING
    }

    fun handleTouchEvent(event: MotionEvent): Boolean {
        // One tracker is used per gesture: it is obtained on the first event and recycled in
        // resetTouch.
        val tracker = velocityTracker ?: VelocityTracker.obtain()
        velocityTracker = tracker
        tracker.addMovement(event)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                lastY = downY
                isClickPending = true
            }

            MotionEvent.ACTION_MOVE -> {
                if (state == ScrollState.DRAGGING) {

                    // The delta is the finger's movement since the last event, so moving the
                    // finger up 10 pixels scrolls by +10. A lock sends 0 but still consumes the
                    // gesture.
                    trackGroup.scrollTrack(
                        0,
                        if (scrollLocked) 0 else (lastY - event.y).toInt(),
                        false
                    )

                } else if (abs(event.y - downY) >= touchSlop) {
                    state = ScrollState.DRAGGING
                    trackGroup.requestDisallowInterceptTouchEvent(true)
                }

                lastY = event.y
                // Once a drag has started, the touch can no longer end as a click.
                isClickPending = state != ScrollState.DRAGGING
            }

            MotionEvent.ACTION_UP -> {
                if (state == ScrollState.DRAGGING) {
                    // The velocity is in pixels per second, capped at the maximum. It is negated
                    // so the fling continues the drag direction.
                    tracker.computeCurrentVelocity(1000, maxFlingVelocity)

                    if (!scrollLocked) flingVertical(-clampVelocity(tracker.yVelocity))

                } else if (isClickPending) {
                    trackGroup.getTrackClickListener()?.onClick(trackGroup)
                }
                resetTouch()
            }

            else -> {
                // Any other action value, including cancel, ends the gesture with no fling and no
                // click.
                resetTouch()
            }
        }

        return true
    }

    private fun resetTouch() {
        downY = 0F
        lastY = 0F
        velocityTracker?.recycle()
        velocityTracker = null
        trackGroup.requestDisallowInterceptTouchEvent(false)
        state = ScrollState.IDLE
    }

    /**
     * Speeds below the minimum become 0, which flingVertical treats as no fling.
     */
    private fun clampVelocity(velocity: Float): Float = when {
        abs(velocity) < minFlingVelocity -> 0F
        abs(velocity) > maxFlingVelocity ->
            if (velocity > 0F) maxFlingVelocity else -maxFlingVelocity

        else -> velocity
    }

    private fun flingVertical(unsafeCastedVelocity: Float) {
        if (unsafeCastedVelocity == 0F) return
        scroller.fling(
            trackGroup.scrollX,
            trackGroup.scrollY,
            0,
            unsafeCastedVelocity.toInt(),
            0,
            trackGroup.getMaxScrollX(),
            0,
            trackGroup.getMaxScrollY()
        )

        (trackGroup.postInvalidateOnAnimation())

    }

    fun setScrollLocked(enabled: Boolean) {
        scrollLocked = enabled
    }

    fun startAutoScroll(velocity: Int) {
        if (velocity == 0) {
            return
        }
        // The value is a vertical distance in pixels, covered over the scroller's default
        // duration.
        scroller.startScroll(
            trackGroup.scrollX,
            trackGroup.scrollY,
            0,
            velocity
        )

        trackGroup.postInvalidateOnAnimation()
    }

    fun computeScroll() {
        // Keeps the current x, moves y to the scroller's position and requests another frame until
        // the animation ends.
        if (scroller.computeScrollOffset()) {
            trackGroup.scrollTrack(
                trackGroup.scrollX,
                scroller.currY,
                false,
                false,
                false
            )
            trackGroup.postInvalidateOnAnimation()
        }
    }
}
