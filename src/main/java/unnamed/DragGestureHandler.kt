/*
 * Turns touch events into horizontal drag callbacks. Down reports the view-relative x, each move
 * reports the raw-x change since the previous event plus the current raw x, and up reports the
 * total raw-x travel since down.
 */
package unnamed

import android.view.MotionEvent

class DragGestureHandler {

    companion object {
        const val TAG = "MoveViewGroup"
    }

    var enabled = true
    private var downRawX = 0f
    private var lastRawX = 0f
    private var downX = 0f
    private var prevRawX = 0f
    var onDown: ((Float) -> Unit)? = null
    var onUp: ((Float) -> Unit)? = null
    var onScroll: ((Float, Float) -> Unit)? = null

    fun onTouchEvent(event: MotionEvent?): Boolean {
        // When disabled, the event is not consumed; otherwise every event is consumed, including
        // null and unhandled actions.
        if (!enabled) return false

        when (event?.action) {

            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downX = event.x
                // Resetting prevRawX makes the first move measure from the touch-down point, e.g.
                // down at 100 and move to 112 gives 12.
                prevRawX = event.rawX
                onDown?.invoke(downX)
            }

            MotionEvent.ACTION_MOVE -> {
                onScroll?.invoke(event.rawX - prevRawX, event.rawX)
                prevRawX = event.rawX
            }

            MotionEvent.ACTION_UP -> {
                lastRawX = event.rawX
                onUp?.invoke(lastRawX - downRawX)
            }
        }

        return true
    }
}
