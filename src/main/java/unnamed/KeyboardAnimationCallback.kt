/*
 * Registered both as the window-insets listener and as the insets animation callback.
 * onApplyWindowInsets records whether the IME is visible and reports its height. During an
 * animation, onStart passes on that recorded visibility, onProgress reports the height for each
 * frame, and onEnd closes the run.
 */
package unnamed

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Follows the keyboard (missing in the tree, written from its caller CoordinateFragment): the
 * window's insets and their animation tell the callback the keyboard's height.
 */
class KeyboardAnimationCallback(dispatchMode: Int, private val callback: KeyboardInsetsCallback) :
    WindowInsetsAnimationCompat.Callback(dispatchMode), OnApplyWindowInsetsListener {

    /**
     * Written only in onApplyWindowInsets and read in onStart, so it holds the visibility from the
     * last insets applied.
     */
    private var keyboardVisible = false

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        keyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        callback.onInsetsHeightChanged(imeHeight(insets))
        // Returns the insets unconsumed, so views further down still receive them.
        return insets
    }

    override fun onStart(
        animation: WindowInsetsAnimationCompat,
        bounds: WindowInsetsAnimationCompat.BoundsCompat
    ): WindowInsetsAnimationCompat.BoundsCompat {
        callback.onAnimationStart(keyboardVisible)
        return bounds
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        callback.onInsetsHeightChanged(imeHeight(insets))
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        callback.onAnimationEnd()
    }

    /**
     * The bottom edge of the IME insets, which is how far the keyboard reaches up from the
     * window's bottom.
     */
    private fun imeHeight(insets: WindowInsetsCompat) = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
}
