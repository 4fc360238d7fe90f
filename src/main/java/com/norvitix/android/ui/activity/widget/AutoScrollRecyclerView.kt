package com.norvitix.android.ui.activity.widget

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.belritec.util.Log

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * [RecyclerView] that scroll a set number of items each time at a predefined interval.
 *
 * Support [Lifecycle.Event] for context implements [LifecycleOwner]
 *
 * Use [DEFAULT_AUTO_SCROLL_INTERVAL] for default auto scroll interval. Specify
 * the interval with [setAutoScrollInterval], or stop auto scroll by setting interval
 * to 0. [DEFAULT_AUTO_SCROLL_ITEM_COUNT] is the default number of item to scroll each time.
 *
 * Interval will NOT deduced by time it takes to scroll but by [delay].
 * Auto scroll will stop if stop interval is set to 0
 *
 * When touch event is triggered, auto scroll will be stopped. It can be turned on manually
 * by setting interval or [start] again
 *
 */
class AutoScrollRecyclerView : RecyclerView {

    companion object {
        private const val MILLISECONDS_PER_INCH = 50f
        const val DEFAULT_AUTO_SCROLL_INTERVAL = 4000L
        const val DEFAULT_AUTO_SCROLL_ITEM_COUNT = 2
    }

    /**
     * Start and stop follow this value only through the observer registered when the context is a
     * LifecycleOwner. Otherwise, call start and stop directly.
     */
    internal val isAutoScroll = MutableLiveData(false)

