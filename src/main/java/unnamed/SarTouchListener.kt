/*
 * Feeds a view's touch events into three detectors: a multi-touch detector, a move detector and a
 * compat gesture detector with double-tap support. It forwards what they report to the optional
 * GestureCallback. A listener that must return a Boolean returns false when the callback is null.
 * The enabled flag blocks double-tap delivery, skips multi-touch detection and drops events with
 * more than one pointer. onTouch returns true for every event, marking it consumed.
 */
package unnamed

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import com.ss.android.ugc.tools.utils.gesture.MoveGestureDetector

class SarTouchListener(context: Context, private var gestureCallback: GestureCallback?) {
    private val doubleTapListener: GestureDetector.OnDoubleTapListener =
        object : GestureDetector.OnDoubleTapListener {

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                return gestureCallback?.onSingleTapConfirmed(e) ?: false
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                // A double tap is dropped while disabled, but onSingleTapConfirmed is forwarded in
                // either state.
                return if (enabled) {
                    gestureCallback?.onDoubleTap(e) ?: false
                } else {
                    false
                }
            }

            // Events inside a double tap are not handled here; only the completed double tap in
            // onDoubleTap is forwarded.
            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                return false
            }
        }

    private val gestureListener: GestureDetector.OnGestureListener =
        object : GestureDetector.OnGestureListener {
            override fun onDown(e: MotionEvent): Boolean {
                return gestureCallback?.onDown(e) ?: false
            }

            override fun onShowPress(e: MotionEvent?) {}
            // This returns false because taps reach the callback only through
            // onSingleTapConfirmed, which GestureDetector sends once a double tap is ruled out.
            override fun onSingleTapUp(e: MotionEvent?): Boolean {
                return false
            }

            override fun onScroll(
                e1: MotionEvent, e2: MotionEvent,
                distanceX: Float, distanceY: Float
            ): Boolean {
                return gestureCallback?.onScroll(e1, e2, distanceX, distanceY) ?: false
            }

            override fun onLongPress(e: MotionEvent) {
                gestureCallback?.onLongPress(e)
            }

            override fun onFling(
                e1: MotionEvent, e2: MotionEvent,
                velocityX: Float, velocityY: Float
            ): Boolean {
                return gestureCallback?.onFling(e1, e2, velocityX, velocityY) ?: false
            }
        }
    /**
     * The double-tap listener has to be attached, or GestureDetector never calls
     * onSingleTapConfirmed or onDoubleTap.
     */
    private val gestureDetector: GestureDetectorCompat =
        GestureDetectorCompat(context, gestureListener).also {
            it.setOnDoubleTapListener(doubleTapListener)
        }

    private val seekListener: MultiTouchGestureDetector.OnMultiTouchGestureListener =
        object : MultiTouchGestureDetector.OnMultiTouchGestureListener {
            override fun onMultiTouch(view: View, seek: MultiTouchGestureDetector): Boolean {
                return gestureCallback?.onMultiTouch(seek) ?: false
            }

            override fun onMultiTouchBegin(view: View, seek: MultiTouchGestureDetector): Boolean {
                return gestureCallback?.onMultiTouchBegin(seek) ?: false
            }

            override fun onMultiTouchEnd(view: View, seek: MultiTouchGestureDetector) {
                gestureCallback?.onMultiTouchEnd(seek)
            }
        }
    private val seek: MultiTouchGestureDetector = MultiTouchGestureDetector(seekListener)

    private val moveListener: MoveGestureDetector.OnMoveGestureListener = object :
        MoveGestureDetector.OnMoveGestureListener {
        // The begin and move steps return true without calling back; only onMoveEnd reaches the
        // callback.
        override fun onMoveBegin(
            moveGestureDetector: MoveGestureDetector,
            deltaX: Float,
            deltaY: Float
        ): Boolean {
            return true
        }

        override fun onMove(moveGestureDetector: MoveGestureDetector): Boolean {
            return true
        }

        override fun onMoveEnd(moveGestureDetector: MoveGestureDetector) {
            gestureCallback?.onMoveEnd(moveGestureDetector)
        }
    }
    private val moveDetector = MoveGestureDetector(context, moveListener)

    /**
     * Defaults to true and is read both by doubleTapListener and by onTouch.
     */
    var enabled: Boolean = true

    // While disabled, multi-touch detection is skipped and only single-pointer events are handled.
    fun onTouch(v: View, event: MotionEvent): Boolean {
        // Each event goes to the multi-touch detector first, then to the move detector, then to
        // the gesture detector.
        if (enabled) {
            seek.onTouchEvent(v, event)
            moveDetector.onTouchEvent(event)
            gestureDetector.onTouchEvent(event)
        } else if (event.pointerCount == 1) {
            moveDetector.onTouchEvent(event)
            gestureDetector.onTouchEvent(event)
        }
        return true
    }
}
