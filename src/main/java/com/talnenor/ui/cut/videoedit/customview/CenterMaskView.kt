/*
 * Draws a translucent mask over the whole view with a centered rectangular window, outlined by a
 * thin border, four thick corner brackets and a 3x3 grid of guide lines. Callers size the window
 * through fitMask, which marks the cached paths stale; the next onDraw rebuilds them from the
 * canvas size and then draws them. Until fitMask is first called the paths are empty and nothing
 * visible is drawn, because pathsBuilt starts as true. fadeToMask and fadeToLine animate the fill
 * and line paint colors together over 300 ms, starting from whatever colors the paints hold at
 * that moment.
 */
package com.talnenor.ui.cut.videoedit.customview

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.talnenor.ui.R
import kotlin.math.min
import unnamed.DisplayUtils

class CenterMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {

        /**
         * The stroke widths and the corner length below are used as raw pixels, unlike lineWidth,
         * which is read as a dimension.
         */
        private const val DEFAULT_MASK_COLOR = 0x45000000
        private const val DEFAULT_LINE_COLOR = 0xff00FFFF.toInt()
        private const val DEFAULT_LINE_WIDTH = 1f
        private const val CORNER_STROKE_WIDTH = 15f
        private const val CORNER_LENGTH = 130f
        private const val SEPARATOR_STROKE_WIDTH = 2f


        /**
         * This does not invalidate; the redraw comes from updateLineColor, whose animator runs
         * alongside this one in the same set in animateColors.
         */
        private fun updateFillColor(view: CenterMaskView, animation: ValueAnimator) {
            view.fillPaint.color = animation.animatedValue as Int
        }

