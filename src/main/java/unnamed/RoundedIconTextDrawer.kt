/*
 * Draws a given rectangle as a translucent white rounded box holding a music icon, with an
 * add-audio label in translucent white text to its right. Paints and dp offsets are computed once
 * at construction. drawRect places the icon and text relative to the rectangle's left and top and
 * does not clip them to its right or bottom.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextPaint

import androidx.core.content.ContextCompat
import com.ss.ugc.android.editor.track.R

class RoundedIconTextDrawer(
        val context: Context
): RectDrawer {

    private val radius = DimensUtil.dp2px(1F).toFloat()
    private val fillPaint = Paint()
    private val textPaint = TextPaint()

    private var icon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_null_music)
    private val iconLeft = DimensUtil.dp2px(4F)
    private val iconTop = DimensUtil.dp2px(8F)
    private val textGap = DimensUtil.dp2px(2F)
    private val textTop = DimensUtil.dp2px(10F)
    private val iconSize = DimensUtil.dp2px(16F)

    init {
        fillPaint.apply {
            isAntiAlias = true
            color = Color.parseColor("#1EFFFFFF")
        }

        textPaint.apply {
            isAntiAlias = true
            textSize = DimensUtil.dp2px(10F).toFloat()
            strokeWidth = DimensUtil.dp2px(1F).toFloat()
            style = Paint.Style.FILL
            color = Color.parseColor("#B2FFFFFF")
        }
    }

    override fun drawRect(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float) {
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, fillPaint)
        // If the icon drawable failed to load, only the box is drawn and the label is skipped too.
        icon?.let {
            // Fractional edges are truncated: a left of 100.6 with an iconLeft of 12 px puts the
            // icon at 112.
            val bitmapLeft = left.toInt() + iconLeft
            val bitmapTop = top.toInt() + iconTop
            it.setBounds(bitmapLeft, bitmapTop, bitmapLeft + iconSize, bitmapTop + iconSize)
            it.draw(canvas)
            // drawText takes a baseline, so adding textSize to textTop puts the baseline one text
            // height below that offset; x starts textGap past the icon's right edge.
            canvas.drawText(
                    context.getString(R.string.ck_add_audio),
                    left + iconLeft + iconSize + textGap, top + textTop + textPaint.textSize,
                    textPaint
            )
        }
    }
}
