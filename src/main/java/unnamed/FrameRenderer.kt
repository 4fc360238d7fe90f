/*
 * Contract for drawing one animation frame onto a canvas at a given position, scale and time.
 */
package unnamed

import android.graphics.Canvas

interface FrameRenderer {
    fun drawFrame(
        canvas: Canvas,
        animIndex: Int,
        x: Float,
        y: Float,
        scale: Float,
        time: Long
    ): Float

    fun getFrameRate(): Float
}
