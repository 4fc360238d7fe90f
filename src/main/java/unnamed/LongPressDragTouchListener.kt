/*
 * Turns one view's touch stream into a click, a long press or a drag. ACTION_DOWN records the
 * press point and posts longPressRunnable on the main looper for the system long-press timeout.
 * Moving past the touch slop before then removes the runnable and sets isCancelled, so neither
 * click nor long press follows. When the runnable fires, the listener's return value decides
 * whether later MOVE events become drag steps. isDragging and isCancelled carry state across the
 * events of one gesture and are cleared on UP or CANCEL.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

class LongPressDragTouchListener constructor(
    private val onClick: () -> Unit,
    private val listener: LongPressDragCallback
) :
    View.OnTouchListener {
    private var pressTime: Long = 0
    private var isDragging = false
    private var isCancelled = false
    private val touchSlop: Int =
        ViewConfiguration.get(AppContextProvider.instance.getContext()).scaledTouchSlop
    private val handler = Handler(Looper.getMainLooper())
    private val longPressTimeout: Long = ViewConfiguration.getLongPressTimeout().toLong()
    private val longPressRunnable = Runnable { runLongPress() }
    private var downX = -1f
    private var downY = -1f
    private var downRawX = -1f
    private var downRawY = -1f
    private var lastRawX = -1f
    private var lastRawY = -1f
    /**
     * Screen width in pixels, used as the right edge that isRightOfMax compares raw x against.
     */
    private val maxX: Int = ScreenUtils.instance.getScreenWidth(AppContextProvider.instance.getContext())

    /**
     * Runs on the main thread once the timeout passes without UP, CANCEL or a slop-crossing move;
     * a false return keeps later moves out of drag mode.
     */
    private fun runLongPress() {
        isDragging = listener.onLongPress(downX, downY)
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event == null) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Adds the view's left offset so downX is in the parent's horizontal coordinates,
                // while downY stays relative to the view.
                downX = event.x + (view?.left ?: 0)
                downY = event.y
                downRawX = event.rawX
                downRawY = event.rawY
                lastRawX = event.rawX
                lastRawY = event.rawY
                pressTime = System.currentTimeMillis()
                handler.postDelayed(longPressRunnable, longPressTimeout)
            }
            // A drag ends through onDragEnd with no click; otherwise a click fires only if slop
            // was never crossed.
            MotionEvent.ACTION_UP -> {
                if (isDragging) {
                    listener.onDragEnd()
                    isDragging = false
                } else {
                    if (!isCancelled) {
                        // Removing the pending runnable first keeps a long press from firing after
                        // this click.
                        handler.removeCallbacks(longPressRunnable)
                        onClick()
                    }
                }
                isCancelled = false
            }
            // CANCEL clears drag mode without calling onDragEnd and fires no click.
            MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    isDragging = false
                }
                if (isCancelled) {
                    isCancelled = false
                } else {
                    handler.removeCallbacks(longPressRunnable)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Drag steps use the change since the previous event, while the slop test below
                // measures from the DOWN point.
                val previousRawX = lastRawX
                val previousRawY = lastRawY
                lastRawX = event.rawX
                lastRawY = event.rawY
                val deltaX = event.rawX - downRawX
                val deltaY = event.rawY - downRawY
                // Example of the slop test: with touchSlop 8 and a move of (6, 6) from down, 36 +
                // 36 = 72 >= 64, so the gesture is cancelled.
                if (isDragging) {
                    listener.onDrag(
                        lastRawX - previousRawX,
                        lastRawY - previousRawY,
                        isLeftOfTouchSlop(event.rawX),
                        isRightOfMax(event.rawX)
                    )
                    return true
                } else if (!isCancelled && touchSlop * touchSlop <= deltaX * deltaX + deltaY * deltaY) {
                    // Moved beyond the touch slop: no click and no long press for this gesture.
                    handler.removeCallbacks(longPressRunnable)
                    isCancelled = true
                }
            }
        }
        return true
    }

    private fun isLeftOfTouchSlop(x: Float): Boolean {
        // True when x is within the edge margin of the left edge; with margin 20, x = 15 gives -5
        // < 0.
        return x - DragEdgeConfig.instance.edgeMargin() < 0.0f
    }

    private fun isRightOfMax(x: Float): Boolean {
        // With maxX 1080 and margin 20, x = 1065 gives 1085 > 1080, so true.
        return x + DragEdgeConfig.instance.edgeMargin() > maxX
    }
}
