/*
 * Turns a view's raw touch events into gestures for a listener: taps, long presses and double taps
 * come from a platform gesture detector, while scale, rotation and pan come from the pointers'
 * centroid, spread and angle. handleTouchEvent must receive every event of the stream in order,
 * because it keeps the last reported span, angle and focus as references for the next move. Those
 * references reset whenever a finger lands or lifts. The double-tap listener reads the position
 * that onSingleTapUp stores, so a double tap counts only near the first tap and away from the
 * view's edges.
 */
package unnamed

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.view.GestureDetectorCompat
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.pow

class GestureTouchHandler(
    private val context: Context,
    private val view: View,
    private val callback: TouchGestureListener
) {

    private val gestureDetector: GestureDetectorCompat
    /**
     * The difference between these two angles is the rotation; lastAngle moves only when a
     * rotation is reported or discarded.
     */
    private var currentAngle = 0f
    private var lastAngle = 0f
    /**
     * The ratio between these two spans is the scale.
     */
    private var currentSpan = 0f
    private var previousSpan = 0f
    /**
     * The difference between each focus and its previous value is the pan.
     */
    private var focusX = 0f
    private var focusY = 0f
    private var previousFocusX = 0f
    private var previousFocusY = 0f
    /**
     * Position of the last single tap up, used by the double-tap slop check.
     */
    private var tapX = 0f
    private var tapY = 0f

    fun handleTouchEvent(event: MotionEvent): Boolean {
        val action = event.actionMasked
        val pointerCount = event.pointerCount
        when (action) {
            MotionEvent.ACTION_DOWN -> callback.onTouchDown(event)
            MotionEvent.ACTION_UP -> callback.onTouchUp(event)
            MotionEvent.ACTION_POINTER_DOWN -> callback.onPointerDown()
            MotionEvent.ACTION_POINTER_UP -> callback.onPointerUp()
        }

        // Taps and long presses are detected only while one finger is down. ACTION_DOWN always
        // passes, so the detector sees the start of each gesture, and ACTION_POINTER_DOWN passes
        // so the detector drops a pending tap or long press when a second finger lands.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN || event.pointerCount <= 1) {
            gestureDetector.onTouchEvent(event)
        }

        // Up and cancel end the gesture without touching any reference; the next ACTION_DOWN
        // resets them.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            return true
        }

        val isCurrentEventValid = action == MotionEvent.ACTION_DOWN ||
                action == MotionEvent.ACTION_POINTER_UP ||
                action == MotionEvent.ACTION_POINTER_DOWN
        val isActionUp = action == MotionEvent.ACTION_POINTER_UP
        // On ACTION_POINTER_UP the lifting pointer is still in the event, so all three loops skip
        // its index and the results describe the fingers that remain. For example, with three
        // fingers and index 1 lifting, the focus averages indices 0 and 2.
        val skipIndex = if (isActionUp) event.actionIndex else -1

        var sumX = 0f
        var sumY = 0f
        var p1: Int
        var pointerCountExclActive = 0

        p1 = 0
        while (p1 < pointerCount) {
            if (skipIndex != p1) {
                pointerCountExclActive += 1
                sumX += event.getX(p1)
                sumY += event.getY(p1)
                p1++
            } else {
                p1++
            }
        }

        val focusX = sumX / pointerCountExclActive.toFloat()
        val focusY = sumY / pointerCountExclActive.toFloat()
        var devSumX = 0f
        var devSumY = 0f

        p1 = 0
        while (p1 < pointerCount) {
            if (skipIndex != p1) {
                devSumX += abs(event.getX(p1) - focusX)
                devSumY += abs(event.getY(p1) - focusY)
                p1++
            } else {
                p1++
            }
        }

        // Span is twice the mean deviation, taken along the diagonal. Two fingers 100 px apart
        // horizontally give devX 50, devY 0 and a span of hypot(100, 0) = 100. A single finger
        // gives a span of 0.
        val devX: Float = devSumX / pointerCountExclActive
        val devY: Float = devSumY / pointerCountExclActive
        val currentSpan: Float = Math.hypot((devX * 2.0f).toDouble(), (devY * 2.0f).toDouble()).toFloat()
        // Angle of the line through the first two active pointers, in [0, 360)
        var angle = 0f
        p1 = 0

        // Pairs the first active pointer with the next active one after it. If a pointer has no
        // later partner, the outer loop moves on, and with one pointer the angle stays 0.
        loop@ while (p1 < pointerCount) {
            if (skipIndex != p1) {
                var find2: Int = p1 + 1
                while (true) {
                    if (find2 < pointerCount) {
                        if (skipIndex == find2) {
                            ++find2
                            continue
                        }

                        val dx: Double = (event.getX(p1) - event.getX(find2)).toDouble()
                        val dy = (event.getY(p1) - event.getY(find2)).toDouble()
                        val degrees = Math.toDegrees(atan2(dy, dx))
                        // Adding a full turn before the modulo maps the (-180, 180] range of atan2
                        // into [0, 360). Pointers at (0,0) and (100,100) give atan2(-100, -100) =
                        // -135°, which becomes 225.
                        angle = ((degrees + FULL_TURN) % FULL_TURN).toFloat()
                        break@loop
                    }

                    ++p1
                    break
                }
            } else {
                ++p1
            }
        }

        // When the finger count changes, each reference is set equal to its current value, so the
        // first following move starts from zero deltas and scale 1 instead of jumping.
        if (isCurrentEventValid) {
            this.currentSpan = currentSpan
            this.previousSpan = this.currentSpan
            this.currentAngle = angle
            this.lastAngle = this.currentAngle
            this.focusX = focusX
            this.previousFocusX = this.focusX
            this.focusY = focusY
            this.previousFocusY = this.focusY
        }

        if (action == MotionEvent.ACTION_DOWN) {
            this.focusX = focusX
            this.previousFocusX = focusX
            this.focusY = focusY
            this.previousFocusY = focusY
        }

        // On a move, only the current values update. Each reference advances only when its change
        // is reported, so changes below MIN_DELTA build up across moves until they cross it.
        if (action == MotionEvent.ACTION_MOVE) {
            this.focusX = focusX
            this.focusY = focusY
            this.currentSpan = currentSpan
            this.currentAngle = angle
            // Report scale, rotation and pan changes, then make the reported state the new reference
            if (scale() != SCALE_UNIT) {
                callback.onScale(scale())
                this.previousSpan = this.currentSpan
            }
            // When the angle crosses 0, for example from 359 to 2, rotation() gives -357, so the
            // reference moves with no callback.
            if (abs(rotation()) >= ROTATION_THRESHOLD) {
                // Wrap-around of the angle, not a real rotation
                this.lastAngle = this.currentAngle
            } else if (abs(rotation()) >= MIN_DELTA) {
                callback.onRotate(rotation())
                this.lastAngle = this.currentAngle
            }
            if (abs(deltaX()) >= MIN_DELTA || abs(deltaY()) >= MIN_DELTA) {
                // pointerCount here counts every finger in the move event.
                callback.onMove(pointerCount, deltaX(), deltaY())
                this.previousFocusX = this.focusX
                this.previousFocusY = this.focusY
            }
        }

        return true
    }

    private fun deltaX(): Float {
        return focusX - previousFocusX
    }

    private fun deltaY(): Float {
        return focusY - previousFocusY
    }

    private fun rotation(): Float {
        // The difference is truncated toward zero to whole degrees, so 0.9 becomes 0 and goes
        // unreported, while -1.5 becomes -1.
        return (currentAngle - lastAngle).toInt().toFloat()
    }

    private fun scale(): Float {
        // A zero reference span, as with one finger, yields 1, so no scale is reported until a
        // pointer down or up sets a nonzero reference.
        return if (previousSpan > 0.0f) currentSpan / previousSpan else 1.0f
    }

    companion object {
        const val MIN_DELTA = 1.0f
        const val SCALE_UNIT = 1.0f
        const val ROTATION_THRESHOLD = 350.0f
        const val FULL_TURN = 360
    }

    init {
        val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
                callback.onLongPress(e)
            }

            // Records the first tap's position so onDoubleTapEvent can measure how far the second
            // tap lands from it.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                tapX = e.x
                tapY = e.y
                return false
            }

            override fun onDown(e: MotionEvent): Boolean {
                return true
            }
        }

        gestureDetector = GestureDetectorCompat(context, gestureListener)
        gestureDetector.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
            // Double-tap slop in pixels, squared so the distance check needs no square root.
            val touchSlopSquared = ViewConfiguration.get(context).scaledDoubleTapSlop.toFloat().pow(2)
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                return callback.onSingleTapConfirmed(e)
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                // The double-tap decision is made on the second tap's ACTION_UP in
                // onDoubleTapEvent instead.
                return false
            }

            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                val handled: Boolean
                // The second tap's release must land within slop of the first tap and outside a
                // margin of one tenth of the measured size on each side. A 1000×2000 view gives
                // margins of 100 and 200, so a release at x = 50 is ignored.
                if (e.action == MotionEvent.ACTION_UP) {
                    val viewWidth: Int = view.measuredWidth
                    val viewHeight: Int = view.measuredHeight
                    val marginX = viewWidth / 10
                    val marginY = viewHeight / 10
                    if (!isWithinSlop(e)) {
                        handled = false
                    } else if (isNearEdge(e, viewWidth, viewHeight, marginX, marginY)) {
                        handled = false
                    } else {
                        handled = callback.onDoubleTap(e)
                    }
                } else {
                    handled = false
                }

                return handled
            }

            private fun isNearEdge(event: MotionEvent, viewWidth: Int, viewHeight: Int, marginX: Int, marginY: Int): Boolean {
                return event.x < marginX || viewWidth - event.x < marginX || (event.y < marginY || viewHeight - event.y < marginY)
            }

            private fun isWithinSlop(event: MotionEvent): Boolean {
                val dx = event.x - tapX
                val dy = event.y - tapY
                return dx * dx + dy * dy < touchSlopSquared
            }
        })
    }
}
