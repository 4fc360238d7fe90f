/*
 * A superscript span that halves the text size and raises the smaller glyphs toward the top of the
 * full-size text.
 */
package com.norvitix.android.ui.activity.widget

import android.text.TextPaint
import android.text.style.SuperscriptSpan

class TopAlignSuperscriptSpan(shiftPercentage: Float) : SuperscriptSpan() {
    private var shiftPercentage: Float = 0f
    private var fontScale = 2

    init {
        // Any value outside the open range 0 to 1 leaves the percentage at 0, which gives the full
        // raise.
        if (shiftPercentage > 0 && shiftPercentage < 1) this.shiftPercentage = shiftPercentage
    }

    override fun updateDrawState(tp: TextPaint) {
        val originAscent = tp.ascent()

        // Scale text
        tp.textSize = tp.textSize / fontScale

        // Shift the scaled text up towards the top of the original text
        val shift = originAscent - originAscent * shiftPercentage - (tp.fontMetrics.ascent - shiftPercentage * tp.fontMetrics.ascent)
        // The shift is (1 - p) times the ascent difference. Ascents are negative, so with ascents
        // of -40 and -20 and p = 0 the baseline moves up 20, or up 10 with p = 0.5.
        tp.baselineShift += shift.toInt()
    }

    override fun updateMeasureState(tp: TextPaint) {
        updateDrawState(tp)
    }
}
