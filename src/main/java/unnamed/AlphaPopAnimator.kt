/*
 * Fades a popup view in or out while sliding it 15dp along the Y axis, and reports start and end
 * through a PopAnimator.Callback. Each attach or detach call discards the previous AnimatorSet and
 * builds alpha and translation animators on the same view. They play together for showDuration or
 * hideDuration. When a hide animation ends, the view is set to GONE and fill is dismissed.
 * cancel() stops the current set without letting its listeners run.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity

class AlphaPopAnimator(
        private val context: Context,
        private val showDuration: Long,
        private val hideDuration: Long,
        private val fill: DismissiblePopup?
) : PopAnimator {

    /**
     * This set is replaced on every show or hide and set to null by cancel(), so at most one set
     * runs per animator.
     */
    private var animatorSet: AnimatorSet? = null
    private var alphaAnimator: ObjectAnimator? = null
    private var translationAnimator: ObjectAnimator? = null

    private var offset: Float = DisplayUtil.dpToPx(15f)

    override fun onChildAttached(view: View, gravity: Int, callback: PopAnimator.Callback?) {
        prepareAnimatorSet()
        animate(view, gravity, animateIn = true, callback = callback)
    }

    override fun onChildDetached(view: View, gravity: Int, callback: PopAnimator.Callback?) {
        prepareAnimatorSet()
        animate(view, gravity, animateIn = false, callback = callback)
    }

    private fun prepareAnimatorSet() {
        cancelOrCreateAnimatorSet()
    }

    private fun cancelOrCreateAnimatorSet() {
        animatorSet?.apply {
            // Listeners are removed before cancel() because cancelling fires onAnimationEnd, which
            // for a hide would set the view GONE and dismiss the popup partway through a
            // transition.
            removeAllListeners()
            cancel()
        }
        animatorSet = AnimatorSet()
    }

    private fun animate(view: View, gravity: Int, animateIn: Boolean, callback: PopAnimator.Callback?) {
        alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", *when (animateIn) {
            true -> floatArrayOf(0f, 1f)
            false -> floatArrayOf(1f, 0f)
        })

        // Only an exact Gravity.BOTTOM value flips the sign. For it, showing runs translationY
        // from -15dp to 0, and any other gravity runs from +15dp to 0. Hiding moves back to the
        // same side.
        offset = when (gravity) {
            Gravity.BOTTOM -> {
                DisplayUtil.dpToPx(15f) * -1
            }
            else -> {
                DisplayUtil.dpToPx(15f)
            }
        }

        translationAnimator = ObjectAnimator.ofFloat(view, "translationY", *when (animateIn) {
            true -> floatArrayOf(offset, 0f)
            false -> floatArrayOf(0f, offset)
        })

        animatorSet?.apply {
            play(alphaAnimator)?.with(translationAnimator)
            // Setting the duration on the set overrides the durations of both child animators.
            duration = when (animateIn) {
                true -> showDuration
                false -> hideDuration
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (!animateIn) {
                        view.visibility = View.GONE
                        try {
                            (context as? FragmentActivity)?.run {
                                if (!this.isFinishing) {
                                    fill?.dismiss()
                                }
                            } ?: fill?.dismiss()
                        } catch (e: IllegalArgumentException) {
                            LogUtil.log("AlphaPopAnimManager: dismiss pop failed :${e.message}")
                        } catch (e : Exception) {
                            // Other dismiss failures are ignored.
                        }
                    }
                    callback?.onEnd()
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // The view becomes visible at start, so the first frame shown is at alpha 0.
                    if (animateIn) {
                        view.visibility = View.VISIBLE
                    }
                    callback?.onStart()
                }
            })
        }?.apply {
            start()
        }

    }

    override fun cancel() {
        animatorSet?.apply {
            removeAllListeners()
            cancel()
        }
        animatorSet = null
    }

}
