/*
 * A View that paints a track range through a replaceable NullAudioTrackPainter. It claims touches
 * only inside the last painted horizontal range. drawTrackRange stores that range in view
 * coordinates and delegates the painting. onTouchEvent tests touches against the range, and until
 * the first drawTrackRange call the range is 0 to 0.
 */
package com.ss.ugc.android.editor.track.fuctiontrack.audio

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import unnamed.DefaultNullAudioTrackPainter
import unnamed.NullAudioTrackPainter

class NullAudioItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var startX: Float = 0f

    private var endX: Float = 0f


    var nullAudioTrackPainter: NullAudioTrackPainter = DefaultNullAudioTrackPainter(context)
        /**
         * Only code in the same module can swap the painter.
         */
        internal set

    override fun onDraw(canvas: Canvas) {
    }

    fun drawTrackRange(
        canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float, scrollX: Int
    ) {
        // Example: left 300, right 500, scrollX 100 give a touch range of 200 to 400.
        startX = left - scrollX
        endX = right - scrollX
        nullAudioTrackPainter.drawRect(canvas, left, top, right, bottom)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return super.onTouchEvent(event)
        // The range is inclusive. Touches inside are consumed, so the whole gesture arrives here
        // and ACTION_UP fires a click. Touches outside return false and pass to the views behind.
        if (event.x in startX..endX) {
            if (event.action == MotionEvent.ACTION_UP) performClick()
            return true
        }
        return false
    }
}
