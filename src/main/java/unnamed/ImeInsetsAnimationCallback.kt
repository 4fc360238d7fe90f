/*
 * Tracks IME insets animations and forwards them to an ImeCallback: the start, the bottom offset
 * on each frame, and the end with the final visibility. The class serves both as an insets
 * listener, which stores the view and its insets and consumes them, and as an animation callback.
 * onPrepare sets imeAnimating, which gates both onProgress and onEnd. When the animation ends, the
 * stored insets are dispatched to the view again.
 */
package unnamed

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Follows IME insets animations and reports their start, progress and end to [callback].
 */
class ImeInsetsAnimationCallback(
    dispatchMode: Int,
    private val callback: ImeCallback
) :
    WindowInsetsAnimationCompat.Callback(dispatchMode), OnApplyWindowInsetsListener {

    /**
     * These hold the most recent insets and view from onApplyWindowInsets. onEnd re-dispatches
     * them, so the listener must have run on a view before an IME animation ends.
     */
    private var lastInsets: WindowInsetsCompat? = null
    private var imeAnimating = false
    private var hostView: View? = null

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        hostView = v
        lastInsets = insets
        // remember the view and its insets, then consume them
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Only animations whose type mask includes the IME start tracking. Other insets animations
     * leave imeAnimating as it was.
     */
    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        if (animation.typeMask and WindowInsetsCompat.Type.ime() != 0) {
            imeAnimating = true
            callback.onImeStart()
        }
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        if (imeAnimating) {
            // IME insets without the system bars
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Example: an IME bottom of 900 and a system bar bottom of 120 give 780. With the IME
            // hidden, 0 minus 120 gives -120, which the max below turns into 0.
            val diff = Insets.subtract(imeInsets, systemBarInsets)
            // coerce each value to zero to avoid negative values after those subtraction above
            val insetsValue = Insets.max(diff, Insets.NONE).bottom
            callback.onImeProgress(insetsValue)
        }
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        val imeMask = WindowInsetsCompat.Type.ime()
        // The flag is cleared first, so later onProgress calls stop reporting progress.
        if (imeAnimating && animation.typeMask and imeMask != 0) {
            imeAnimating = false
            val imeSize = lastInsets?.getInsets(WindowInsetsCompat.Type.ime())?.bottom
            val insets = lastInsets
            val view = hostView
            if (insets != null && view != null) {
                ViewCompat.dispatchApplyWindowInsets(view, insets)
            }
            // Visibility is read from the root insets after the re-dispatch, not from the stored
            // insets.
            val imeVisible =
                ViewCompat.getRootWindowInsets(hostView!!)?.isVisible(imeMask) ?: false
            callback.onImeEnd(imeVisible)
        }
    }

}
