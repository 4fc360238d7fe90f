/*
 * Draws the configured shape as a rectangle, using the rect and paint that ShapeRenderer provides.
 */
package unnamed

import android.graphics.Canvas

class RectRenderer(config: ShapeConfig) : ShapeRenderer(config) {

    override fun drawShape(canvas: Canvas) {
        canvas.drawRect(getRect(), getPaint())
    }
}
