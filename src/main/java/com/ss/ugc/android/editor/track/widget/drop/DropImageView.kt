/*
 * Image view cut to a drop outline, with a white stroke along that outline. Each resize rebuilds
 * the outline path. onDraw then clips to it, lets the image draw inside it, and strokes the same
 * path. When a dimension is not EXACTLY, it falls back to a default size of 20×23 dp. The
 * companion exposes those defaults and the path builder for other code.
 */
package com.ss.ugc.android.editor.track.widget.drop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import unnamed.DensityUtils

/**
 * 水滴形状的ImageView，带白色描边
 */
class DropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val color = Color.WHITE
    private val strokeWidth = STROKE_WIDTH
    private val paint = Paint()
    /**
     * Starts empty, so a draw before the first onSizeChanged clips everything away.
     */
    private var clipPath = Path() // 先裁剪画布

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.color = color
        paint.strokeWidth = strokeWidth.toFloat()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath = createDropPath(w, h)
    }

    /**
     * Any mode other than EXACTLY uses the default, even under AT_MOST when the default is larger
     * than the limit.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width: Int = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            MeasureSpec.getSize(widthMeasureSpec)
        } else {
            DEFAULT_WIDTH
        }

        val height: Int = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            MeasureSpec.getSize(heightMeasureSpec)
        } else {
            DEFAULT_HEIGHT
        }
        setMeasuredDimension(width, height)
    }

    /**
     * Clipping comes before super so image pixels outside the drop are removed. The clip is still
     * active when the stroke is drawn, so only the inner half of the stroke shows.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.drawPath(clipPath, paint)
    }

    companion object {
        private const val UNSET = -1
        /**
         * These dp-to-pixel values are computed once, when the companion is first initialised.
         */
        private val DEFAULT_WIDTH = DensityUtils.dpToPx(20.0F)
        private val DEFAULT_HEIGHT = DensityUtils.dpToPx(23.0F)
        private val BITMAP_CONFIG = Bitmap.Config.ARGB_8888
        private val STROKE_WIDTH = DensityUtils.dpToPx(2.0F)

        val defaultWidth: Int
            get() = DEFAULT_WIDTH
        val defaultHeight: Int
            get() = DEFAULT_HEIGHT

        // 路径坐标基于20x23的设计尺寸，按较小的缩放比例等比缩放
        fun createDropPath(w: Int, h: Int): Path {
            val path = Path()
            var scaleX = w / 20.0F
            val scaleY = h / 23.0F
            // Uses the smaller scale so the whole drop fits and keeps its shape. For w=40, h=23
            // the x scale is 2 and the y scale is 1, so both axes use 1.
            if (!(scaleX < scaleY)) {
                scaleX = scaleY
            }
            val matrix = Matrix()
            matrix.setScale(scaleX, scaleX)

            path.reset()
            // Design coordinates span x 1–19 and y 1–22, one unit inside the 20×23 box, which
            // leaves room for the stroke.
            path.moveTo(10F, 1F)
            path.cubicTo(5.04F, 1F, 1F, 5.02F, 1F, 9.99F)
            path.cubicTo(1F, 11.35F, 1.57F, 12.77F, 2.32F, 14.07F)
            path.cubicTo(3.07F, 15.39F, 4.08F, 16.69F, 5.08F, 17.82F)
            path.cubicTo(6.08F, 18.95F, 7.1F, 19.95F, 7.9F, 20.66F)
            path.cubicTo(8.31F, 21.02F, 8.66F, 21.31F, 8.95F, 21.52F)
            path.cubicTo(9.09F, 21.62F, 9.22F, 21.72F, 9.34F, 21.79F)
            path.cubicTo(9.4F, 21.83F, 9.48F, 21.87F, 9.56F, 21.9F)
            path.cubicTo(9.61F, 21.92F, 9.78F, 22F, 10F, 22F)
            path.cubicTo(10.22F, 22F, 10.39F, 21.92F, 10.44F, 21.9F)
            path.cubicTo(10.52F, 21.87F, 10.6F, 21.83F, 10.66F, 21.79F)
            path.cubicTo(10.78F, 21.72F, 10.91F, 21.62F, 11.05F, 21.52F)
            path.cubicTo(11.34F, 21.31F, 11.69F, 21.02F, 12.1F, 20.66F)
            path.cubicTo(12.9F, 19.95F, 13.92F, 18.95F, 14.92F, 17.82F)
            path.cubicTo(15.92F, 16.69F, 16.93F, 15.39F, 17.68F, 14.07F)
            path.cubicTo(18.43F, 12.77F, 19F, 11.35F, 19F, 9.99F)
            path.cubicTo(19F, 5.02F, 14.96F, 1F, 10F, 1F)
            // Scaling is about the origin, so the drop stays anchored top-left rather than centred
            // when one side has spare room.
            path.transform(matrix)

            return path
        }
    }

}
