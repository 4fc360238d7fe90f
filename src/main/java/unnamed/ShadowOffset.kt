package unnamed

import kotlin.math.cos
import kotlin.math.sin

/**
 * A text shadow's x/y offset, from the shadow panel's distance and angle (degrees) sliders.
 */
class ShadowOffset(val x: Float, val y: Float) {
    companion object {
        fun fromPolar(distance: Int, angle: Int): ShadowOffset {
            val radians = Math.toRadians(angle.toDouble())
            return ShadowOffset((distance * cos(radians)).toFloat(), (distance * sin(radians)).toFloat())
        }
    }
}
