package com.ss.ugc.android.editor.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import unnamed.OnSliderChangeListener

/**
 * Stand-in for the video editor SDK's missing CircleSeekBar (outside code, not served by any
 * registry): a slider over a range (0 to 100 unless set). Its drawing is the SDK's; here it keeps
 * range, position, line colour and listener and draws nothing.
 */
class CircleSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var listener: OnSliderChangeListener? = null
    var min = 0
        private set
    var max = 100
        private set
    private var lineColor = 0
    var currPosition = 0
        private set

    fun setOnSliderChangeListener(listener: OnSliderChangeListener) { this.listener = listener }

    fun setRange(min: Int, max: Int) {
        this.min = min
        this.max = max
    }

    fun setProcessLineColor(color: Int) { lineColor = color }

    fun setCurrPosition(position: Int) { currPosition = position.coerceIn(min, maxOf(min, max)) }
}
