package unnamed

/**
 * Stand-in for the video editor SDK's missing FullScreenPreviewDialog (outside code, not served by
 * any registry): the full-screen preview needs the NLE player, which is not built, so show() only
 * reports the dismissal at once.
 */
class FullScreenPreviewDialog {
    var fullScreenStatusBarColor: Int = 0
    var previewMarginBottom: Int = 0
    private var onDismiss: (() -> Unit)? = null

    fun onDismiss(action: () -> Unit) {
        onDismiss = action
    }

    fun show() {
        onDismiss?.invoke()
    }
}
