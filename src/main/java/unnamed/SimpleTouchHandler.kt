/*
 * Sets fixed answers for the TouchHandler callbacks. The event and gesture callbacks return false,
 * meaning not consumed, while the accept checks and onGestureBegin return true.
 */
package unnamed

import android.graphics.Canvas
import android.view.MotionEvent

// Touch handler whose callbacks do nothing; subclasses override only what they need.
abstract class SimpleTouchHandler : TouchHandler {
    /**
     * Accepts any scale factor, but onScale still reports it unhandled.
     */
    override fun acceptsScale(float: Float) = true
    override fun onScale(float: Float) = false
    override fun onGestureEnd(value: GestureInfo?) {}
    override fun onGesture(value: GestureInfo) = false
    /**
     * Reports the handler as neither locked nor active.
     */
    override fun isLocked() = false
    override fun onTrigger(ui: UiTrigger?) = false
    override fun isActive() = false
    override fun onRotate(x: Float) = false
    /**
     * Accepts every gesture start, whatever the coordinates, and accepts a null value too.
     */
    override fun onGestureBegin(
        value: GestureInfo?,
        x: Float,
        y: Float
    ) = true

    /**
     * Accepts any event, null included, but onEvent consumes none of them.
     */
    override fun acceptsEvent(event: HandlerEvent?) = true
    override fun onEvent(event: HandlerEvent?) = false
    override fun onDown(motionEvent: MotionEvent) = false
    override fun onSingleTapUp(motionEvent: MotionEvent) = false
    override fun onSingleTapConfirmed(motionEvent: MotionEvent?) = false
    override fun onDoubleTap(motionEvent: MotionEvent?) = false
    override fun onLongPress(motionEvent: MotionEvent) {}
    override fun onScroll(
        motionEvent: MotionEvent?,
        motionEvent1: MotionEvent?,
        f: Float,
        f1: Float
    ) = false

    override fun onFling(
        motionEvent1: MotionEvent?,
        motionEvent2: MotionEvent?,
        f: Float,
        f1: Float
    ) = false

    /**
     * Draws nothing, and a null canvas is allowed.
     */
    override fun onDraw(canvas: Canvas?) {}
}
