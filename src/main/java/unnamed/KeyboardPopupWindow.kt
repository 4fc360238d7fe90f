package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow

internal class KeyboardPopupWindow(activity: Activity) : PopupWindow(activity) {

    // Container layout that will be resized when keyboard opens/closes
    val container: View = FrameLayout(activity).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    var callback: (() -> Unit)? = null

    /**
     * With zero width the popup covers nothing. Full height plus resize mode lets the container
     * height follow the space the keyboard leaves.
     */
    init {
        // Basic setup
        this.contentView = container

        // Resize with the keyboard and keep it visible
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE

        // The popup works together with the input method
        inputMethodMode = INPUT_METHOD_NEEDED

        // Zero width, full height
        width = 0
        height = WindowManager.LayoutParams.MATCH_PARENT

        // Listen for layout changes (keyboard shown/hidden)
        container.viewTreeObserver.addOnGlobalLayoutListener {
            // Runs on every layout pass of the container, not only when the keyboard appears or
            // hides.
            callback?.invoke()
        }
    }
}
