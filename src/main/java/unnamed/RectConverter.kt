/*
 * Converts between integer Rect and float RectF.
 */
package unnamed

import android.graphics.Rect
import android.graphics.RectF

object RectConverter {

    @JvmStatic
    fun toRect(rectF: RectF): Rect {
        val rect = Rect()
        // roundOut rounds outward, so left 1.2 and right 3.5 become 1 and 4.
        rectF.roundOut(rect)
        return rect
    }

    @JvmStatic
    fun toRectF(rect: Rect): RectF {
        return RectF(rect)
    }
}
