/*
 * Draws up to four border lines of a paintWidth by paintHeight rectangle centred inside a
 * container view. All lines share one stroke Paint, built lazily, and setColor and setStrokeWidth
 * change it for later draws.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.widget.FrameLayout
import androidx.annotation.ColorInt

class GridLineHelper {
    /**
     * The Paint is built on first use, so the setters also create it with its defaults and then
     * override one value.
     */
    private val paintLazy = lazy {
        createPaint()
    }

    private fun getPaint(): Paint {
        return paintLazy.value
    }

    private fun createPaint(): Paint {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = DensityUtils.dpToPx(2f).toFloat()
        paint.color = Color.WHITE
        paint.alpha = 255
        return paint
    }

    fun setColor(@ColorInt color: Int) {
        getPaint().color = color
    }

    fun setStrokeWidth(strokeWidth: Float) {
        getPaint().strokeWidth = strokeWidth
    }

    fun drawGrid(
        canvas: Canvas,
        paintContainer: FrameLayout?,
        paintWidth: Float, paintHeight: Float,
        left: Boolean,
        right: Boolean, top: Boolean, bottom: Boolean
    ) {
        // Without a container nothing is drawn, because its measured size places the rectangle.
        paintContainer ?: return

        if (!(left || right || top || bottom)) return

        // For example, a 300px-wide container and a paintWidth of 200 give cLeft 50 and cRight
        // 250. A paintWidth wider than the container makes cLeft negative.
        val cLeft = (paintContainer.measuredWidth - paintWidth) / 2
        val cRight = cLeft + paintWidth
        val cTop = (paintContainer.measuredHeight - paintHeight) / 2
        val cBottom = cTop + paintHeight

        if (left) {
            canvas.drawLine(cLeft, cTop, cLeft, cBottom, getPaint())
        }
        if (right) {
            canvas.drawLine(cRight, cTop, cRight, cBottom, getPaint())
        }
        if (top) {
            canvas.drawLine(cLeft, cTop, cRight, cTop, getPaint())
        }
        if (bottom) {
            canvas.drawLine(cLeft, cBottom, cRight, cBottom, getPaint())
        }
    }
}
