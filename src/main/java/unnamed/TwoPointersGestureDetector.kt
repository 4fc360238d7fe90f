/*
 * Follows a touch stream and tracks a pair of pointers, primary and secondary, reporting gesture
 * start, update and end to a listener. onTouchEvent runs a small state machine keyed on
 * gestureActive. Each relevant event goes through updateState, which measures the pair against
 * startEvent: their offset at the start and now, the midpoint focus, the elapsed time and the
 * summed pressure. The detector owns its copies of startEvent and lastEvent, made with
 * MotionEvent.obtain. It recycles each copy when replacing it or in reset. It must be fed every
 * event of a touch sequence, starting with ACTION_DOWN.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import kotlin.math.sqrt

class TwoPointersGestureDetector(private val listener: OnTwoPointersGestureListener) {
    companion object {
        private const val TAG = "ScaleGestureDetector"
        /**
         * Updates are delivered only while current summed pressure divided by start summed
         * pressure exceeds this. For example, a start of 1.0 and a current of 0.6 gives 0.6, so
         * the update is skipped and startEvent is kept.
         */
        private const val PRESSURE_RATIO = 0.67f
    }

    /**
     * One shared instance: delta returns this same object, so its value changes on the next
     * updateState.
     */
    private val deltaVector = Vector2()


    val isGestureActive: Boolean
        get() = gestureActive

    private var _eventTimeDelta = 0L
    private var _curDeltaY = 0f
    private var _curDeltaX = 0f
    /**
     * -1 marks curLength, startLength and ratio as not yet computed for the latest event;
     * updateState sets all three back to -1.
     */
    private var _curLength = 0f
    private var _focusY = 0f
    private var _focusX = 0f
    private var _startDeltaY = 0f
    private var _startDeltaX = 0f
    private var _startLength = 0f
    private var _ratio = 0f

    private var curPressure = 0f
    private var startPressure = 0f

    private var startEvent: MotionEvent? = null
    private var lastEvent: MotionEvent? = null

    val delta: Vector2 get() = deltaVector // 当前两个手指相对位置, 相对 primaryPointId
    val focusY: Float get() = _focusY // 当前两个手指 焦点 Y
    val startDeltaX: Float get() = _startDeltaX // 初始两个手指相对位置 deltaX
    val startDeltaY: Float get() = _startDeltaY // 初始两个手指相对位置 deltaY
    val focusX: Float get() = _focusX // 当前两个手指 焦点 X
    val curDeltaX: Float get() = _curDeltaX // 当前两个手指相对位置 deltaX
    val curDeltaY: Float get() = _curDeltaY // 当前两个手指相对位置 deltaY
    val eventTimeDelta: Long get() = _eventTimeDelta // 当前两个手指结束时间 - 开始时间
    /**
     * Computed on the first read after each updateState, then cached. For example, an offset of
     * (3, 4) gives 5.
     */
    val curLength: Float get() {
        if (_curLength == -1F) {
            _curLength = sqrt(_curDeltaX * _curDeltaX + _curDeltaY * _curDeltaY)
        }
        return _curLength
    }
    val startLength: Float get() {
        if (_startLength == -1F) {
            _startLength = sqrt(_startDeltaX * _startDeltaX + _startDeltaY * _startDeltaY)
        }
        return _startLength
    }
    /**
     * For example, a start length of 100 and a current length of 150 give 1.5. If startLength is
     * 0, float division yields Infinity or NaN.
     */
    val ratio : Float get() {
        if (_ratio == -1F) {
            _ratio = curLength / startLength
        }
        return _ratio
    }
    /**
     * Throws if read before any updateState or after reset, because lastEvent is null then.
     */
    val lastEventTime: Long get() = lastEvent!!.eventTime
    /**
     * These hold pointer ids, not indexes. The index is looked up again in each event, because
     * indexes shift as fingers come and go.
     */
    private var primaryPointerId = 0
    private var secondaryPointerId = 0
    /**
     * Decides which old pointer stays primary when another finger lands during an active gesture.
     * It is set to true after a lifted pointer is replaced or after the pair ends.
     */
    private var primaryIsFirst = false

    /**
     * Once set, every event is ignored until the next ACTION_DOWN clears it through reset.
     */
    private var invalidStream = false // 获取手指 id index 错误
    private var gestureActive: Boolean = false // 当前是否有两个以上的 点击点

    /**
     * The result of onGestureStart becomes gestureActive. When onGestureUpdate returns true,
     * startEvent is moved to the current event, so the start values then measure from the last
     * accepted update.
     */
    interface OnTwoPointersGestureListener {
        fun onGestureStart(view: View, detector: TwoPointersGestureDetector): Boolean

        fun onGestureUpdate(view: View, detector: TwoPointersGestureDetector): Boolean

        fun onGestureEnd(view: View, detector: TwoPointersGestureDetector)
    }

    /**
     * Returns false only if the stream was already marked invalid on entry; every other path
     * returns true.
     */
    fun onTouchEvent(view: View, event: MotionEvent): Boolean {
        val action = event.actionMasked

        // Resetting first clears any invalid or half-finished state left by an earlier sequence.
        // The inactive branch then records this pointer as primary.
        if (action == MotionEvent.ACTION_DOWN) {
            reset()
        }
        if (invalidStream) {
            return false
        }

        if (!gestureActive) {
            when (action) { // 当前没有两个以上点击触碰点
                MotionEvent.ACTION_DOWN -> {
                    primaryPointerId = event.getPointerId(0)
                    primaryIsFirst = true
                }
                // A second finger arrives: the event is snapshotted as the start and the new
                // pointer becomes secondary.
                MotionEvent.ACTION_POINTER_DOWN -> {
                    startEvent?.recycle()
                    startEvent = MotionEvent.obtain(event)
                    _eventTimeDelta = 0
                    val index = event.actionIndex
                    val primaryIndex = event.findPointerIndex(primaryPointerId)
                    secondaryPointerId = event.getPointerId(index)

                    // If the primary is missing from the event or is the pointer just pressed, the
                    // first index other than the secondary's becomes primary.
                    if (primaryIndex < 0 || primaryIndex == index) {
                        val newPrimaryIndex =
                            findNewPointerIndex(event, secondaryPointerId, -1)
                        primaryPointerId = event.getPointerId(newPrimaryIndex)
                    }
                    primaryIsFirst = false
                    updateState(view, event)
                    // If the listener declines, the detector stays inactive and the next finger
                    // down retries this branch.
                    gestureActive = listener.onGestureStart(view, this)
                }
                MotionEvent.ACTION_UP -> reset()
            }
        } else when (action) { // 当前有两个或者更多点击触碰点
            // Another finger lands during a gesture: the current gesture ends and restarts with
            // the new finger as secondary. For example, with A as primary, B as secondary and
            // primaryIsFirst false, C landing gives the pair B and C.
            MotionEvent.ACTION_POINTER_DOWN -> {
                listener.onGestureEnd(view, this)
                val oldPrimary = primaryPointerId
                val oldSecondary = secondaryPointerId
                // reset clears both ids, so they are saved before it runs.
                reset()

                startEvent = MotionEvent.obtain(event)
                primaryPointerId = if (!primaryIsFirst) oldSecondary else oldPrimary
                secondaryPointerId = event.getPointerId(event.actionIndex)
                primaryIsFirst = false

                // Check if we have a sane combination of primary and secondary pointers
                val firstIndex = event.findPointerIndex(primaryPointerId)
                if (firstIndex < 0 || primaryPointerId == secondaryPointerId) {
                    val newPrimaryIndex =
                        findNewPointerIndex(event, secondaryPointerId, -1)
                    primaryPointerId = event.getPointerId(newPrimaryIndex)
                }

                updateState(view, event)
                gestureActive = listener.onGestureStart(view, this)
            }
            // Every move recomputes the state. startEvent moves only if the pressure check passes
            // and the listener accepts the update.
            MotionEvent.ACTION_MOVE -> {
                updateState(view, event)

                if (curPressure / startPressure > PRESSURE_RATIO && listener.onGestureUpdate(view, this)) {
                    startEvent!!.recycle()
                    startEvent = MotionEvent.obtain(event)
                }
            }
            // With more than two pointers, a lifted tracked pointer is swapped for another
            // remaining pointer and the gesture restarts. For example, with A, B and C down, A
            // primary and B secondary, lifting A makes C primary.
            MotionEvent.ACTION_POINTER_UP -> {
                val pointerCount = event.pointerCount
                val actionIndex = event.actionIndex
                val actionId = event.getPointerId(actionIndex)
                var gestureEnded = false
                if (pointerCount > 2) {
                    if (actionId == primaryPointerId) {
                        val newPrimaryId =
                            findNewPointerIndex(event, secondaryPointerId, actionIndex)
                        if (newPrimaryId >= 0) {
                            listener.onGestureEnd(view, this)
                            primaryPointerId = event.getPointerId(newPrimaryId)
                            primaryIsFirst = true
                            startEvent?.recycle()
                            startEvent = MotionEvent.obtain(event)
                            updateState(view, event)
                            gestureActive = listener.onGestureStart(view, this)
                        } else {
                            gestureEnded = true
                        }
                    } else if (actionId == secondaryPointerId) {
                        val newSecondaryId =
                            findNewPointerIndex(event, primaryPointerId, actionIndex)
                        if (newSecondaryId >= 0) {
                            listener.onGestureEnd(view, this)
                            secondaryPointerId = event.getPointerId(newSecondaryId)
                            primaryIsFirst = false
                            startEvent?.recycle()
                            startEvent = MotionEvent.obtain(event)
                            updateState(view, event)
                            gestureActive = listener.onGestureStart(view, this)
                        } else {
                            gestureEnded = true
                        }
                    }
                    startEvent!!.recycle()
                    startEvent = MotionEvent.obtain(event)
                    updateState(view, event)
                    // If no replacement is found, falls through and ends the pair like a
                    // two-pointer lift.
                    if (!gestureEnded) {
                        return true
                    }
                }
                // The lifting pointer is still present in a POINTER_UP event, so this measures the
                // final positions. The remaining pointer's position then becomes the focus.
                updateState(view, event)

                val newPrimaryId =
                    if (actionId == primaryPointerId) secondaryPointerId else primaryPointerId
                val newPrimaryIndex = event.findPointerIndex(newPrimaryId)
                val x = event.getX(newPrimaryIndex)
                val y = event.getY(newPrimaryIndex)
                _focusX = x
                _focusY = y

                listener.onGestureEnd(view, this)

                // Keeps the remaining pointer as primary, so the next POINTER_DOWN starts a new
                // pair.
                reset()
                primaryPointerId = newPrimaryId
                primaryIsFirst = true
            }
            // ACTION_UP resets without calling onGestureEnd; ACTION_CANCEL below calls it first.
            MotionEvent.ACTION_UP -> reset()
            MotionEvent.ACTION_CANCEL -> {
                listener.onGestureEnd(view, this)
                reset()
            }
        }

        return true
    }

    // Finds the first pointer that's not old or previous.
    private fun findNewPointerIndex(
        event: MotionEvent, old: Int, previous: Int
    ): Int {
        val pointerCount = event.pointerCount
        // old arrives as an id and is turned into an index, while previous is already an index.
        // Returns -1 when every index is excluded, for example two pointers with one excluded by
        // each.
        val old = event.findPointerIndex(old)
        for (i in 0 until pointerCount) {
            if (i != previous && i != old) {
                return i
            }
        }
        return -1
    }

    private fun updateState(view: View, event: MotionEvent) {

        // Recycles the previous owned copy before storing a new one.
        lastEvent?.recycle()
        lastEvent = MotionEvent.obtain(event)

        _curLength = -1F
        _startLength = -1F
        _ratio = -1F

        // Zeroed first, so a failed measurement leaves delta at (0, 0).
        deltaVector.set(0F, 0F)

        // Every caller stores startEvent before calling this.
        val start = startEvent!!

        // 两根手指必须同时存在于起始事件和当前事件中
        var isFail = false
        val startIndex0 = start.findPointerIndex(primaryPointerId)
        val startIndex1 = start.findPointerIndex(secondaryPointerId)
        val curIndex0 = event.findPointerIndex(primaryPointerId)
        val curIndex1 = event.findPointerIndex(secondaryPointerId)

        // If either pointer is missing from either event, the stream is marked invalid and an
        // active gesture is ended. The other fields keep their previous values.
        if (startIndex0 < 0 || startIndex1 < 0 || curIndex0 < 0 || curIndex1 < 0) {
            isFail = true
            invalidStream = true
            LogUtils.w(TAG, "Invalid MotionEvent stream detected.")
            if (gestureActive) {
                listener.onGestureEnd(view, this)
            }
        }

        if (isFail) return

        val firstX = start.getX(startIndex0)
        val firstY = start.getY(startIndex0)
        val secondX = start.getX(startIndex1) // 第二根手指
        val secondY = start.getY(startIndex1)
        val nfirstX = event.getX(curIndex0)
        val nfirstY = event.getY(curIndex0)
        val nSecondX = event.getX(curIndex1) // 第二根手指
        val nSecondY = event.getY(curIndex1)
        val nX = nSecondX - nfirstX
        val nY = nSecondY - nfirstY
        deltaVector.set(nX, nY)
        _startDeltaX = secondX - firstX
        _startDeltaY = secondY - firstY
        _curDeltaX = nX
        _curDeltaY = nY
        // The focus is the midpoint. For example, primary at (100, 200) and secondary at (300,
        // 400) give a delta of (200, 200) and a focus of (200, 300).
        _focusX = nfirstX + nX * 0.5f
        _focusY = nfirstY + nY * 0.5f
        // Elapsed time since startEvent, which moves forward on each accepted update.
        _eventTimeDelta = event.eventTime - start.eventTime
        curPressure = event.getPressure(curIndex0) + event.getPressure(curIndex1)
        startPressure = start.getPressure(startIndex0) + start.getPressure(startIndex1)


    }

    /**
     * Frees both owned event copies and clears both pointers. Android pointer ids are never
     * negative, so -1 matches no pointer.
     */
    private fun reset() {
        startEvent?.recycle()
        startEvent = null
        lastEvent?.recycle()
        lastEvent = null
        gestureActive = false
        primaryPointerId = -1
        secondaryPointerId = -1
        invalidStream = false
    }

    /** A convenience class to simplify implementing [OnTwoPointersGestureListener] callbacks by
     * providing default return values.
     *
     * Extend this class to simplify implementing listeners. */
    open class SimpleOnTwoPointersGestureListener : OnTwoPointersGestureListener {
        override fun onGestureStart(view: View, detector: TwoPointersGestureDetector) = true
        /**
         * Returning false keeps startEvent fixed, so start values and ratio measure from the
         * gesture's start.
         */
        override fun onGestureUpdate(view: View, detector: TwoPointersGestureDetector) = false
        override fun onGestureEnd(view: View, detector: TwoPointersGestureDetector) {}
    }
}
