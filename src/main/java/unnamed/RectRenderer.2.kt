/*
 * Declares a single callback that draws a rectangle onto a canvas from its four edges.
 */
package unnamed

import android.graphics.Canvas

interface RectRenderer {
    fun drawRect(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float)
}
