/*
 * Draws the shape as a rounded rectangle, handing the inherited rect and paint plus the given
 * corner radii to Canvas.drawRoundRect.
 */
package unnamed

import android.graphics.Canvas

/**
 * Draws a round rect.
 */
class RoundRectDrawer(roundRect: RoundRectSource) : ShapeDrawer(roundRect) {
    override fun onDraw(canvas: Canvas, horizontalRadius: Float, verticalRadius: Float) =
        canvas.drawRoundRect(
            rect, horizontalRadius, verticalRadius, paint
        )
}
