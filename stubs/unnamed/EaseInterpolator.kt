package unnamed

import android.view.animation.Interpolator

/**
 * Stand-in for the video editor SDK's missing EaseInterpolator (outside code, not served by any
 * registry; written from unnamed.PreviewDialog): an ease-out, fast at first and slowing by the
 * given power.
 */
class EaseInterpolator(private val factor: Float) : Interpolator {
    override fun getInterpolation(input: Float): Float =
        1f - Math.pow((1f - input).toDouble(), factor.toDouble()).toFloat()
}