        private fun updateLineColor(view: CenterMaskView, animation: ValueAnimator) {
            view.linePaint.color = animation.animatedValue as Int
            view.invalidate()
        }
    }

    private var canvasWidth = 0
    private var canvasHeight = 0
    private var maskWidth = 0
    private var maskHeight = 0
    private val outerPath by lazy { Path() }
    private val innerPath by lazy { Path() }
    private val cornerPath by lazy { Path() }
    private val gridPath by lazy { Path() }
    private val fillPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val linePaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val cornerPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val gridPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    private var lineColor = DEFAULT_LINE_COLOR
    private var lineWidth = DEFAULT_LINE_WIDTH
    private var maskColor = DEFAULT_MASK_COLOR

    // Mask color with its alpha reduced to 60%
    private val fillColor: Int
        get() {
            // ushr keeps the alpha positive even when its top bit is set; for the default alpha of
            // 0x45 (69), 69 * 0.6 = 41.4 truncates to 41, and the RGB bits are kept unchanged.
            val alpha = maskColor ushr 24
            val newAlpha = (alpha * 0.6).toInt() shl 24
            return newAlpha or (maskColor and 0xffffff)
        }

    /**
     * Tells whether the cached paths match maskWidth and maskHeight; setMaskSize clears it and
     * buildPaths sets it again.
     */
    private var pathsBuilt = true

    init {
        readAttributes(context, attrs)
        initPaints()
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CenterMaskView)

        lineColor = typedArray.getColor(
            R.styleable.CenterMaskView_civLineColor, DEFAULT_LINE_COLOR
        )

        lineWidth = typedArray.getDimension(
            R.styleable.CenterMaskView_civLineWidth,
            DisplayUtils.dp(1).toFloat()
        )

        maskColor = typedArray.getColor(
            R.styleable.CenterMaskView_civMaskColor, DEFAULT_MASK_COLOR
        )

        typedArray.recycle()
    }

    private fun setMaskSize(maskWidth: Int, maskHeight: Int) {
        pathsBuilt = false
        this.maskWidth = maskWidth
        this.maskHeight = maskHeight
        invalidate()
    }

    /**
     * Picks the largest square cell that fits xCount by yCount cells inside the view minus the
     * side margin on each edge, then sizes the window to that grid. For a 1080 by 1920 view whose
     * margins convert to 40 px, 4 by 5 cells give min((1080 - 80) / 4, (1920 - 80) / 5) = min(250,
     * 368) = 250, a 1000 by 1250 window and a returned cell height of 250. It reads the current
     * width and height, which are 0 before layout, and then the result comes out negative.
     */
    fun fitMask(xCount: Int, yCount: Int, sideX: Int, sideY: Int): Triple<Float, Float, Float> {
        val center = min(
            (width - DisplayUtils.dp(sideX.toFloat()) * 2) / xCount.toFloat(),
            (height - DisplayUtils.dp(sideY.toFloat()) * 2) / yCount.toFloat()
        )
        val centerWidth = xCount.toFloat() * center
        val centerHeight = center * yCount.toFloat()

        val cellHeight = centerHeight / yCount
        setMaskSize(centerWidth.toInt(), centerHeight.toInt())
        return Triple(cellHeight, centerWidth, centerHeight)
    }

    private fun buildPaths(canvas: Canvas?) {

        if (!pathsBuilt) {
            canvas?.let {
                canvasWidth = canvas.width
                canvasHeight = canvas.height
            }

            val adaptedLineWidth = DisplayUtils.dp(lineWidth / 2)

            val innerWidth = maskWidth + adaptedLineWidth
            val innerHeight = maskHeight + adaptedLineWidth

            outerPath.apply {
                reset()
                moveTo(0f, 0f)
                lineTo(0f, canvasHeight.toFloat())
                lineTo(canvasWidth.toFloat(), canvasHeight.toFloat())
                lineTo(canvasWidth.toFloat(), 0f)
                // shr(1) halves the leftover space in whole pixels to center the window; a 1080 px
                // canvas with an inner width of 1001 gives left = 79 shr 1 = 39 and right = 1040.
                val left = (canvasWidth - innerWidth.toInt()).shr(1).toFloat()
                val right = left + innerWidth
                val top = (canvasHeight - innerHeight.toInt()).shr(1).toFloat()
                val bottom = top + innerHeight
                // EVEN_ODD turns the inner rectangle, which lies inside the full-canvas rectangle,
                // into a hole, so only the area around the window is filled.
                fillType = Path.FillType.EVEN_ODD
                moveTo(left, top)
                lineTo(right, top)
                lineTo(right, bottom)
                lineTo(left, bottom)
                close()
            }

            val padding = 3f
            // The border is inset 3 px on each side of the hole, and these same bounds anchor the
            // corners and the grid below.
            val left = ((canvasWidth - innerWidth.toInt()).shr(1).toFloat()) + padding
            val right = innerWidth + left - padding * 2
            val top = ((canvasHeight - innerHeight.toInt()).shr(1).toFloat()) + padding
            val bottom = innerHeight + top - padding * 2
            innerPath.apply {
                reset()
                fillType = Path.FillType.EVEN_ODD
                moveTo(left, top)
                lineTo(right, top)
                lineTo(right, bottom)
                lineTo(left, bottom)
                close()
            }

            // Moving each corner outward by half the corner stroke width puts the inner edge of
            // the stroke on the border line instead of over it.
            val cornerLineWidth = CORNER_STROKE_WIDTH / 2
            val outerLeft = left - cornerLineWidth
            val outerRight = right + cornerLineWidth
            val outerTop = top - cornerLineWidth
            val outerBottom = bottom + cornerLineWidth
            cornerPath.apply {
                reset()
                // Top Left
                moveTo(outerLeft, outerTop + CORNER_LENGTH)
                lineTo(outerLeft, outerTop)
                lineTo(outerLeft + CORNER_LENGTH, outerTop)
                // Top Right
                moveTo(outerRight - CORNER_LENGTH, outerTop)
                lineTo(outerRight, outerTop)
                lineTo(outerRight, outerTop + CORNER_LENGTH)
                // Bottom Right
                moveTo(outerRight, outerBottom - CORNER_LENGTH)
                lineTo(outerRight, outerBottom)
                lineTo(outerRight - CORNER_LENGTH, outerBottom)
                // Bottom Left
                moveTo(outerLeft + CORNER_LENGTH, outerBottom)
                lineTo(outerLeft, outerBottom)
                lineTo(outerLeft, outerBottom - CORNER_LENGTH)
            }

            gridPath.apply {
                reset()
                val rows = 3
                val cols = 3
                // Cell sizes come from the unpadded inner size by integer division, while the
                // lines start from the padded left and top.
                val cellWidth = innerWidth.toInt() / cols
                val cellHeight = innerHeight.toInt() / rows
                moveTo(left + cellWidth, top)
                lineTo(left + cellWidth, bottom)
                moveTo(left + cellWidth * 2, top)
                lineTo(left + cellWidth * 2, bottom)
                moveTo(left, top + cellHeight)
                lineTo(right, top + cellHeight)
                moveTo(left, top + cellHeight * 2)
                lineTo(right, top + cellHeight * 2)
            }

            pathsBuilt = true
        }
    }

    private fun initPaints() {
        fillPaint.apply {
            color = fillColor
            style = Paint.Style.FILL
        }
        linePaint.apply {
            color = lineColor
            strokeWidth = lineWidth
            style = Paint.Style.STROKE
        }
        cornerPaint.apply {
            color = lineColor
            strokeWidth = CORNER_STROKE_WIDTH
            style = Paint.Style.STROKE
        }
        gridPaint.apply {
            color = lineColor
            strokeWidth = SEPARATOR_STROKE_WIDTH
            style = Paint.Style.STROKE
        }
    }

    fun fadeToMask() {
        // Fades the surrounding fill to the full mask color, without the 60% alpha reduction, and
        // fades the lines to transparent.
        animateColors(maskColor, Color.TRANSPARENT)
    }

    fun fadeToLine() {
        // Reverses fadeToMask by returning the fill to the reduced-alpha color and the lines to
        // lineColor.
        animateColors(fillColor, lineColor)
    }

    private fun animateColors(fillColorTo: Int, lineColorTo: Int) {
        // Each animator starts from the current paint color, so a fade started in the middle of
        // another one continues from the partly faded colors.
        val fillColorAnimator =
            ValueAnimator.ofObject(ArgbEvaluator(), fillPaint.color, fillColorTo).apply {
                addUpdateListener { animation: ValueAnimator ->
                    updateFillColor(
                        this@CenterMaskView,
                        animation
                    )
                }
            }
        val lineColorAnimator =
            ValueAnimator.ofObject(ArgbEvaluator(), linePaint.color, lineColorTo).apply {
                addUpdateListener { animation: ValueAnimator ->
                    updateLineColor(
                        this@CenterMaskView,
                        animation
                    )
                }
            }
        AnimatorSet().apply {
            duration = 300L
            playTogether(fillColorAnimator, lineColorAnimator)
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        buildPaths(canvas)

        if (pathsBuilt) {
            // The fill is drawn first, so the border, corners and grid paint over it.
            canvas.drawPath(outerPath, fillPaint)
            canvas.drawPath(innerPath, linePaint)
            canvas.drawPath(cornerPath, cornerPaint)
            canvas.drawPath(gridPath, gridPaint)
        }
    }
}
