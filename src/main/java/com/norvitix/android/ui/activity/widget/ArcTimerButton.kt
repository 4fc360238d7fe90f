/*
 * Draws a ring split into colored arcs, one for each recorded pause time, and draws the rest of
 * the ring with the white stroke paint. Each arc covers the time since the previous pause, scaled
 * so that maxTime fills 360 degrees. addPauseTime and clearTime change the shared list of times
 * and request a redraw. initView overrides size, color and scale, and rebuilds the paints.
 */
package com.norvitix.android.ui.activity.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.norvitix.android.R
import unnamed.CommonUtils

class ArcTimerButton : View {
    companion object {
        const val DEGREE_OF_CIRCLE = 360
        const val STROKE_WIDTH = 10f
        const val GAP = 10f
        const val STROKE_COLOR = Color.BLUE
    }

    private val backgroundPaint: Paint

    /**
     * Both stroke paints copy this width when they are built, so a later change needs the paints
     * rebuilt, as initView does.
     */
    var arcWidth: Float
    var arcColor: Int
    var gapWidth: Float
    var maxTime = 30
    private var strokePaint: Paint
    private var outerWhiteStrokePaint: Paint
    private val clearPaint: Paint

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {

        // Width and color must be set before the paint builders below, which read them.
        arcWidth = CommonUtils.dpToPxFloat(context, STROKE_WIDTH.toInt())
        arcColor = ContextCompat.getColor(context, R.color.y)
        gapWidth = GAP

        backgroundPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.w)
            style = Paint.Style.FILL
        }


        outerWhiteStrokePaint = createOuterWhitePaint(context)
        strokePaint = createArcPaint()
        clearPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.dgy)
            style = Paint.Style.STROKE
            strokeWidth = STROKE_WIDTH
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        setLayerType(LAYER_TYPE_SOFTWARE, null)
        setWillNotDraw(false)
    }


    /**
     * Holds cumulative times in insertion order, in the same unit as maxTime; onDraw turns the gap
     * between each pair of neighbours into one arc.
     */
    private val stopTimes: MutableList<Int> = mutableListOf();

    private fun createOuterWhitePaint(context: Context): Paint {
        return Paint().apply {
            color = ContextCompat.getColor(context, R.color.w)
            style = Paint.Style.STROKE
            strokeWidth = arcWidth
        }
    }

    private fun createArcPaint(): Paint {
        return Paint().apply {
            color = arcColor
            style = Paint.Style.STROKE
            strokeWidth = arcWidth
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 270 degrees is the top of the oval and angles grow clockwise, so the segments start at
        // twelve o'clock.
        var startAngle = 270f
        var sumOfAngle = 0f

        var prevTime = 0f
        for (stopItemTime in stopTimes) {
            // Example: maxTime 30 and stops 10 then 15 give sweeps of 120 and 60, so the last
            // segment ends at 450 degrees with 180 degrees covered.
            val sweepAngle: Float = stopItemTime
                .minus(prevTime)
                .div(maxTime) * DEGREE_OF_CIRCLE
            // The oval is inset by STROKE_WIDTH on every side. Each arc is drawn 2 degrees short
            // to leave a gap, while the running angles still advance by the full sweep.
            canvas.drawArc(
                STROKE_WIDTH,
                STROKE_WIDTH,
                canvas.width.minus(STROKE_WIDTH),
                canvas.height.minus(STROKE_WIDTH),
                startAngle,
                sweepAngle - 2,
                false,
                strokePaint
            )
            sumOfAngle = sumOfAngle.plus(sweepAngle)
            startAngle = startAngle.plus(sweepAngle)
            prevTime = stopItemTime.toFloat()
        }
        drawWhiteOuterArc(canvas, startAngle, sumOfAngle)
    }

    private fun drawInnerCircle(canvas: Canvas) {
        // Radius example: a 200 pixel wide view gives 100 - (10 + 10) = 80.
        canvas.drawCircle(
            canvas.width / 2f,
            canvas.height / 2f,
            (canvas.width / 2).minus(STROKE_WIDTH + gapWidth),
            backgroundPaint
        )
    }

    private fun drawWhiteOuterArc(canvas: Canvas, lastStartAngle: Float, sumOfAngle: Float) {
        val startAngle = lastStartAngle
        // This arc fills the remainder without the 2 degree gap; with no stops it is the whole
        // ring.
        val sweepAngle = DEGREE_OF_CIRCLE - sumOfAngle
        canvas.drawArc(
            STROKE_WIDTH,
            STROKE_WIDTH,
            canvas.width.minus(STROKE_WIDTH),
            canvas.height.minus(STROKE_WIDTH),
            startAngle,
            sweepAngle,
            false,
            outerWhiteStrokePaint
        )
    }

    fun addPauseTime(pauseTime: Int) {
        stopTimes.add(pauseTime)
        invalidate()
    }

    fun clearTime() {
        stopTimes.clear()
        invalidate()
    }

    fun initView(arcWidth: Int?, arcColor: Int?, gapWidth: Int?, maxTime: Int?) {
        if (maxTime != null) {
            this.maxTime = maxTime
        }
        if (arcWidth != null) {
            this.arcWidth = arcWidth.toFloat()
        }
        if (arcColor != null) {
            this.arcColor = arcColor
        }
        if (gapWidth != null) {
            this.gapWidth = gapWidth.toFloat()
        }
        // Only width and color are baked into the paints; gapWidth and maxTime are read at draw
        // time, and nothing here requests a redraw.
        if (arcWidth != null || arcColor != null) {
            outerWhiteStrokePaint = createOuterWhitePaint(context)
            strokePaint = createArcPaint()
        }
    }
}
