/*
 * Turns raw touches on a view into either a click or a long-press drag. ACTION_DOWN records
 * positions and posts a delayed long-press check; moving past the touch slop cancels that check,
 * and once a long press is accepted each move is forwarded to touchHandler; ACTION_UP then ends
 * the drag or, for a touch that stayed still, reports a click through onDrag.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

class DragTouchListener(private val touchHandler: TouchHandler, private val onDrag: (Float, MotionEvent?) -> Unit) : View.OnTouchListener {
    private var downX = 0f
    private var downY = 0f
    private var startX = 0f
    private var startY = 0f
    private var lastX = 0f
    private var isLongPressed = false
    private var hasMoved = false
    private var downTime : Long = 0
    private var upTime : Long = 0
    private var lastEvent: MotionEvent? = null
    private val touchSlop = ViewConfiguration.get(ContextProvider.instance.context).scaledTouchSlop
    private val handler = Handler(Looper.getMainLooper())
    private val longPressTimeout = ViewConfiguration.getLongPressTimeout().toLong()
    private val longPressRunnable = Runnable {
        onLongPress()
    }
    private val clickRunnable = Runnable {
        onClick()
    }
    /**
     * If canStartDrag refuses, isLongPressed stays false and the gesture can still end as a click
     * on ACTION_UP.
     */
    private fun onLongPress(){
        if (touchHandler.canStartDrag()) {
            isLongPressed = true
            touchHandler.onLongPressStart()
        }
    }
    private fun onClick(){
        onDrag(lastX, lastEvent)
    }
    /**
     * Every non-null event returns true, so the view keeps receiving the rest of the gesture.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if(event == null) return false
        lastEvent= event
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                startX = event.rawX
                startY = event.rawY
                downTime = System.currentTimeMillis()
                handler.postDelayed(longPressRunnable, longPressTimeout)
                return true
            }
            MotionEvent.ACTION_UP -> {
                if (isLongPressed) {
                    touchHandler.onDragEnd()
                    isLongPressed = false
                } else if (!hasMoved) {
                    handler.removeCallbacks(longPressRunnable)
                    lastX = event.x
                    // lastX is view-relative here while the drag callbacks get raw screen
                    // coordinates; the click runs at once rather than being posted to the handler.
                    clickRunnable.run()
                }
                upTime = System.currentTimeMillis()
                hasMoved = false
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                if (isLongPressed)
                    touchHandler.onDragMove(event.rawX, event.rawY, dx, dy)
                // Squared lengths avoid a square root. Because downX and downY are reset below, dx
                // and dy are the step since the previous event; the slop test uses the distance
                // from the initial touch.
                val totalX = event.rawX - startX
                val totalY = event.rawY - startY
                // With a slop of 8 px, a total move of (5, 6) gives 61, below 64, and stays a tap;
                // (6, 6) gives 72 and counts as moved.
                if (!hasMoved && (totalX * totalX + totalY * totalY) >= touchSlop * touchSlop) {
                    handler.removeCallbacks(longPressRunnable)
                    hasMoved = true
                }
                downX = event.rawX
                downY = event.rawY
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                if (isLongPressed) {
                    touchHandler.onDragEnd()
                    isLongPressed = false
                }
                if (hasMoved) {
                    hasMoved = false
                }else{
                    // After a move the pending long press was already removed when the slop was
                    // passed, so only the unmoved case needs it here.
                    handler.removeCallbacks(longPressRunnable)
                }
            }
        }
        return true
    }
}
