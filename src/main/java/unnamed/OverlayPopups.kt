/*
 * Reports the on-screen keyboard height by comparing the window visible frames seen by two
 * transparent popups anchored to the activity's content view. The content popup is shown to record
 * a baseline frame and then dismisses itself. The keyboard popup stays up, and on each of its
 * layouts checkSize measures the current frame and passes the difference, with the current
 * orientation, to the listener. dismiss drops the listener before it closes both popups.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View

class OverlayPopups(private val activity: Activity) {

    private val anchor: View = activity.findViewById(android.R.id.content)

    private val keyboardPopup = KeyboardHeightPopup(activity)

    private val contentPopup = ContentFramePopup(activity)

    private val visibleFrame = Rect()

    private var onSizeChanged: ((Int, Int) -> Unit)? = null

    private val currentOrientation: Int
        get() = activity.resources.configuration.orientation

    init {
        keyboardPopup.setOnLayoutListener { checkSize() }
        // The content popup is only used once to measure the full visible frame.
        contentPopup.setOnMeasured {
            // The baseline is captured only while its height is still zero, so later measurements
            // never overwrite it.
            if (visibleFrame.height() == 0) {
                contentPopup.anchorView.getWindowVisibleDisplayFrame(visibleFrame)
            }
            if (contentPopup.isShowing) contentPopup.dismiss()
        }
    }

    fun show() {
        val token = anchor.windowToken
        // Without a window token the popups cannot be attached, so the call returns without
        // showing anything.
        if (token == null) {
            return
        }
        if (!contentPopup.isShowing) {
            contentPopup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            contentPopup.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0)
        }
        if (!keyboardPopup.isShowing) {
            keyboardPopup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            keyboardPopup.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    fun dismiss() {
        onSizeChanged = null
        contentPopup.dismiss()
        keyboardPopup.dismiss()
    }

    fun setOnSizeChanged(block: (height: Int, orientation: Int) -> Unit) {
        onSizeChanged = block
    }

    private fun checkSize() {
        val visibleFrame = Rect().apply {
            keyboardPopup.container.getWindowVisibleDisplayFrame(this)
        }
        if (this.visibleFrame.height() > 0) {
            // The keyboard height is the baseline bottom minus the current bottom, for example
            // 2340 − 1500 = 840 px; nothing is reported until a baseline exists.
            notifySizeChanged(this.visibleFrame.bottom - visibleFrame.bottom, currentOrientation)
        }
    }

    private fun notifySizeChanged(imeHeight: Int, orientation: Int) {
        onSizeChanged?.invoke(imeHeight, orientation)
    }

}
