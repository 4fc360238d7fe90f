package com.ss.ugc.android.editor.track.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import unnamed.TimelineScale
import unnamed.TwoPointersGestureDetector

/**
 * A timeline that scrolls sideways (missing in the tree, written from its caller
 * AudioBeatsFragmentPanel): its children show content [setContentLength] microseconds long at
 * [timelineScale] pixels a microsecond; a drag or [scrollToX] scrolls them all together, and two
 * fingers go to the scale gesture detector.
 */
class HorizontalScrollContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var scale = TimelineScale.defaultScale()
    private var contentLength = 0L
    private var scaleGestureDetector: TwoPointersGestureDetector? = null
    private var lastTouchX = 0f

    val timelineScale: Float get() = scale

    fun setTimelineScale(timelineScale: Float) {
        scale = timelineScale
        for (i in 0 until childCount) getChildAt(i).invalidate()
    }

    fun setContentLength(length: Long) {
        contentLength = length
    }

    fun setScaleGestureDetector(detector: TwoPointersGestureDetector) {
        scaleGestureDetector = detector
    }

    /** Scrolls the children to [x], kept between the content's start and end. */
    fun scrollToX(x: Int) {
        val target = x.coerceIn(0, (contentLength * scale).toInt().coerceAtLeast(0))
        for (i in 0 until childCount) getChildAt(i).scrollTo(target, 0)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleGestureDetector?.onTouchEvent(this, event)
        if (event.pointerCount > 1) {
            // The drag starts again from the finger that stays.
            lastTouchX = Float.NaN
            return true
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastTouchX = event.x
            MotionEvent.ACTION_MOVE -> {
                if (!lastTouchX.isNaN()) scrollToX((getChildAt(0)?.scrollX ?: 0) + (lastTouchX - event.x).toInt())
                lastTouchX = event.x
            }
        }
        return true
    }
}
