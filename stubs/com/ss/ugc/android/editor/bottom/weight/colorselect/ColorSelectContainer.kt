package com.ss.ugc.android.editor.bottom.weight.colorselect

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ss.ugc.android.editor.base.resource.ResourceItem
import unnamed.OnColorSelectedListener

/**
 * Stand-in for the video editor SDK's missing ColorSelectContainer (outside code, not served by any
 * registry): the text panels' colour row. Its drawing is the SDK's; here it keeps the colours, the
 * "no colour" choice and the listener, and hands a pick to the listener.
 */
class ColorSelectContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var listener: OnColorSelectedListener? = null
    var colors: List<ResourceItem> = emptyList()
        private set
    var withNoColor = false
        private set

    fun setColorList(list: List<ResourceItem>, withNoColor: Boolean) {
        colors = list
        this.withNoColor = withNoColor
    }

    fun setColorSelectedListener(listener: OnColorSelectedListener) { this.listener = listener }

    /** A pick of the colour at [index] of the list, or of "no colour" (null). */
    fun select(index: Int?) { listener?.onColorSelected(index?.let { colors[it] }) }

    fun hidePanel() {}
}
