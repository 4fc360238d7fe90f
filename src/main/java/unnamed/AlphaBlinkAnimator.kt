/*
 * Keeps the registered views pulsing between 0.2 and 0.4 alpha. Each animation's end listener
 * starts the other one on every view, so once startFadeOut runs, the two animations keep
 * alternating and nothing here stops them.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/**
 * Makes the given views blink by playing two alpha animations one after the other.
 */
class AlphaBlinkAnimator(
    val views: MutableList<View?> = mutableListOf()
) {

    companion object {

        /**
         * Each half of the pulse lasts 500 ms, so one dim-and-brighten cycle takes 1000 ms.
         */
        private const val ANIMATION_DURATION = 500L
    }

    val fadeInAnimation: AlphaAnimation = AlphaAnimation(0.2f, 0.4f).apply {
        duration = ANIMATION_DURATION
    }

    val fadeOutAnimation: AlphaAnimation = AlphaAnimation(0.4f, 0.2f).apply {
        duration = ANIMATION_DURATION
    }
    init {
        fadeInAnimation.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                }

                // Fade-in has finished, so hand off to fade-out; the safe call skips null entries.
                override fun onAnimationEnd(animation: Animation?) {
                    views.forEach {
                        it?.startAnimation(fadeOutAnimation)
                    }
                }

                override fun onAnimationStart(animation: Animation?) {

                }

            }
        )

        fadeOutAnimation.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    views.forEach {
                        it?.startAnimation(fadeInAnimation)
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationStart(animation: Animation?) {

                }

            }
        )
    }

    /**
     * Starts the cycle by dimming from 0.4 to 0.2. Views added afterwards join at the next
     * hand-off.
     */
    fun startFadeOut() {
        views.forEach {
            it?.startAnimation(fadeOutAnimation)
        }
    }

    fun addView(view: View?) {
        views.add(view)
    }

    /**
     * A null group gives a count of 0 and adds nothing; only direct children are added.
     */
    fun addViewsFrom(view: ViewGroup?) {
        (0 until (view?.childCount ?: 0)).forEach {
            addView(view?.getChildAt(it))
        }
    }

}
