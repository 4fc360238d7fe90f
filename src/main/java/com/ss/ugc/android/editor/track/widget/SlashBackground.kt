/*
 * Fills the view with evenly spaced parallel white diagonal lines at alpha 51 (about 20%),
 * recalculated on every draw from the current width and height. Each line's horizontal run comes
 * from the height and a fixed 50 degree angle. The x positions step across the width plus that
 * run, so lines still cover the right edge.
 */
package com.ss.ugc.android.editor.track.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.tan

internal class SlashBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val slashPaint = Paint()

    private val angleRadians = Math.toRadians(50.0)

    //x每次变化的步长为斜线长度除以该值，越大画的线越密集
    private val stepDivisor = 15

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        slashPaint.apply {
            color = Color.WHITE
            alpha = 51
            strokeWidth = 1f
            isAntiAlias = true
        }

        // This is the horizontal run of one full slash, height / tan(50°); for example, a height
        // of 100 gives about 83.
        val slashLength = (height / tan(angleRadians)).toInt()
        // The step is kept at 1 or more because a short view would otherwise give a step of 0, and
        // the loop's step call throws on a step that is not positive.
        val step = (slashLength / stepDivisor).coerceAtLeast(1)

        for (x in 0..(width + slashLength) step step) {
            // A line ending at x < slashLength would start left of x = 0, so it is drawn from the
            // left edge at y = x·tan instead; that y always stays below the height.
            if (x < slashLength) {
                // 对线的一部分坐标进行计算
                canvas.drawLine(
                    0f, (x * tan(angleRadians)).toFloat(), x.toFloat(), 0f,
                    slashPaint
                )
            } else {
                // 画剩余线的其余部分
                canvas.drawLine(
                    (x - slashLength).toFloat(),
                    height.toFloat(),
                    x.toFloat(),
                    0f,
                    slashPaint
                )
            }
        }
    }
}
