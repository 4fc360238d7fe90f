/*
 * Callback contract for track gestures: touch callbacks take Android MotionEvents (some nullable),
 * scale callbacks take a TrackScaleDetector, and all return Boolean except onLongPress,
 * onGestureEvent and onScaleEnd.
 */
package unnamed

import android.view.MotionEvent

interface TrackGestureListener {
    fun onDown(e: MotionEvent): Boolean

    fun onSingleTapUp(e: MotionEvent): Boolean

    fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean

    fun onLongPress(e: MotionEvent?)

    fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean

    fun onSingleTapConfirmed(e: MotionEvent?): Boolean

    fun onScaleBegin(tag: TrackScaleDetector): Boolean

    fun onGestureEvent(exception: TrackGestureEvent)

    fun onScale(data: TrackScaleDetector): Boolean

    fun onScaleEnd(slotInfo: TrackScaleDetector)
}
