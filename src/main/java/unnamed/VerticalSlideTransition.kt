/*
 * Slides a view vertically into or out of place by its measured height, driving translationY from
 * a 0-to-1 ValueAnimator. Each phase event and progress frame goes both to the listener set
 * through setTransitionListener and to the transition passed in. The show animation is posted
 * before it reads the height, while the hide animation reads it immediately.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Interpolator
import com.ss.android.ugc.aweme.transition.ITransition
import com.ss.android.ugc.aweme.transition.InitiativeTransition
import com.ss.android.ugc.aweme.transition.TransitionListener

class VerticalSlideTransition(
    private val target: View,
    private val bottomToTop: Boolean = false,
    private val startTransitionInterpolator: Interpolator? = null,
    private val endTransitionInterpolator: Interpolator? = null,
    private val startTransitionDuration: Long = DEFAULT_DURATION,
    private val endTransitionDuration: Long = DEFAULT_DURATION
) : TransitionListener.DefaultTransitionListener(), InitiativeTransition {

    companion object {
        const val DEFAULT_DURATION = 600L
    }

    /**
     * Null until setTransitionListener is called; every call on it is a safe call, so the
     * animations run without one.
     */
    private var transitionListener: TransitionListener? = null

    override fun startTransition(transition: ITransition?) {
        // Posting defers the work to a later message on the view's thread, which gives layout a
        // chance to set measuredHeight before it is read.
        target.post {
            transitionListener?.onShowPre()
            transition?.onShowPre()
            val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(startTransitionDuration)
            startTransitionInterpolator?.let { animator.interpolator = it }
            // Captured once, so a height change during the animation does not alter the travel
            // distance.
            val height = target.measuredHeight
            animator.addUpdateListener {
                val animatedFraction = it.animatedFraction
                transitionListener?.onShowing(animatedFraction, 0, height)
                // Slides in from below (bottomToTop) or from above, ending at zero offset
                target.translationY = height * (if (bottomToTop) 1 - animatedFraction else -1f + animatedFraction)
                transition?.onShowing(animatedFraction, 0, height)
            }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    transitionListener?.onShowEnd()
                    transition?.onShowEnd()
                }
            })
            animator.start()
        }
    }

    override fun endTransition(transition: ITransition?) {
        transitionListener?.onHidePre()
        transition?.onHidePre()
        val animator = ValueAnimator.ofFloat(0f,1f).setDuration(endTransitionDuration)
        endTransitionInterpolator?.let { animator.interpolator = it }
        // Read without posting, so the view should already be laid out; a zero height means the
        // slide moves nothing.
        val height = target.measuredHeight
        animator.addUpdateListener {
            // Example: with height 400, bottomToTop and fraction 0.25, translationY is 100 here,
            // while the show animation gives 300 at the same fraction.
            val animatedFraction = it.animatedFraction
            transitionListener?.onHiding(animatedFraction, 0, height)
            // Slides out downwards (bottomToTop) or upwards, starting at zero offset
            target.translationY = height * (if (bottomToTop) animatedFraction else -animatedFraction)
            transition?.onHiding(animatedFraction, 0, height)
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                transitionListener?.onHideEnd()
                transition?.onHideEnd()
            }
        })
        animator.start()
    }

    override fun setTransitionListener(listener: TransitionListener) {
        this.transitionListener = listener
    }
}
