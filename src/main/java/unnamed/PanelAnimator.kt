/*
 * Slides and fades a top bar, a control panel, an optional track panel and a bottom panel into or
 * out of view together. It can also shift the control and track panels down by an offset and back
 * again. Each call builds and starts a fresh AnimatorSet. Before starting, show and hide set each
 * view's starting translation and alpha, so delayed animators don't reveal a panel early. The
 * offset stored by animateOffset is what animateOffsetBack reverses, so the two are meant to be
 * called in that order.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.ss.ugc.android.editor.track.TrackPanel

class PanelAnimator(
    private val topBar: View,
    private val controlPanel: View,
    private val trackPanel: TrackPanel?,
    private val bottomPanel: View
) {

    /**
     * Vertical distances in pixels: the track panel travels translationDistance and the control
     * panel travels controlDistance when shown or hidden. Both default to 80.
     */
    var translationDistance = 80f
    var controlDistance = 80f

    /**
     * Last value passed to animateOffset; animateOffsetBack animates from this value back to 0.
     */
    var offset: Float = 0F

    fun show() {
        val animatorSet = AnimatorSet()
        // Uses the measured height, so the bar must already have been measured; before layout that
        // height is 0 and the bar only fades without moving.
        val topAnim = ObjectAnimator.ofFloat(topBar, "translationY", -topBar.measuredHeight.toFloat(), 0f)
        topAnim.duration = 500
        val topAlphaAnim = ObjectAnimator.ofFloat(topBar, "alpha", 0f, 1f)
        topAlphaAnim.duration = 500
        topBar.alpha = 0f
        val bottomAnim = ObjectAnimator.ofFloat(
            bottomPanel,
            "translationY",
            bottomPanel.measuredHeight.toFloat(),
            0f
        )
        bottomAnim.startDelay = 200L
        bottomAnim.duration = 300
        // Set off-screen now because, with the 200 ms startDelay, the animator won't apply its
        // start value until it begins; without this the bottom panel would show in place during
        // the delay.
        bottomPanel.translationY = bottomPanel.measuredHeight.toFloat()
        val controlAnim = ObjectAnimator.ofFloat(controlPanel, "translationY", controlDistance, 0f)
        controlAnim.startDelay = 50
        controlAnim.duration = 450
        controlPanel.translationY = controlDistance
        val controlAlphaAnim = ObjectAnimator.ofFloat(controlPanel, "alpha", 0f, 1f)
        controlAlphaAnim.startDelay = 50
        controlAlphaAnim.duration = 450
        controlPanel.alpha = 0f
        val trackAnim = ObjectAnimator.ofFloat(trackPanel, "translationY", translationDistance, 0f)
        trackAnim.startDelay = 50
        trackAnim.duration = 450
        trackPanel?.translationY = translationDistance
        val trackAlphaAnim = ObjectAnimator.ofFloat(trackPanel, "alpha", 0f, 1f)
        trackAlphaAnim.startDelay = 50
        trackAlphaAnim.duration = 450
        trackPanel?.alpha = 0f
        animatorSet.interpolator = FactorInterpolator(4.0f)
        // All animators start together and differ only by start delays: top bar 0–500 ms, control
        // and track panels 50–500 ms, bottom panel 200–500 ms, so every part settles at 500 ms.
        animatorSet.play(topAnim).with(topAlphaAnim).with(bottomAnim).with(trackAnim)
            .with(trackAlphaAnim).with(controlAnim).with(controlAlphaAnim)
        // The listener is read at call time, so it must be assigned before show or hide to receive
        // that run's events.
        animatorListener?.also(animatorSet::addListener)
        animatorSet.start()
    }

    fun hide() {
        val animatorSet = AnimatorSet()
        val topAnim = ObjectAnimator.ofFloat(topBar, "translationY", 0f, -topBar.measuredHeight.toFloat())
        topAnim.duration = 500
        val topAlphaAnim = ObjectAnimator.ofFloat(topBar, "alpha", 1f, 0f)
        topAlphaAnim.duration = 500
        topBar.alpha = 1f
        val bottomAnim = ObjectAnimator.ofFloat(
            bottomPanel,
            "translationY",
            0f,
            bottomPanel.measuredHeight.toFloat()
        )
        bottomAnim.duration = 300
        bottomPanel.translationY = 0f
        val controlAnim = ObjectAnimator.ofFloat(controlPanel, "translationY", 0f, controlDistance)
        controlAnim.startDelay = 50
        controlAnim.duration = 450
        controlPanel.translationY = 0f
        val controlAlphaAnim = ObjectAnimator.ofFloat(controlPanel, "alpha", 1f, 0f)
        controlAlphaAnim.startDelay = 50
        controlAlphaAnim.duration = 450
        controlPanel.alpha = 1f
        val trackAnim = ObjectAnimator.ofFloat(trackPanel, "translationY", 0f, translationDistance)
        trackAnim.startDelay = 50
        trackAnim.duration = 450
        trackPanel?.translationY = 0f
        val trackAlphaAnim = ObjectAnimator.ofFloat(trackPanel, "alpha", 1f, 0f)
        trackAlphaAnim.startDelay = 50
        trackAlphaAnim.duration = 450
        trackPanel?.alpha = 1f
        animatorSet.interpolator = FactorInterpolator(4.0f)
        // Unlike show, the bottom panel has no delay here and finishes at 300 ms, while the other
        // parts end at 500 ms.
        animatorSet.play(topAnim).with(topAlphaAnim).with(bottomAnim).with(trackAnim)
            .with(trackAlphaAnim).with(controlAnim).with(controlAlphaAnim)
        animatorListener?.also(animatorSet::addListener)
        animatorSet.start()
    }

    /**
     * Always starts from translation 0 rather than the current value; for example, an offset of
     * 120 moves both panels from 0 to 120 over 200 ms.
     */
    fun animateOffset(newOffset: Float) {
        offset = newOffset
        val animatorSet = AnimatorSet()
        val controlAnim = ObjectAnimator.ofFloat(controlPanel, "translationY", 0f, offset)
        controlAnim.duration = 200
        val trackAnim = ObjectAnimator.ofFloat(trackPanel, "translationY", 0f, offset)
        trackAnim.duration = 200
        animatorSet.play(controlAnim).with(trackAnim)
        trackPanel?.scrollAudioTrack(true)
        animatorSet.start()
    }

    /**
     * Runs from the stored offset to 0; if animateOffset was never called, offset is 0 and nothing
     * moves.
     */
    fun animateOffsetBack() {
        val animatorSet = AnimatorSet()
        val controlAnim = ObjectAnimator.ofFloat(controlPanel, "translationY", offset, 0f)
        controlAnim.duration = 200
        val trackAnim = ObjectAnimator.ofFloat(trackPanel, "translationY", offset, 0f)
        trackAnim.duration = 200
        animatorSet.play(controlAnim).with(trackAnim)
        animatorSet.start()
        trackPanel?.scrollAudioTrack(false)
    }

    var animatorListener: Animator.AnimatorListener? = null
}
