package unnamed

import android.graphics.PointF
import kotlin.math.atan2
import kotlin.math.sqrt

class Vector2 : PointF {
    constructor() : super()
    constructor(x: Float, y: Float) : super(x, y)

    fun normalize() {
        // A zero-length vector is left unchanged rather than divided 0 by 0 into NaN.
        val length = sqrt(x * x + y * y)
        if (length == 0f) return
        x /= length
        y /= length
    }

    companion object {
        // Normalizes both vectors in place and returns the signed angle from a to b in degrees.
        fun angleBetween(a: Vector2, b: Vector2): Float {
            a.normalize()
            b.normalize()
            // Not wrapped: the range is (-360, 360), so a at 170° and b at -170° gives -340, not
            // 20.
            return ((atan2(b.y.toDouble(), b.x.toDouble()) - atan2(a.y.toDouble(), a.x.toDouble())) * (180.0 / Math.PI)).toFloat()
        }
    }
}
