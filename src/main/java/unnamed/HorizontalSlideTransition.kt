/*
 * Animates the view's translationX with a 0-to-1 ValueAnimator. On each frame it reports progress
 * to the registered listener first, then sets the offset, then reports to the transition passed
 * in. The registered listener is null until setTransitionListener is called, so its callbacks are
 * skipped until then. startTransition posts its work to the view, while endTransition runs at once
 * on the caller's thread.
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

/**
 * Slides [target] horizontally by its measured width: in on show, out on hide.
 */
@Suppress("PrivatePropertyName")
class HorizontalSlideTransition(
    private val target: View,
    private val rightToLeft: Boolean = true,
    private val startTransitionInterpolator: Interpolator? = null,
    private val endTransitionInterpolator: Interpolator? = null,
    private val startTransitionDuration: Long = DEFAULT_DURATION,
    private val endTransitionDuration: Long = DEFAULT_DURATION
) : TransitionListener.DefaultTransitionListener(), InitiativeTransition {

    companion object {
        /**
         * Used for both durations unless overridden; ValueAnimator reads it as milliseconds.
         */
        const val DEFAULT_DURATION = 200L
    }

    private var transitionListener: TransitionListener? = null

    override fun startTransition(transition: ITransition?) {
        // Posting defers all of this, onShowPre included, until the view's queue runs.
        // measuredWidth is therefore read then, not when the method is called.
        target.post {
            transitionListener?.onShowPre()
            transition?.onShowPre()

            val animator = ValueAnimator.ofFloat(0f, 1f)
                .setDuration(startTransitionDuration)
            if (startTransitionInterpolator != null) {
                animator.interpolator = startTransitionInterpolator
            }
            // The width is captured once, so later size changes do not alter the slide distance. A
            // width of 0 means no visible movement.
            val width = target.measuredWidth

            animator.addUpdateListener { animation: ValueAnimator ->
                val value: Float = animation.animatedFraction

                transitionListener?.onShowing(value, 0, width)
                // With width 300 and rightToLeft, the offset goes from 300 at fraction 0 to 0 at
                // fraction 1. Otherwise it goes from -300 to 0.
                target.translationX =
                    (width * if (rightToLeft) 1 - value else -1 + value)
                transition?.onShowing(value, 0, width)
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

    /**
     * Not posted, so onHidePre fires synchronously and the width is read immediately.
     */
    override fun endTransition(transition: ITransition?) {
        transitionListener?.onHidePre()
        transition?.onHidePre()

        val animator = ValueAnimator.ofFloat(0f, 1f)
            .setDuration(endTransitionDuration)
        if (endTransitionInterpolator != null) {
            animator.interpolator = endTransitionInterpolator
        }
        val width = target.measuredWidth

        animator.addUpdateListener { animation: ValueAnimator ->
            val value: Float = animation.animatedFraction

            transitionListener?.onHiding(value, 0, width)
            // With width 300 the view ends at +300 for rightToLeft, or -300 otherwise, moving off
            // the side it came in from.
            target.translationX = (width * if (rightToLeft) value else -value)
            transition?.onHiding(value, 0, width)
        }
        animator.addListener(object : AnimatorListenerAdapter() {

            override fun onAnimationEnd(animation: Animator) {
                transitionListener?.onHideEnd()
                transition?.onHideEnd()
            }
        })
        animator.start()
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    override fun setTransitionListener(listener: TransitionListener) {
        this.transitionListener = listener
    }
}
