/*
 * Routes every touch event to an idle or a tracking handler, chosen by the tracking flag, and
 * keeps copies of down, previous and current MotionEvents for subclasses. Subclasses set tracking
 * and previousEvent; onTouchMove needs previousEvent set first, then replaces currentEvent with a
 * copy and records the time delta and both pressures. reset recycles every held event and returns
 * to idle.
 */
package unnamed

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration

/**
 * Base class that tracks touch events and hands them either to the
 * idle or to the tracking handler.
 */
abstract class TouchTracker(protected val mContext: Context) {
    protected var currentEvent: MotionEvent? = null
    protected var downEvent: MotionEvent? = null
    var eventTimeDelta: Long = 0
        protected set
    protected var previousEvent: MotionEvent? = null
    
    protected var currentPressure = 0f
    protected var previousPressure = 0f
    protected val touchSlop: Int

    var tracking = false
        protected set

    init {
        val vc = ViewConfiguration.get(mContext)
        // Slop is a density-scaled pixel distance taken from the platform configuration.
        touchSlop = vc.scaledTouchSlop
    }
    /**
     * Throws if no current event has been recorded yet.
     */
    fun getCurrentEventTime() = currentEvent!!.eventTime
    fun onTouchEvent(event: MotionEvent): Boolean {
        // Masking drops the pointer-index bits, so multi-touch actions compare as plain action
        // codes.
        val action = event.action and MotionEvent.ACTION_MASK
        if (!tracking) {
            onIdleAction(action, event)
        } else {
            onTrackingAction(action, event)
        }
        // The event is always reported as consumed.
        return true
    }

    protected abstract fun onTrackingAction(action: Int, event: MotionEvent)
    protected abstract fun onIdleAction(action: Int, event: MotionEvent)
    protected open fun onTouchMove(event: MotionEvent) {
        val previous = previousEvent
        if (currentEvent != null) {
            // The previous copy is recycled before it is replaced, so its pooled MotionEvent is
            // given back.
            currentEvent!!.recycle()
            currentEvent = null
        }
        currentEvent = MotionEvent.obtain(event)
        // A move at 1050 ms after a previous event at 1034 ms gives a delta of 16 ms.
        this.eventTimeDelta = event.getEventTime() - previous!!.eventTime
        currentPressure = event.getPressure(event.actionIndex)
        previousPressure = previous.getPressure(previous.actionIndex)
    }

    protected open fun reset() {
        if (downEvent != null) {
            downEvent!!.recycle()
            downEvent = null
        }
        if (previousEvent != null) {
            previousEvent!!.recycle()
            previousEvent = null
        }
        if (currentEvent != null) {
            currentEvent!!.recycle()
            currentEvent = null
        }
        tracking = false
    }

    companion object {
        const val TOUCH_SCALE = 0.67f
    }
}
