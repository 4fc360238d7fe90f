/*
 * Slides a target view up into place when shown and back down when hidden, optionally fading it,
 * while self is kept as the only child of root. startTransition puts self into root and starts its
 * animation after a post; endTransition animates at once and then posts the removal of self. Each
 * frame's fraction goes first to the registered listener, then to this object's own
 * onShowing/onHiding, then to the ITransition argument, and the pre and end hooks fire in the same
 * listener-then-transition order.
 */
package com.ss.android.ugc.aweme.transition

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import androidx.core.view.ViewCompat
import com.ss.android.ugc.aweme.anim.DialogPushInterpolator
import com.ss.android.ugc.aweme.performance.monitorFps
import com.ss.android.ugc.tools.view.anim.EaseOutInterpolator

/**
 * Animation lengths in milliseconds, passed to ValueAnimator.setDuration for the show and hide
 * runs.
 */
const val DEFAULT_START_TRANSITION_DURATION = 490L
const val DEFAULT_END_TRANSITION_DURATION = 250L

open class DefaultViewTransition(
    private val root: ViewGroup,
    private val self: View,
    private val target: View,
    private val startTransitionDuration: Long = DEFAULT_START_TRANSITION_DURATION,
    private val endTransitionDuration: Long = DEFAULT_END_TRANSITION_DURATION,
    private val startInterpolator: Interpolator? = DialogPushInterpolator(),
    private val endInterpolator: Interpolator? = EaseOutInterpolator(),
    private val changeAlphaWhenAnimating: Boolean = false,
    private val animatorTag: Pair<String, String>? = null
) : TransitionListener.DefaultTransitionListener(), InitiativeTransition {

    private var listener: TransitionListener? = null
    /**
     * Stays true only until the first show animator is built, so only that animator gets a true
     * flag in monitorFps.
     */
    private var isFirst = true

    override fun startTransition(transition: ITransition?) {
        root.removeAllViews()
        root.addView(self)
        // Runs on a later message-loop turn. If self has been removed from root or detached by
        // then, nothing is shown and no callbacks fire.
        root.post {
            if (root.indexOfChild(self) == -1 || isSelfDetached()) {
                return@post
            }
            listener?.onShowPre()
            target.visibility = View.VISIBLE
            transition?.onShowPre()
            ValueAnimator.ofFloat(0F, 1F).setDuration(startTransitionDuration).monitorFps(animatorTag?.first
                ?: "", isFirst).also { isFirst = false }.apply {
                startInterpolator?.let { interpolator = it }
                val startHeight = 0
                // Measured once when the animator is built, so later size changes of target do not
                // alter this run's travel distance.
                val endHeight = target.measuredHeight
                addUpdateListener {
                    val f = it.animatedFraction
                    listener?.onShowing(f, startHeight, endHeight)
                    this@DefaultViewTransition.onShowing(f, startHeight, endHeight)
                    transition?.onShowing(f, startHeight, endHeight)
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        if (isSelfDetached()) return
                        listener?.onShowEnd()
                        transition?.onShowEnd()
                    }
                })
            }.start()
        }
    }

    override fun endTransition(transition: ITransition?) {
        listener?.onHidePre()
        transition?.onHidePre()
        // A null animatorTag gives an empty tag. Unlike the show path, no first-run flag is passed
        // here.
        ValueAnimator.ofFloat(0F, 1F).setDuration(endTransitionDuration).monitorFps(animatorTag?.second
            ?: "").apply {
            endInterpolator?.let { interpolator = it }
            val startHeight = 0
            val endHeight = target.measuredHeight
            addUpdateListener {
                val f = it.animatedFraction
                listener?.onHiding(f, startHeight, endHeight)
                this@DefaultViewTransition.onHiding(f, startHeight, endHeight)
                transition?.onHiding(f, startHeight, endHeight)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // When self has left the window, the hide end callbacks and the removal are
                    // both skipped.
                    if (isSelfDetached()) return
                    listener?.onHideEnd()
                    // The removal is posted, so transition.onHideEnd below runs while self is
                    // still a child of root.
                    root.post {
                        root.removeView(self)
                    }
                    transition?.onHideEnd()
                }
            })
        }.start()
    }

    private fun isSelfDetached(): Boolean = !ViewCompat.isAttachedToWindow(self)

    /**
     * With currentHeight 0 and targetHeight H this is H * (1 - fraction). For H = 800 and fraction
     * 0.25, translationY is 600, and it reaches 0 at the end, so target rises from H pixels below
     * its laid-out spot.
     */
    override fun onShowing(fraction: Float, currentHeight: Int, targetHeight: Int) {
        target.translationY = targetHeight.toFloat() + (currentHeight - targetHeight) * fraction

        if (changeAlphaWhenAnimating) {
            target.alpha = fraction
        }
    }

    /**
     * Moves target from 0 down to targetHeight. With H = 800 and fraction 0.25 the offset is 200,
     * and when alpha is enabled it falls from 1 to 0.
     */
    override fun onHiding(fraction: Float, currentHeight: Int, targetHeight: Int) {
        // currentHeight是开始高度，targetHeight是结束高度
        target.translationY = (targetHeight - currentHeight).toFloat() * fraction

        if (changeAlphaWhenAnimating) {
            target.alpha = 1 - fraction
        }
    }

    override fun setTransitionListener(transitionListener: TransitionListener) {
        listener = transitionListener
    }

}
