package unnamed

import android.graphics.RectF
import android.view.View

/**
 * Stand-in for the video editor SDK's missing ScrollTarget and ViewRectUtils (outside code, not
 * served by any registry; written from unnamed.PreviewDialog): the on-screen rect that the preview's
 * content fills in a view, the canvas of the given width/height ratio fitted and centred in it.
 */
class ScrollTarget(val rect: RectF)

object ViewRectUtils {
    /** Null when there is no view or it has not been measured. */
    fun getOriginRect(view: View?, canvasRatio: Float): ScrollTarget? {
        if (view == null || view.measuredWidth == 0 || view.measuredHeight == 0) return null
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return ScrollTarget(fitRect(location[0].toFloat(), location[1].toFloat(),
            view.measuredWidth.toFloat(), view.measuredHeight.toFloat(), canvasRatio))
    }

    fun fitRect(left: Float, top: Float, width: Float, height: Float, ratio: Float): RectF {
        if (ratio <= 0f) return RectF(left, top, left + width, top + height)
        val (w, h) = if (width / height > ratio) height * ratio to height else width to width / ratio
        val l = left + (width - w) / 2f
        val t = top + (height - h) / 2f
        return RectF(l, t, l + w, t + h)
    }
}
