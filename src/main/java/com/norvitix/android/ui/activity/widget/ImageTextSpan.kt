/*
 * Draws a drawable through BetterImageSpan, centred vertically, then draws the spanned text
 * centred on top of it. The single-argument constructor sizes text automatically; the other sets a
 * fixed size and colour, and either can be null to keep the line's paint.
 */
package com.norvitix.android.ui.activity.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextPaint
import com.facebook.widget.text.span.BetterImageSpan

class ImageTextSpan : BetterImageSpan {
    private var autoSize = true
    private var textSize: Int? = null
    private var textColor: Int? = null
    /**
     * Taken from the drawable's bounds at construction, so the bounds must be set before the span
     * is built.
     */
    private val drawableWidth: Int

    constructor(drawable: Drawable) : super(drawable, ALIGN_CENTER) {
        this.drawableWidth = drawable.bounds.width()
    }

    constructor(drawable: Drawable, textSize: Int?, textColor: Int?) : this(drawable) {
        this.textSize = textSize
        this.textColor = textColor
        this.autoSize = false
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        super.draw(canvas, text, start, end, x, top, y, bottom, paint)
        val string = text.toString().substring(start, end)

        // In automatic mode, text of two or more characters shrinks to 75%, for example from 40 px
        // to 30 px.
        val newPaint = if (autoSize) {
            if (string.length >= 2) {
                val newPaint = TextPaint(paint)
                newPaint.textSize = newPaint.textSize * 0.75f
                newPaint
            } else {
                paint
            }
        } else {
            val newPaint = TextPaint(paint)
            textSize?.let { newPaint.textSize = it.toFloat() }
            textColor?.let { newPaint.color = it }
            newPaint
        }
        val textWidth = newPaint.measureText(string)
        val textFontMetrics = newPaint.fontMetricsInt
        val fontMetrics = paint.fontMetricsInt
        // Centres the text horizontally within the drawable's width. It also moves the baseline by
        // the difference between the two paints' vertical centres, so smaller text stays centred
        // where the line's text would be.
        canvas.drawText(string, x + (drawableWidth - textWidth) / 2, y + ((y + y + fontMetrics.descent + fontMetrics.ascent) / 2f - (y + y + textFontMetrics.descent + textFontMetrics.ascent) / 2f), newPaint)
    }
}
