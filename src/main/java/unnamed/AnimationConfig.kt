/*
 * Holds mutable animation settings: an interpolator and a duration for each of alpha, translate,
 * scale and fade, plus a factory that builds the motion path between two points. Every
 * interpolator starts as FastOutSlowInInterpolator, and every duration starts at 250.
 */
package unnamed

import android.animation.TimeInterpolator
import android.graphics.Path

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class AnimationConfig {
    companion object {
        /**
         * This factory is shared by every instance as its starting pathFactory. Each path is one
         * straight segment, so a move from (0,0) to (10,5) gives moveTo(0,0) followed by
         * lineTo(10,5).
         */
        private val defaultPathFactory: PathFactory = object : PathFactory {
            override fun createPath(startX: Float, startY: Float, stopX: Float, stopY: Float): Path {
                return Path().apply {
                    moveTo(startX, startY)
                    lineTo(stopX, stopY)
                }
            }
        }

        fun getDefaultPathFactory() = defaultPathFactory
    }

    var alphaInterpolator: TimeInterpolator = FastOutSlowInInterpolator()
    var alphaDuration = 250L
    var translateInterpolator: TimeInterpolator = FastOutSlowInInterpolator()
    var translateDuration = 250L
    var scaleInterpolator: TimeInterpolator = FastOutSlowInInterpolator()
    var scaleDuration = 250L
    var fadeDuration = 250L
    var fadeInterpolator: TimeInterpolator = FastOutSlowInInterpolator()
    var pathFactory: PathFactory = Companion.defaultPathFactory
}
