/*
 * Paints filled curved wedges into the four corners of a rectangle, and can add thin vertical
 * strips along its left and right edges. All drawing reuses one Paint and one Path. For dotted
 * styles on rectangles wider than two border widths, drawCorners adds the side strips and moves
 * the wedges inward by the border width. Any non-solid style gets the four wedges. drawCornerShape
 * draws each wedge, and the signs of its offsets pick the corner.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect

class CornerDecorationDrawer {
    private val style: ShapeStyle

    private val path = Path()

    private val paint = Paint()

    constructor(style: ShapeStyle) {
        this.style = style
        paint.isAntiAlias = true
    }

    fun drawCorners(canvas: Canvas, rect: Rect) {
        val width = rect.width()
        // True only when the width is more than two border widths. For example, with a border of 3
        // px, a width of 10 gives 4, which is greater than zero, so the strips are drawn; a width
        // of 6 gives 0, so they are skipped.
        val textMargin = width - (borderWidth * 2) > 0
        if (style.isDotted && textMargin) {
            paint.color = CornerDefaults.fillColor
            // The right-edge strip is borderWidth wide and covers the full height; the next call
            // draws the matching strip on the left edge.
            CanvasShapes.drawRectangle(
                canvas,
                rect.right - borderWidth,
                rect.top,
                rect.right,
                rect.bottom,
                paint
            )
            CanvasShapes.drawRectangle(
                canvas,
                rect.left,
                rect.top,
                rect.left + borderWidth,
                rect.bottom,
                paint
            )
        }

        if (!style.isSolid) {
            paint.color = CornerDefaults.fillColor
            val top = rect.top.toFloat()
            val bottom = rect.bottom.toFloat()
            val left: Float
            val right: Float
            // When strips are drawn, the wedges are inset so they sit just inside the strips
            // rather than under them.
            if (style.isDotted && textMargin) {
                left = (rect.left + borderWidth).toFloat()
                right = (rect.right - borderWidth).toFloat()
            } else {
                left = rect.left.toFloat()
                right = rect.right.toFloat()
            }
            // Top-left corner: positive offsets extend right and down. The next three calls flip
            // the signs for bottom-left (up), top-right (left) and bottom-right (left and up).
            drawCornerShape(
                canvas,
                left,
                top,
                CornerDefaults.cornerSize().toFloat(),
                CornerDefaults.cornerSize().toFloat()
            )
            drawCornerShape(
                canvas,
                left,
                bottom,
                CornerDefaults.cornerSize().toFloat(),
                -CornerDefaults.cornerSize()
                    .toFloat()
            )
            drawCornerShape(
                canvas,
                right,
                top,
                -CornerDefaults.cornerSize().toFloat(),
                CornerDefaults.cornerSize().toFloat()
            )
            drawCornerShape(
                canvas,
                right,
                bottom,
                -CornerDefaults.cornerSize().toFloat(),
                -CornerDefaults.cornerSize()
                    .toFloat()
            )
            path.reset()
        }
    }

    // Fills a curved corner wedge anchored at (startX, startY); signs of width/height pick the corner
    private fun drawCornerShape(
        canvas: Canvas,
        startX: Float,
        startY: Float,
        width: Float,
        height: Float
    ) {
        path.reset()
        path.moveTo(startX, startY)
        // With the anchor at (0,0) and size 10: a line to (10,0), then a curve whose control point
        // is the anchor itself, ending at (0,10). Closing the path fills the area between the two
        // edges and the curve.
        path.lineTo(startX + width, startY)
        path.quadTo(startX, startY, startX, startY + height)
        path.close()
        canvas.drawPath(path, paint)
    }

    companion object {
        /**
         * Computed once from 1.0f by DisplayUnits.toPixels and shared by every instance.
         */
        private val borderWidth: Int = DisplayUnits
            .toPixels(
                1.0f
            )
    }
}
