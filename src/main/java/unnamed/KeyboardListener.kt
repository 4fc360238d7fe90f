package unnamed

/**
 * What KeyboardUtils.attach reports: keyboard shown, its height changed, keyboard hidden (heights in px).
 */
interface KeyboardListener {
    fun onKeyboardShown(height: Int)

    fun onKeyboardHeightChanged(keyboardHeight: Int)

    fun onKeyboardHidden(height: Int)
}
