package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * Stand-in for the video editor SDK's missing ProgressPopupWindow (outside code, not served by any
 * registry): a wrap-content PopupWindow around the given progress view.
 */
class ProgressPopupWindow(contentView: View?) :
    PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    class Builder(private val context: Context) {
        private var contentView: View? = null
        private var focusable = false
        private var outsideTouchable = false

        fun setContentView(view: View) = apply { contentView = view }
        fun setFocusable(focusable: Boolean) = apply { this.focusable = focusable }
        fun setOutsideTouchable(touchable: Boolean) = apply { outsideTouchable = touchable }

        fun build() = ProgressPopupWindow(contentView).also {
            it.isFocusable = focusable
            it.isOutsideTouchable = outsideTouchable
        }
    }
}
