/*
 * Feeds each touch event to three detectors and forwards their callbacks to a single nullable
 * GestureCallback. dispatchTouch passes the event first to the ViewGestureDetector, then to the
 * GestureTracker, then to the platform gesture detector, whose double-tap listener is attached
 * during init. Each forwarding adapter returns false, or does nothing, when listener is null, so
 * the listener may be swapped or cleared between events.
 */
package unnamed

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.core.view.GestureDetectorCompat

class TouchGestureHandler(
        context: Context,
        var listener: GestureCallback?) {

    private val gestureCompat: GestureDetectorCompat
    private var decryption: ViewGestureDetector
    private val gestureDetector: GestureTracker

    private val onDoubleTapListener = object : GestureDetector.OnDoubleTapListener {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            return listener?.onSingleTapConfirmed(e) ?: false
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            return listener?.onDoubleTap(e) ?: false
        }

        // Double-tap sub-events are swallowed; only the completed double tap reaches the listener.
        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            return false
        }
    }

    private val gestureListener = object : GestureDetector.OnGestureListener {
        override fun onDown(e: MotionEvent): Boolean {
            return listener?.onDown(e) ?: false
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return listener?.onFling(e1, e2, velocityX, velocityY) ?: false
        }

        override fun onLongPress(e: MotionEvent) {
            listener?.onLongPress(e)
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            return listener?.onScroll(e1, e2, distanceX, distanceY) ?: false
        }

        override fun onShowPress(e: MotionEvent) {}

        // Single taps go out only through onSingleTapConfirmed, which the platform detector delays
        // until a second tap is ruled out.
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return false
        }
    }

    private val mcDecryptionListener = object : ViewGestureDetector.Listener {
        override fun onGesture(detector: View, de: ViewGestureDetector): Boolean {
            return listener?.onViewGesture(de) ?: false
        }

        override fun onGestureBegin(detector: View, de: ViewGestureDetector): Boolean {
            return listener?.onViewGestureBegin(de) ?: false
        }

        override fun onGestureEnd(detector: View, de: ViewGestureDetector) {
            listener?.onViewGestureEnd(de)
        }
    }

    /**
     * Only the end of a track is forwarded; begin and each step report true without reaching the
     * listener.
     */
    private val bounceAdapter = object : GestureTracker.Listener {
        override fun onTrackBegin(ev: GestureTracker): Boolean {
            return true
        }

        override fun onTrack(ev: GestureTracker, sx: Float, sy: Float): Boolean {
            return true
        }

        override fun onTrackEnd(ev: GestureTracker) {
            listener?.onTrackEnd(ev)
        }
    }

    /**
     * Runs after the adapter properties above, since Kotlin initializes in declaration order;
     * placed earlier, the detectors would receive null listeners.
     */
    init {
        gestureCompat = GestureDetectorCompat(context, gestureListener)
        decryption = ViewGestureDetector(mcDecryptionListener)
        gestureDetector = GestureTracker(context, bounceAdapter)

        gestureCompat.setOnDoubleTapListener(onDoubleTapListener)
    }

    fun dispatchTouch(v: View, event: MotionEvent): Boolean {
        decryption.onTouchEvent(v, event)
        gestureDetector.onTouchEvent(event)
        gestureCompat.onTouchEvent(event)
        // Always true, so the view consumes every event whatever the detectors or listener return.
        return true
    }
}
