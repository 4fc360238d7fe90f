/*
 * Hides a LogoElement after its animation ends. onAnimationEnd posts hide on the logo 80 ms later,
 * which sets the logo GONE and then runs the optional onHidden callback; the other three callbacks
 * do nothing.
 */
package unnamed

import android.animation.Animator
import android.view.View
import com.pelvinex.internal.LogoElement

class LogoHideAnimatorListener(val logo: LogoElement, val onHidden: Function0<Unit>?) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator)
    {

    }

    override fun onAnimationEnd(animator: Animator) {
        logo.postDelayed(
            { hide(logo, onHidden) },
            80
        )
    }

    override fun onAnimationCancel(animator: Animator)
    {

    }

    override fun onAnimationStart(animator: Animator) {

    }

    companion object {
        @JvmStatic
        fun hide(logo: LogoElement, visaSdkHideLogo: Function0<Unit>?) {
            // GONE also removes the logo from layout, so surrounding views can take its space.
            logo.visibility = View.GONE
            if (visaSdkHideLogo != null) {
                visaSdkHideLogo.invoke()
            }
        }
    }
}
