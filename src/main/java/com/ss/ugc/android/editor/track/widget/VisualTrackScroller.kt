/*
 * Horizontal scroller that pads each side by half of getViewportWidth(), so the content's start
 * and end can scroll to the viewport middle. Clipping is off, so children still draw inside that
 * padding.
 */
package com.ss.ugc.android.editor.track.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

class VisualTrackScroller @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : EditScroller(context, attrs, defStyleAttr) {

    init {
        updatePadding()
        clipToPadding = false
        clipChildren = false
    }

    /**
     * The padding set in init may predate the final size, so it is computed again on every resize.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // left/right padding is half of the viewport width.
        updatePadding()
    }

    private fun updatePadding() {
        val padding = getViewportWidth() / 2
        setPadding(padding, paddingTop, padding, paddingBottom)
    }

    override fun adjustChildView(view: View) {
        // nothing to adjust
    }
}
