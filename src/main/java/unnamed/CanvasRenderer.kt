/*
 * Contract for objects that draw onto a supplied canvas and can be cleared.
 */
package unnamed

import android.graphics.Canvas

interface CanvasRenderer {
    fun onDraw(drawingCanvas: Canvas)

    fun clear()
}
