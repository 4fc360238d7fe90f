/*
 * Span that draws its text at a vertical offset while keeping its measured width unchanged.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Draws the text shifted vertically by [translationY].
 */
class OffsetTextSpan(private val translationY: Float) : ReplacementSpan() {
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int,
                         fm: Paint.FontMetricsInt?): Int {
        return paint.measureText(text, start, end).toInt()
    }

    override fun draw(
            canvas: Canvas, text: CharSequence, start: Int, end: Int,
            x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        // Only the baseline moves: a positive translationY draws lower, a negative one higher.
        canvas.drawText(text, start, end, x, y + translationY, paint)
    }
}
