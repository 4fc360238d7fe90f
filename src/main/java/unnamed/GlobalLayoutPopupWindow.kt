/*
 * Uses a zero-width, full-height popup that holds an empty FrameLayout to hear about each global
 * layout pass of the window under it. Each pass is forwarded to the optional callback, which is
 * read on every pass, so it can be set or replaced at any time. Callers show the popup against the
 * view from getAnchorView.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow

internal class GlobalLayoutPopupWindow(activity: Activity) :
    PopupWindow(activity) {
    private val anchorView: View = FrameLayout(activity)
    var callback: Function0<Unit>? = null

    init {
        anchorView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setContentView(anchorView)
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        inputMethodMode = INPUT_METHOD_NOT_NEEDED
        // Zero width keeps the popup from covering content, while MATCH_PARENT height makes its
        // layout follow the window's height.
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT

        anchorView.viewTreeObserver.addOnGlobalLayoutListener {
            invokeCallback()
        }
    }

    fun getAnchorView(): View {
        return anchorView
    }

    private fun invokeCallback() {
        callback?.invoke()
    }
}
