package com.ss.ugc.android.editor.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import unnamed.OnSliderChangeListener

/**
 * Stand-in for the video editor SDK's missing ChangeSpeedView (outside code, not served by any
 * registry): the speed slider, its position the speed times 100. Its drawing is the SDK's; here it
 * keeps position and listener and draws nothing.
 */
class ChangeSpeedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var listener: OnSliderChangeListener? = null
    var currPosition = 0
        private set

    fun setOnSliderChangeListener(listener: OnSliderChangeListener) { this.listener = listener }

    fun setCurrPosition(position: Int) { currPosition = position }
}
