/*
 * Declares the callbacks a gesture source delivers: down, show-press, tap-up, long-press, scroll
 * and fling carry raw MotionEvents, while move-begin, move and move-cancel receive a
 * TouchGestureDetector and move-end receives a MoveGestureDetector.
 */
package unnamed

import android.view.MotionEvent
import com.ss.android.ugc.tools.utils.gesture.MoveGestureDetector

interface GestureListener {
    fun onDown(e: MotionEvent?): Boolean
    fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean
    fun onLongPress(e: MotionEvent?)
    fun onMove(detector: TouchGestureDetector): Boolean
    fun onMoveBegin(detector: TouchGestureDetector): Boolean
    fun onMoveCancel(detector: TouchGestureDetector)
    fun onMoveEnd(detector: MoveGestureDetector?)
    fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean
    fun onShowPress(e: MotionEvent?): Boolean
    fun onSingleTapUp(e: MotionEvent?): Boolean
}
