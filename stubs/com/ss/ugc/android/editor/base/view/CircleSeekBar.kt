package com.ss.ugc.android.editor.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import unnamed.OnSliderChangeListener

/**
 * Stand-in for the video editor SDK's missing CircleSeekBar (outside code, not served by any
 * registry): a slider over a range. Its drawing is the SDK's; here it keeps range, position and
 * listener and draws nothing.
 */
class CircleSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var listener: OnSliderChangeListener? = null
    var min = 0
        private set
    var max = 0
        private set
    var currPosition = 0
        private set

    fun setOnSliderChangeListener(listener: OnSliderChangeListener) { this.listener = listener }

    fun setRange(min: Int, max: Int) {
        this.min = min
        this.max = max
    }

    fun setCurrPosition(position: Int) { currPosition = position.coerceIn(min, maxOf(min, max)) }
}
