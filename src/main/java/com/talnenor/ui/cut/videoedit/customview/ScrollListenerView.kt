/*
 * Horizontal scroll view that reports touch start and end, every scroll change and a coarse scroll
 * state to one OnScrollListener. Touch events set isTouching; scroll changes report DRAGGING while
 * touched or the shared companion state otherwise, and a delayed message on a main-thread handler
 * decides when scrolling has stopped. Each scroll change or touch release restarts that delayed
 * check, so IDLE comes only after the position holds still across checks with no finger down.
 */
package com.talnenor.ui.cut.videoedit.customview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

class ScrollListenerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {
    private var isTouching = false
    private var currentState = STATE_IDLE

    interface OnScrollListener {
        fun onScrolled(
            view: ScrollListenerView,
            isTouching: Boolean,
            left: Int,
            top: Int,
            previousLeft: Int,
            previousTop: Int
        ) = Unit

        fun onTouchStateChanged(isTouching: Boolean) = Unit
        fun onScrollStateChanged(view: ScrollListenerView, state: Int) = Unit
    }

    var onScrollListener: OnScrollListener? = null

    // Reports the idle state once the scroll position stops changing between checks.
    private val handler = Handler(Looper.getMainLooper(), object : Handler.Callback {
        // Int.MIN_VALUE forces one more check after a reset, so starting from rest IDLE arrives no
        // sooner than two delays (about 160 ms) after the last scroll change.
        private var lastScrollY = Int.MIN_VALUE
        override fun handleMessage(msg: Message): Boolean {
            if (msg.what == MSG_CHECK_SCROLL) {
                val currentScrollY = scrollY
                if (isTouching || lastScrollY != currentScrollY) {
                    lastScrollY = currentScrollY
                    postScrollCheck()
                } else {
                    lastScrollY = Int.MIN_VALUE
                    updateScrollState(STATE_IDLE)
                }
                return true
            }
            return false
        }
    })

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (isTouching) {
            updateScrollState(STATE_DRAGGING)
        } else {
            // Untouched scrolls report the companion state, 2 unless set, and arm the idle check.
            updateScrollState(scrollState)
            postScrollCheck()
        }
        onScrollListener?.onScrolled(this, isTouching, l, t, oldl, oldt)
    }

    private fun postScrollCheck() {
        // Removing the pending message first means a burst of calls leaves one check, due 80 ms
        // after the last call.
        handler.removeMessages(MSG_CHECK_SCROLL)
        handler.sendEmptyMessageDelayed(MSG_CHECK_SCROLL, SCROLL_CHECK_DELAY_MS.toLong())
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Intercept sees the down before any child does, so isTouching is set even when a child
        // takes the gesture; release is checked here and in onTouchEvent.
        handleTouchDown(ev)
        handleTouchUp(ev)
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        handleTouchUp(ev)
        return super.onTouchEvent(ev)
    }

    private fun handleTouchDown(ev: MotionEvent) {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            isTouching = true
            onScrollListener?.onTouchStateChanged(isTouching)
        }
    }

    private fun handleTouchUp(ev: MotionEvent) {
        when (ev.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isTouching = false
                postScrollCheck()
                onScrollListener?.onTouchStateChanged(isTouching)
            }
        }
    }

    private fun updateScrollState(scrollState: Int) {
        // Only changes reach the listener, so repeated DRAGGING reports during one drag are
        // dropped.
        if (currentState != scrollState) {
            currentState = scrollState
            onScrollListener?.onScrollStateChanged(this, scrollState)
        }
    }

    companion object {
        const val TAG = "ScrollListenerView"
        private const val MSG_CHECK_SCROLL = 1

        /**
         * The view is not scrolling.
         */
        const val STATE_IDLE = 0

        /**
         * The view is scrolling while being touched.
         */
        const val STATE_DRAGGING = 1
        private const val SCROLL_CHECK_DELAY_MS = 80

        // State reported for scrolls that happen without a touch.
        private var scrollState = 2

        /**
         * scrollState lives in the companion, so setting it changes the state reported by every
         * ScrollListenerView.
         */
        fun setScrollState(scrollState: Int) {
            Companion.scrollState = scrollState
        }

        fun getScrollState(): Int = scrollState
    }
}
