/*
 * A text span that draws its text in its own size and color inside a stroked rounded rectangle.
 * getSize and draw both use getTagWidth, so the width reserved in the line matches the outline
 * that is drawn. draw strokes the box with a copy of the paint and then draws the text with the
 * paint it was given, centering the box vertically in the line.
 */
package com.norvitix.android.ui.activity.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.style.ReplacementSpan
import com.norvitix.android.NorviTixApplication
import kotlin.math.roundToInt
import unnamed.CommonUtils

internal class RoundedBackgroundSpanKt(
    private val backgroundColor: Int,
    private val textColor: Int,
    private val textSize: Float
) :
    ReplacementSpan() {

    companion object {
        private const val PADDING_X_DP = 6
        private const val PADDING_Y_DP = -1
        private const val MAGIC_NUMBER_DP = 1
        private const val CORNER_RADIUS = 10

        private fun dpToPx(value: Int): Float {
            // Each dp value is converted through CommonUtils using the application instance, and
            // draw calls this on every pass.
            return CommonUtils.dpToPxFloat(
                (NorviTixApplication.getInstance(
                    arrayOf<Any>(),
                    -2146534999,
                    2146535001,
                    System.currentTimeMillis().toInt()
                ) as NorviTixApplication),
                value
            )
        }
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val pp = Paint(paint)
        pp.textSize = textSize
        pp.color = backgroundColor
        pp.style = Paint.Style.STROKE
        pp.strokeWidth = dpToPx(MAGIC_NUMBER_DP)
        pp.strokeCap = Paint.Cap.ROUND

        // x1 holds a vertical coordinate, the box's lower edge before centering. At density 2 with
        // a 30 px textSize it is top + 8 - 2 + 30 - 2 + 8 = top + 42.
        val x1 = top + dpToPx(4) + dpToPx(PADDING_Y_DP) + textSize + dpToPx(PADDING_Y_DP) + dpToPx(4)
        val width = getTagWidth(text, start, end, pp)
        // Half of the leftover line height plus 1dp. With a 60 px line at density 2, that is (60 -
        // 42) / 2 + 2 = 11.
        val additionalMargin = (bottom - top - (x1 - top)) / 2 + dpToPx(1)

        // The box is inset by the stroke width on both sides, so the stroke stays inside the width
        // that getSize reports. Lifting the top by 1dp cancels the extra 1dp in additionalMargin.
        canvas.drawRoundRect(
            RectF(
                x + pp.strokeWidth,
                top + additionalMargin - dpToPx(1),
                x + width - pp.strokeWidth,
                x1 + additionalMargin
            ),
            dpToPx(CORNER_RADIUS),
            dpToPx(CORNER_RADIUS),
            pp
        )
        paint.apply {
            color = textColor
            textSize = this@RoundedBackgroundSpanKt.textSize
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        }
        canvas.drawText(
            text,
            start,
            end,
            x + dpToPx(PADDING_X_DP) + pp.strokeWidth,
            x1 - dpToPx(PADDING_Y_DP) - dpToPx(4) + additionalMargin / 2,
            paint
        )
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // fm is left unchanged, so this span does not change the line's height.
        val pp = Paint(paint)
        pp.textSize = textSize

        return getTagWidth(text, start, end, pp)
    }

    private fun getTagWidth(text: CharSequence, start: Int, end: Int, paint: Paint): Int {
        // Example at density 2: 12 px of padding on each side around 50 px of text gives 74.
        return (dpToPx(PADDING_X_DP) + paint.measureText(text.subSequence(start, end).toString()) + dpToPx(PADDING_X_DP)).roundToInt()
    }
}