    /**
     * The observer and the lifecycle hooks are bound to the owner, so they are removed when it is
     * destroyed.
     */
    constructor(context: Context) : super(context) {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(lifecycleObserver)
        (context as? LifecycleOwner)?.let { lifecycleOwner ->
            isAutoScroll.observe(lifecycleOwner) { timeInMs ->
                if (timeInMs) {
                    start()
                } else {
                    stop()
                }
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(lifecycleObserver)
        (context as? LifecycleOwner)?.let { lifecycleOwner ->
            isAutoScroll.observe(lifecycleOwner) { timeInMs ->
                if (timeInMs) {
                    start()
                } else {
                    stop()
                }
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(lifecycleObserver)
        (context as? LifecycleOwner)?.let { lifecycleOwner ->
            isAutoScroll.observe(lifecycleOwner) { timeInMs ->
                if (timeInMs) {
                    start()
                } else {
                    stop()
                }
            }
        }
    }

    private var autoScrollInterval: AtomicLong = AtomicLong(DEFAULT_AUTO_SCROLL_INTERVAL)

    private var autoScrollItemCount: AtomicInteger = AtomicInteger(DEFAULT_AUTO_SCROLL_ITEM_COUNT)

    private val autoScrollJob: AtomicReference<Job?> = AtomicReference()

    /**
     * Holds the latest touch action. The scroll loop skips its turn while this is DOWN or MOVE.
     */
    private val touchState = AtomicInteger(MotionEvent.ACTION_UP)

    /**
     * Set when a running loop is cancelled by detach, so that attaching again restarts it.
     */
    private var restartOnAttach = false

    private val lifecycleObserver = object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            if (isAutoScroll.value == true) {
                start()
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            // Pausing cancels the loop. Resuming restarts it only while isAutoScroll is true.
            stop()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (restartOnAttach) {
            restartOnAttach = false
            start()
        }
    }

    override fun onDetachedFromWindow() {
        restartOnAttach = autoScrollJob.get()?.isActive == true
        stop()
        super.onDetachedFromWindow()
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        e.let {
            touchState.set(it.action)

            // stop auto scroll if touch
            if (it.action == MotionEvent.ACTION_DOWN ||
                it.action == MotionEvent.ACTION_MOVE
            ) {
                // ACTION_UP does not restart scrolling. Calling start, or setting a new interval,
                // is needed for that.
                stop()
            }
        }
        return super.onTouchEvent(e)
    }

    fun setAutoScrollInterval(timeInMs: Long) {
        synchronized(this) {
            // Setting the same interval again does nothing, so it will not restart a loop that
            // touch stopped.
            if (autoScrollInterval.get() != timeInMs) {
                val autoScrolling = isAutoScroll.value == true

                // stop auto scroll if interval changed
                if (autoScrolling) {
                    stop()
                }
                when {
                    // A zero or negative value stores 0, which makes start a no-op until a
                    // positive interval is set.
                    timeInMs <= 0 -> {
                        Log.d("TimeInMs: $timeInMs No auto scroll")
                        autoScrollInterval.set(0)
                    }
                    else -> {
                        autoScrollInterval.set(timeInMs)
                        // The restarted loop waits the full new interval before its first scroll.
                        if (autoScrolling) {
                            start()
                        }
                        Log.d("setAutoScrollInterval: $autoScrollInterval")
                    }
                }
            }
        }
    }

    fun setAutoScrollItemCount(count: Int) {
        synchronized(this) {
            // Clamped to at least 1. The loop reads it on every scroll, so a change applies from
            // the next one.
            autoScrollItemCount.set(when {
                count <= 0 -> {1}
                else -> count
            })
        }
    }

    fun start() {
        synchronized(this) {
            // At most one loop runs. A second start while one is active is ignored.
            if (autoScrollJob.get()?.isActive == true && autoScrollJob.get()?.isCancelled != true) {
                return
            }
            if (autoScrollInterval.get() <= 0) {
                Log.d("No auto scroll")
                return
            }

            Log.d("Start Auto Scroll")
            // Runs on the main thread because scrollOnce touches the view. The scope is not tied
            // to the view, so only stop, the lifecycle pause or detaching the view ends it.
            autoScrollJob.set(CoroutineScope(Dispatchers.Main).launch {
                try {
                    delay(autoScrollInterval.get())
                    while (true) {
                        when (touchState.get()) {
                            MotionEvent.ACTION_DOWN,
                            MotionEvent.ACTION_MOVE -> {
                                Log.d("Moving recycler view. Not auto scroll")
                            }
                            else -> {
                                scrollOnce()
                            }
                        }
                        // The interval is read again on each pass. It counts from the end of the
                        // previous tick, not from the end of the scroll animation.
                        delay(autoScrollInterval.get())
                    }
                } catch (ex: Exception) {
                    // Cancellation throws inside delay and lands here. Any other exception from
                    // the loop also ends scrolling.
                    Log.i("Auto scroll stopped")
                }
            })
        }
    }

    fun stop() {
        synchronized(this) {
            if (autoScrollJob.get()?.isActive != true || autoScrollJob.get()?.isCancelled == true) {
                return
            }

            Log.d("Stop Auto Scroll")
            // Cancellation takes effect at the loop's next delay.
            autoScrollJob.get()?.cancel()
        }
    }

    /**
     * Auto scroll to some determined item
     *
     * If already at last item, stop auto scroll
     *
     */
    private fun scrollOnce() {
        // Without a LinearLayoutManager or an adapter, this tick does nothing, but the loop keeps
        // running.
        val layoutManager: LinearLayoutManager = (this.layoutManager as? LinearLayoutManager) ?: return
        val itemCount: Int = adapter?.itemCount ?: return
        val lastVisiblePosition: Int = layoutManager.findLastVisibleItemPosition()
        val currentPosition = layoutManager.findFirstVisibleItemPosition()
        // Example: with 10 items and a count of 2, first visible 7 gives 9, and first visible 8
        // gives 10, capped to 9. With an empty adapter, both positions are -1 and nothing scrolls.
        val newPosition = (
            currentPosition +
                autoScrollItemCount.get()
            ).coerceAtMost(itemCount - 1) // desired position minus 1 as position start from 0

        if (currentPosition == newPosition) {
            return
        }

        Log.d("Scroll once to : $newPosition")
        // One scroller instance is reused, and each tick only changes its target.
        smoothScroller.targetPosition = newPosition
        layoutManager.startSmoothScroll(smoothScroller)

        /* -- finish auto scrolling after scroll have last item -- */

        if (lastVisiblePosition == itemCount - 1) {
            // lastVisiblePosition was read before this scroll. So once the last item is already
            // visible, the scroll that starts now is the final one.
            Log.d("Reached End")
            stop()
        }
    }

    /**
     * Linear smooth scroller with a custom speed that snaps the target to the start
     *
     */
    private val smoothScroller: SmoothScroller = object : LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // 50 ms per inch works out to about 0.12 ms per pixel at 420 dpi.
            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
        }

        override fun getHorizontalSnapPreference(): Int {
            // Snapping to start aligns the target item with the leading edge.
            return SNAP_TO_START
        }

        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }
}
