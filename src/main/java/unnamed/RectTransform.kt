/*
 * Contract for building a Matrix that maps a float source rect onto an integer destination rect.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF

interface RectTransform {
    fun toMatrix(src: RectF, dst: Rect): Matrix
}
