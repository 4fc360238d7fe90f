package com.ss.ugc.android.editor.preview.gesture

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Stand-in for the video editor SDK's missing CommonGestureLayout (outside code, not served by any
 * registry; written from unnamed.PreviewDialog): a layer over the preview that, once enabled, reports
 * finger drags (by how far the finger moved) and single taps to its listener.
 */
class CommonGestureLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var enableTouchEvent = false
    private var listener: GestureListener? = null

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            listener?.onDrag(e2.pointerCount, -distanceX, -distanceY)
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            listener?.onSingleTapUp(e)
            return true
        }
    })

    fun setEnableTouchEvent(enable: Boolean) {
        enableTouchEvent = enable
    }

    fun setOnGestureListener(listener: GestureListener?) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!enableTouchEvent) return super.onTouchEvent(event)
        return detector.onTouchEvent(event)
    }
}

/** A drag (pointers down, how far the finger moved) or a single tap on the gesture layer. */
interface GestureListener {
    fun onDrag(pointerCount: Int, distanceX: Float, distanceY: Float)

    fun onSingleTapUp(e: MotionEvent)
}
