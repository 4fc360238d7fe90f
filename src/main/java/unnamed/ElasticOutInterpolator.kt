/*
 * Eases toward 1 with a decaying sine overshoot; at input 0 the angle is -π/2, so the result is 0,
 * and factor sets the period.
 */
package unnamed

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.pow
import kotlin.math.sin

internal class ElasticOutInterpolator(private var factor: Float) : Interpolator {
    override fun getInterpolation(input: Float): Float {
        val pow = 2.0.pow((-10 * input).toDouble())
        val angle: Double = (input - factor / 4).toDouble() * (2 * PI) / factor
        return (pow * sin(angle) + 1).toFloat()
    }
}
