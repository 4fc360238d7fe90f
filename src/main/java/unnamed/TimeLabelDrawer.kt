/*
 * Draws ticks along a time scale: even positions get a time label centred on the point, and odd
 * positions get a small dot. The paint's colour, size and alpha are set once in init. The offset
 * is taken from font metrics so that labels sit vertically centred on imgTop.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import kotlin.math.roundToInt

class TimeLabelDrawer : ScaleDrawer {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val circleRadius = SizeUtil.dpToPx(1f)
    private val albedo = Color.WHITE
    private val textAlbedo = 128
    private val textSize = SizeUtil.dpToPx(10f)
    private var offset: Float


    init {
        paint.color = albedo
        paint.textSize = textSize
        paint.alpha = textAlbedo
        // Half of ascent plus descent is the baseline's offset from the text's middle, so drawing
        // at imgTop minus this value centres the text.
        offset = (paint.ascent() + paint.descent()) / 2

    }

    override fun drawFrame(
        canvas: Canvas,
        position: Int,
        imgLeft: Float,
        imgTop: Float,
        time: Float,
        duration: Long
    ): Float {
        if(position % 2 == 0) {
            drawTime(canvas, imgLeft, imgTop, time)
        } else {
            canvas.drawCircle(imgLeft, imgTop, circleRadius, paint)
        }
        return 0f
    }

    private fun drawTime(canvas: Canvas, imgLeft: Float, imgTop: Float, time: Float) {
        // Rounds time to whole frames at 30 fps. For example, 2.5 gives 75 frames, which is second
        // 2, frame 15, so the label is "15f".
        val totalFrames = (time / 0.0333333333333333333f).roundToInt()
        val sec = totalFrames / 30
        // frame index within the second, at 30 frames per second
        val frame = totalFrames % 30
        val str = if (frame == 0) {
            formatTime(sec)
        } else {
            "${frame}f"
        }
        canvas.drawText(
            str,
            imgLeft - paint.measureText(str) / 2,
            imgTop - offset,
            paint
        )
    }

    /**
     * Pads minutes and seconds to two digits, so 75 seconds gives "01:15".
     */
    private fun formatTime(sec: Int): String {
        val minute = sec / 60
        val second = sec % 60
        val minuteStr = if (minute < 10) "0$minute" else minute.toString()
        val secondStr = if (second < 10) "0$second" else second.toString()
        return "$minuteStr:$secondStr"
    }

    override fun getExtraOffset(): Float {
        return 0f
    }

}
