/*
 * Draws short edge marks along a view's horizontal and vertical centre lines, choosing which lines
 * to mark from the given TransAdsorptionState. One lazily built Paint is shared by every draw, and
 * its colour and stroke width can be changed through the setters at any time.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.ss.ugc.android.editor.preview.editor.helper.TransAdsorptionState

class CrosshairDrawer {
    private val paint by lazy { createPaint() }

    private var edgeInset = 20F.of_

    private fun createPaint() = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
        strokeWidth = 2F.of_
    }

    fun setColor(color: Int) {
        paint.color = color
    }

    fun setStrokeWidth(width: Float) {
        paint.strokeWidth = width
    }

    fun setEdgeInset(inset: Float) {
        edgeInset = inset
    }

    /**
     * A null view draws nothing. X or ALL puts two vertical ticks, each edgeInset long, at the top
     * and bottom of the centre column. Y or ALL puts two horizontal ticks at the left and right
     * ends of the centre row. For example, a 1080x1920 view with inset 20 gets ticks at x=540
     * spanning y 0..20 and 1900..1920.
     */
    fun drawCrosshair(canvas: Canvas, state: TransAdsorptionState, view: View?) {
        if (view == null) return
        if (state == TransAdsorptionState.ALL || state == TransAdsorptionState.X) {
            val centerX = view.measuredWidth / 2F
            canvas.drawLine(centerX, 0F, centerX, edgeInset, paint)
            canvas.drawLine(centerX, view.measuredHeight - edgeInset, centerX, view.measuredHeight.toFloat(), paint)
        }
        if (state == TransAdsorptionState.ALL || state == TransAdsorptionState.Y) {
            val centerY = view.measuredHeight / 2F
            canvas.drawLine(0F, centerY, edgeInset, centerY, paint)
            canvas.drawLine(view.measuredWidth - edgeInset, centerY, view.measuredWidth.toFloat(), centerY, paint)
        }
    }
}
