package unnamed

import android.content.Context

/**
 * Stand-in for the video editor SDK's missing SecondFloorView (outside code, not served by any
 * registry): the presenter EditorToastUtils shows its toasts with (the renamer's name); the host may
 * set its own, SelectionContainerHolder is the default.
 */
interface SecondFloorView {
    fun show(context: Context, text: String, duration: Int?)

    companion object {
        fun show(view: SecondFloorView, context: Context, text: String, duration: Int?) {
            view.show(context, text, duration)
        }
    }
}
