/*
 * Draws a small text label onto a canvas, vertically centred in the track item's view: a white box
 * sized from the text's measured bounds, then four filled corner shapes in the text colour, then
 * the text. drawLabel stores viewHeight and labelWidth, which drawPathShapes and textCenterY read
 * afterwards, so those helpers depend on drawLabel running first. The Rect, RectF, Path and Paint
 * objects are reused on every call.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.view.View
import kotlin.math.abs

class LabelDrawer(private val trackItem: TrackItem) {

    private val textBounds = Rect()
    private val path = Path()
    private val backgroundRect = RectF()
    /**
     * Length of each corner shape along both axes, fixed for the lifetime of this drawer.
     */
    private val cornerOffset = TrackCallbacks.randomOffset()

    private val boxPaint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
    }
    private val textPaint = TextPaint().apply {
        color = Color.WHITE
        isAntiAlias = true
        textSize = LABEL_TEXT_SIZE
        strokeWidth = SizeUtil.dp(1.0f).toFloat()
        typeface = Typeface.DEFAULT_BOLD
        style = Paint.Style.FILL
    }
    private var viewHeight = 0

    /**
     * Box width from the last drawLabel call, which is the text width plus TEXT_PADDING on each
     * side; it stays 0 before the first draw.
     */
    var labelWidth = 0f

    fun drawLabel(canvas: Canvas, text: String, textColor: Int) {
        // When the item is not a View this is just the 1dp extra.
        viewHeight = ((trackItem as? View)?.measuredHeight ?: 0) + SizeUtil.dp(1.0f)
        textPaint.color = textColor

        textPaint.getTextBounds(text, 0, text.length, textBounds)
        labelWidth = textBounds.width() + TEXT_PADDING * 2

        val startLeft = HORIZONTAL_PADDING
        val startTop = (viewHeight - LABEL_HEIGHT) / 2

        backgroundRect.set(
            startLeft,
            startTop,
            startLeft + labelWidth,
            startTop + LABEL_HEIGHT
        )

        boxPaint.color = Color.WHITE
        canvas.drawRect(backgroundRect, boxPaint)
        // Switched only after the box is drawn, so the corner shapes below are filled in the text
        // colour.
        boxPaint.color = textColor

        drawPathShapes(canvas)
        canvas.drawText(
            text,
            startLeft + labelWidth / 2 - textBounds.width() / 2,
            textCenterY(),
            textPaint
        )
    }

    private fun drawPathShapes(canvas: Canvas) {
        // Fills the sliver between a box corner and a quadratic curve; the signs of xDiff and
        // yDiff point it inward, so the bottom-left call starts on the bottom edge and uses a
        // negative yDiff to go up.
        fun drawShape(left: Float, top: Float, xDiff: Float, yDiff: Float) {
            path.reset()
            // Starting point of the bezier path
            path.moveTo(left, top)
            // Straight edge along x
            path.lineTo(left + xDiff, top)
            // Curve back to the edge along y
            path.quadTo(left, top, left, top + yDiff)
            path.close()
            canvas.drawPath(path, boxPaint)
        }
        drawShape(
            HORIZONTAL_PADDING,
            (viewHeight - LABEL_HEIGHT) / 2,
            cornerOffset,
            cornerOffset
        )
        drawShape(
            HORIZONTAL_PADDING,
            (viewHeight + LABEL_HEIGHT) / 2,
            cornerOffset,
            -cornerOffset
        )
        drawShape(
            HORIZONTAL_PADDING + labelWidth,
            (viewHeight - LABEL_HEIGHT) / 2,
            -cornerOffset,
            cornerOffset
        )
        drawShape(
            HORIZONTAL_PADDING + labelWidth,
            (viewHeight + LABEL_HEIGHT) / 2,
            -cornerOffset,
            -cornerOffset
        )
        path.reset()
    }

    /**
     * Baseline that centres the glyphs on the view's middle: with an ascent of -10 and a descent
     * of 3 it sits 3.5px below viewHeight / 2.
     */
    private fun textCenterY() =
        (viewHeight / 2) + (abs(textPaint.ascent()) - textPaint.descent()) / 2

    companion object {
        private val HORIZONTAL_PADDING = SizeUtil.dp(8.0f).toFloat()
        private val LABEL_HEIGHT = SizeUtil.dp(12.0f).toFloat()
        private val TEXT_PADDING = SizeUtil.dp(3.0f).toFloat()
        private val LABEL_TEXT_SIZE = SizeUtil.dp(8.0f).toFloat()
    }
}
