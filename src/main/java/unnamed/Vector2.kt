/*
 * Mutable 2D vector on PointF with in-place normalization and signed angles.
 */
package unnamed

import android.graphics.PointF
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.sqrt

class Vector2 : PointF {
    constructor() : super()

    constructor(x: Float, y: Float) : super(x, y)

    fun normalize() {
        val length = sqrt((x * x + y * y).toDouble()).toFloat()
        if (length == 0f) return
        x /= length
        y /= length
    }

    companion object {
        fun angleBetween(from: Vector2, to: Vector2): Float {
            // Normalizes both arguments in place; atan2 ignores length, so only the callers'
            // vectors change.
            from.normalize()
            to.normalize()

            val angleRad = atan2(to.y.toDouble(), to.x.toDouble()) - atan2(from.y.toDouble(), from.x.toDouble())
            // From (1,0) to (0,1) gives 90; the result is not wrapped, so it can exceed ±180.
            return (angleRad * (180 / PI)).toFloat()
        }
    }
}
