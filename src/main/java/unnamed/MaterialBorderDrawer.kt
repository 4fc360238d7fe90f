/*
 * Draws a rotated, square-cornered stroke outline around a MaterialRect on a canvas, using one
 * lazily built paint whose color and width callers can change between draws.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.ss.ugc.android.editor.preview.model.MaterialRect

class MaterialBorderDrawer {
    /**
     * Starts at 1dp; drawBorder widens the outline by 1dp and then insets it by this value, so at
     * the default the outline sits exactly on the rect's edges.
     */
    private var strokeWidth =
        DensityUtils.dpToPx(1f)
    /**
     * Built on first use by drawBorder, setColor or setStrokeWidth; createPaint copies strokeWidth
     * as it stands at that moment.
     */
    private val paintLazy: Paint by lazy {
        createPaint()
    }

    var enabled = true

    fun drawBorder(canvas: Canvas, materialRect: MaterialRect?) {
        if (!enabled) {
            return
        }
        if (materialRect != null) {
            // Save/restore keeps the rotation from affecting anything drawn on the canvas
            // afterwards.
            canvas.save()
            canvas.rotate(
                materialRect.rotate,
                materialRect.centerX,
                materialRect.centerY
            )
            // Each side moves out by 1dp and back in by strokeWidth. With centerX 100, width 50,
            // 1dp = 2px and strokeWidth 4, left is 100 - 25 - 2 + 4 = 77. Zero radii give sharp
            // corners.
            canvas.drawRoundRect(
                RectF(
                    materialRect.centerX - materialRect.width / 2 - DensityUtils.dpToPx(
                        1f
                    ) + strokeWidth,
                    materialRect.centerY - materialRect.height / 2 - DensityUtils.dpToPx(
                        1f
                    ) + strokeWidth,
                    materialRect.centerX + materialRect.width / 2 + DensityUtils.dpToPx(
                        1f
                    ) - strokeWidth,
                    materialRect.centerY + materialRect.height / 2 + DensityUtils.dpToPx(
                        1f
                    ) - strokeWidth
                ),
                0f,
                0f,
                paintLazy
            )

            canvas.restore()
        }
    }

    fun setColor(color: Int) {
        paintLazy.color = color
    }

    fun setStrokeWidth(width: Float) {
        // Negative widths are ignored, so the field and the paint keep their previous width.
        if (width < 0) {
            return
        }
        strokeWidth = width
        paintLazy.strokeWidth = strokeWidth
    }

    private fun createPaint(): Paint {
        return Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@MaterialBorderDrawer.strokeWidth
            color = Color.WHITE
            alpha = 0xcc
        }
    }
}
