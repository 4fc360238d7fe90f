/*
 * Draws a round badge: a white outer ring, a filled inner disc in a settable colour, and white
 * text centred on top. The three paints are created once from init. setFillColor keeps the colour
 * field and the fill paint in step and returns the view so calls can be chained. Changing the
 * colour or the text does not repaint by itself, so callers call redraw() to trigger onDraw. The
 * radius comes from the width alone and is used as both the x and y centre.
 */
package com.ss.ugc.android.editor.track.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class TrackSameTagCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private lateinit var strokePaint: Paint //圆环画笔
    private lateinit var fillPaint: Paint //内部圆点画笔
    private lateinit var textPaint: Paint // 文本画笔

    /**
     * Width of the ring in pixels. The ring is inset by this width and the disc by twice it, so
     * for a width of 40 the radius is 20, the ring centre line is 18 (covering 17–19) and the disc
     * radius is 16.
     */
    private val strokeWidth = 2
    /**
     * Has a private setter so it only changes through setFillColor, which also updates fillPaint.
     */
    var color = Color.BLUE
        private set
    var text = ""

    // 是否为选中状态
    var isSelect = false

    init {
        initPaints()
    }

    /**
     * Must run before onDraw or setFillColor, because the lateinit paints would throw if read
     * unset. The fill paint takes whatever color holds at that moment.
     */
    fun initPaints(){
        strokePaint = Paint()
        strokePaint.color = Color.WHITE
        strokePaint.isAntiAlias = true
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth.toFloat()

        fillPaint = Paint()
        fillPaint.color = color
        fillPaint.isAntiAlias = true
        fillPaint.style = Paint.Style.FILL
        fillPaint.strokeWidth = strokeWidth.toFloat()

        textPaint = Paint()
        textPaint.color = Color.WHITE
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
        textPaint.textAlign = Paint.Align.CENTER
    }

    /**
     * Does not invalidate, so call redraw() afterwards to see the new colour.
     */
    fun setFillColor(color: Int): TrackSameTagCircleView {
        this.color = color
        fillPaint.color = this.color
        return this
    }

    fun redraw() {
        invalidate()
    }

    /**
     * getDefaultSize takes the spec size under EXACTLY or AT_MOST, and the suggested minimum when
     * the spec is UNSPECIFIED.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val mRadius = width / 2
        canvas.drawCircle(mRadius.toFloat(), mRadius.toFloat(), (mRadius - strokeWidth).toFloat(), strokePaint)
        canvas.drawCircle(mRadius.toFloat(), mRadius.toFloat(), (mRadius - 2 * strokeWidth).toFloat(), fillPaint)
        canvas.drawText(text, mRadius.toFloat(), textBaseline(mRadius), textPaint)
    }

    /**
     * top is negative and bottom is positive, so their average sits at the glyph box's centre;
     * subtracting it moves that centre onto the circle centre. With top -20, bottom 6 and radius
     * 20, distance is -7 and the baseline is 27.
     */
    private fun textBaseline(mRadius: Int): Float {
        val fontMetrics = textPaint.fontMetrics
        val distance = (fontMetrics.top / 2 + fontMetrics.bottom / 2).toFloat()
        return mRadius - distance
    }
}
