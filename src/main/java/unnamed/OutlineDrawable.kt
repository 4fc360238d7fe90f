/*
 * Draws a wrapped drawable, then a yellow 8-pixel stroke rectangle over the whole canvas to
 * outline it.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable

class OutlineDrawable(d: Drawable) : WrappedDrawable(d) {

    @JvmField
    val paint = Paint()

    init {
        // 初始化画笔属性
        paint.setColor(Color.YELLOW)
        paint.setStrokeWidth(8f)
        paint.setStyle(Paint.Style.STROKE)
    }

    override fun draw(canvas: Canvas) {

        // The wrapped drawable is drawn first so the outline lands on top.
        drawable?.draw(canvas)

        // 画轮廓线
        canvas.drawRect(Rect(0, 0, canvas.width, canvas.height), paint)
    }
}
