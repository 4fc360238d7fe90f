package com.ss.ugc.android.editor.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Stand-in for the video editor SDK's missing MutexSeekBar (outside code, not served by any
 * registry): a bar with a left (in) and a right (out) indicator over a total range. Its drawing is
 * the SDK's; here it keeps range, indicators and listener and draws nothing.
 */
class MutexSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    enum class TouchArea { LEFT_INDICATOR, RIGHT_INDICATOR, NONE }

    interface OnIndicatorChangedListener {
        fun onStopTracking(i: Int)
        fun onIndicatorChanging(i: Int)
        fun getIndicatorText(i: Int): String
        fun getProgressText(i: Int): String
        fun onIndicatorChanged(area: TouchArea, i: Int)
    }

    private var listener: OnIndicatorChangedListener? = null
    var leftEnabled = false
        private set
    var rightEnabled = false
        private set
    var total = 0
        private set
    var leftPosition = 0
        private set
    var rightPosition = 0
        private set

    fun setOnIndicatorChangedListener(listener: OnIndicatorChangedListener) { this.listener = listener }
    fun setEnableLeftIndicator(enable: Boolean) { leftEnabled = enable }
    fun setEnableRightIndicator(enable: Boolean) { rightEnabled = enable }
    fun setTotalRange(total: Int, step: Int) { this.total = total }

    fun setBothIndicator(left: Int, right: Int) {
        leftPosition = left
        rightPosition = right
    }
}
