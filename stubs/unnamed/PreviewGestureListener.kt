package unnamed

import android.view.MotionEvent

/**
 * Stand-in for the video editor SDK's missing PreviewGestureListener (outside code, not served by
 * any registry): touches on the preview (true: the touch is consumed).
 */
interface PreviewGestureListener {
    fun onTouchUp(motionEvent: MotionEvent): Boolean

    fun onTouchMove(motionEvent: MotionEvent): Boolean
}
