/*
 * Draws a vertical playhead at the horizontal centre as a wide black round-capped line, with a
 * narrower white one on top. The outline is playHeadWidth plus a gap on each side. Both stroke
 * widths are reapplied on every draw, so changes to the public width properties show after the
 * next invalidate.
 */
package com.ss.ugc.android.editor.track.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import unnamed.SizeUtil

/**
 * 绘制时间轴播放指示器
 */
class TimePlayHead @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val outlinePaint = Paint()
    private val fillPaint = Paint()

    var playHeadWidth = SizeUtil.dp2px(2f)
    var gapWidth = SizeUtil.dp2px(1f)// gap

    /**
     * For example, a 2dp head and a 1dp gap give a 4dp outline.
     */
    private fun getHeadStrokeWidth() = playHeadWidth + 2 * gapWidth

    init {
        with(outlinePaint) {
            strokeWidth = getHeadStrokeWidth()
            style = Paint.Style.FILL
            color = Color.BLACK
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }

        with(fillPaint) {
            strokeWidth = playHeadWidth
            style = Paint.Style.FILL
            color = Color.WHITE
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        outlinePaint.apply {
            strokeWidth = getHeadStrokeWidth()
        }
        fillPaint.apply {
            strokeWidth = playHeadWidth
        }

        // Round caps reach half the stroke width past each endpoint, so both ends are inset by
        // that radius to keep the caps inside the view. The white line is inset a further
        // gapWidth, so black shows above and below it as well as at its sides.
        val x = (width / 2.0).toFloat()
        val outlineRadius = outlinePaint.strokeWidth / 2.0f
        val fillRadius = fillPaint.strokeWidth / 2.0f
        canvas.drawLine(x, outlineRadius, x, height - outlineRadius, outlinePaint)
        canvas.drawLine(x, fillRadius + gapWidth, x, height - (fillRadius + gapWidth), fillPaint)
    }
}
