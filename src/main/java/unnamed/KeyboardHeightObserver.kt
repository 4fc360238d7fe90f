/*
 * Tracks the height of the window's visible display frame across global layout passes and reports
 * each change to one listener as keyboard opened, keyboard closed or a smaller height shift. The
 * view comes from the given window, else from the activity's window; with neither, every call does
 * nothing. attach registers the layout callback and seeds the baseline height, detach unregisters
 * it and drops the listener, and reset zeroes the baseline so the next pass re-seeds it without
 * reporting.
 */
package unnamed

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.Window

class KeyboardHeightObserver @JvmOverloads constructor(activity: Activity?, window: Window? = null) {

    private var previousHeight = 0
    private var listener: Listener? = null

    private val decorView = window?.decorView ?: activity?.window?.decorView

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        checkLayout()
    }

    fun detach() {
        decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        listener = null
    }

    fun attach(listener: Listener) {
        this.listener = listener
        val viewTreeObserver = decorView?.viewTreeObserver
        viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        val rect = Rect()
        decorView?.getWindowVisibleDisplayFrame(rect)
        val height = rect.height()
        if (previousHeight == 0)
            previousHeight = height
    }

    interface Listener {
        fun onKeyboardOpened(keyboardSize: Int)
        fun onKeyboardClosed(keyboardSize: Int)
        fun onHeightChanged(heightOffset: Int)
    }

    fun reset() {
        previousHeight = 0
    }

    private fun checkLayout() {
        val visibleDisplayFrame = Rect()
        decorView?.getWindowVisibleDisplayFrame(visibleDisplayFrame)
        val height = visibleDisplayFrame.height()
        if (previousHeight == 0) {
            previousHeight = height
            return
        }
        if (previousHeight == height) return
        listener?.let { listener ->
            val i = previousHeight
            val j = height
            // Changes over 200 px in either direction count as the keyboard; e.g. 1800 to 1000
            // reports onKeyboardOpened(800), 1800 to 1750 reports onHeightChanged(50), and growth
            // of up to 200 reports a negative offset.
            if (i - j > 200) {
                val heightDiff = i - j
                listener.onKeyboardOpened(heightDiff)
            } else if (i > j) {
                val heightDiff = i - j
                listener.onHeightChanged(heightDiff)
            } else {
                val heightDiff = j - i
                if (heightDiff > 200) {
                    listener.onKeyboardClosed(heightDiff)
                } else if (i < j) {
                    val heightDiff = i - j
                    listener.onHeightChanged(heightDiff)
                }
            }
        }
        previousHeight = height
    }
}
