package unnamed

/** Told the keyboard's height as its insets animate (missing in the tree, written from its caller CoordinateFragment). */
interface KeyboardInsetsCallback {
    fun onAnimationStart(visible: Boolean)
    fun onInsetsHeightChanged(height: Int)
    fun onAnimationEnd()
}
