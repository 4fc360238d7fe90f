/*
 * Animates a view up from below and back down, fading its alpha along with its position. Each
 * phase is reported to two parties: the listener set through setTransitionListener and the
 * ITransition passed to each call. Both animations run a 0-to-1 ValueAnimator whose fraction maps
 * to translationY over the view's measured height. Showing starts one height below and ends at
 * rest, and hiding goes the other way. End callbacks fire from onAnimationEnd.
 */
package com.ss.android.ugc.tools.view.base

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import com.ss.android.ugc.aweme.performance.monitorFps
import com.ss.android.ugc.aweme.transition.ITransition
import com.ss.android.ugc.aweme.transition.InitiativeTransition
import com.ss.android.ugc.aweme.transition.TransitionListener
import com.ss.android.ugc.tools.view.anim.EaseOutInterpolator

/**
 * 纵向的view转场
 *
 * @property target 作用于哪个view
 * @property startTransitionDuration showing动画执行时间
 * @property endTransitionDuration hiding动画执行时间
 * @property animatorTag 动画标签，接入 [monitorFps]
 */
class VerticalViewTransition(
        private val target: View,
        private val startTransitionDuration: Long = DEFAULT_TRANSITION_DURATION,
        private val endTransitionDuration: Long = DEFAULT_TRANSITION_DURATION,
        private val animatorTag: Pair<String, String>? = null
) : TransitionListener.DefaultTransitionListener(), InitiativeTransition {

    companion object {
        const val DEFAULT_TRANSITION_DURATION = 200L
    }

    private var listener: TransitionListener? = null
    /**
     * Passed to monitorFps only for the first show animation, then cleared.
     */
    private var isFirst: Boolean = true

    override fun startTransition(transition: ITransition?) {
        listener?.onShowPre()
        // Keeps the view invisible until the posted animation begins, even though the listener's
        // onShowPre may already have made it visible.
        target.alpha = 0f
        // The external transition's onShowPre and the measuredHeight read wait for this posted
        // block, unlike endTransition, which reads the height at once.
        target.post {
            transition?.onShowPre()
            ValueAnimator.ofFloat(0f, 1f)
                .setDuration(startTransitionDuration)
                .monitorFps(animatorTag?.first.orEmpty(), isFirst)
                .apply {
                    isFirst = false
                    interpolator = EaseOutInterpolator()
                    // The resting offset the show animation ends at; it is also passed to the
                    // callbacks.
                    val percentDelta = 0
                    val targetHeight = target.measuredHeight

                    addUpdateListener { animator ->
                        val percent = animator.animatedFraction
                        listener?.onShowing(percent, percentDelta, targetHeight)
                        // For a targetHeight of 300, fraction 0 gives 300, 0.5 gives 150 and 1
                        // gives 0.
                        target.translationY = targetHeight + (percentDelta - targetHeight) * percent
                        target.alpha = percent
                        transition?.onShowing(percent, percentDelta, targetHeight)
                    }
                    addListener(object: AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            listener?.onShowEnd()
                            transition?.onShowEnd()
                        }
                    })
                }
                .start()
        }
    }

    override fun endTransition(transition: ITransition?) {
        listener?.onHidePre()
        transition?.onHidePre()
        ValueAnimator.ofFloat(0f, 1f)
            .setDuration(endTransitionDuration)
            .monitorFps(animatorTag?.second.orEmpty())
            .apply {
                val percentDelta = 0
                val targetHeight = target.measuredHeight
                addUpdateListener { animator ->
                    val percent = animator.animatedFraction
                    listener?.onHiding(percent, percentDelta, targetHeight)
                    // For a height of 300, fraction 0.5 moves the view 150 down at alpha 0.5.
                    target.translationY = percent * targetHeight
                    target.alpha = 1 - percent
                    transition?.onHiding(percent, percentDelta, targetHeight)
                }
                addListener(object: AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        listener?.onHideEnd()
                        transition?.onHideEnd()
                    }
                })
            }.start()
    }

    /**
     * Holds only one listener; a later call replaces it.
     */
    override fun setTransitionListener(listener: TransitionListener) {
        this.listener = listener
    }
}
