/*
 * Shows and hides the soft keyboard, and detects keyboard changes with a zero-width, full-height,
 * non-touchable PopupWindow whose window resizes with the input method. attach/detach and
 * showKeyboardDetector/dismissKeyboardDetector form two pairs. Each pair adds a global layout
 * listener that compares the probe's visible display frame height between layouts. Both pairs
 * share the one layoutListener field, which detach and dismissKeyboardDetector clear. attach's
 * last seen height lives in savedHeight, which detach resets to zero.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.ResultReceiver
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupWindow

object KeyboardUtils {
    /**
     * Last visible-frame height seen by attach's listener; zero means there is no baseline yet, so
     * the next layout only records a height.
     */
    private var savedHeight = 0
    /**
     * Probe window from the latest attach; the next attach dismisses it, and detach clears it.
     */
    var popup: PopupWindow? = null
    /**
     * Shared by both detector pairs; while it is non-null, showKeyboardDetector reuses it instead
     * of building one.
     */
    var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Makes the field visible and focusable, optionally requests focus, and asks the input method
     * to show for it; by default the cursor is then put after the last character.
     */
    fun showKeyboard(editText: EditText, intFlag: Int = 0, isWindowFocusable: Boolean = true, isMoveToEnd: Boolean = true, receiver: ResultReceiver? = null) {
        with(editText) {
            visibility = View.VISIBLE
            isFocusable = true
            isFocusableInTouchMode = true
            if (isWindowFocusable) {
                requestFocus()
            }
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)?.showSoftInput(this, intFlag, receiver)
            if (isMoveToEnd) {
                setSelection(text.toString().length)
            }
        }
    }

    fun hideKeyboard(editText: EditText) {
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun attach(activity: Activity, factory: KeyboardListener) {
        val decorView = View(activity)
        val popupWindow = PopupWindow(activity)

        // Zero width keeps the probe invisible, while full height lets it follow the window's
        // visible frame.
        decorView.layoutParams = ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)

        popupWindow.apply {
            contentView = decorView
            // ADJUST_RESIZE lets the popup window shrink when the keyboard opens, and that is the
            // height change the listener measures.
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            setBackgroundDrawable(ColorDrawable(0))
            // The probe takes no touch events.
            isTouchable = false
            // Showing is posted and is skipped if the activity is destroyed or finishing by the
            // time it runs.
            postToMainThread {
                if (!activity.isDestroyed && !activity.isFinishing) {
                    showAtLocation(activity.window.decorView, Gravity.NO_GRAVITY, 0, 0)
                }
            }
        }
        popup?.let {
            it.dismiss()
            // The old listener measured the dismissed probe, so one is built for the new probe.
            layoutListener = null
        }
        popup = popupWindow

        // Built only once until the next attach or detach.
        if (layoutListener == null) {
            layoutListener = createLayoutListener(decorView, factory)
        }
        // The listener is added to the probe view, so it runs on the probe window's layouts.
        decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Seeds savedHeight from the activity's visible frame when it is zero. For example, with
     * savedHeight 1800, a new height of 1000 gives diff 800 > 200, so onKeyboardShown(800) is
     * called. From 1000 back to 1800 gives otherDiff 800, so onKeyboardHidden(800) is called. A
     * drop from 1800 to 1750 calls onKeyboardHeightChanged(50).
     */
    private fun createLayoutListener(decorView: View, factory: KeyboardListener): ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        (decorView.context as Activity).window.decorView.getWindowVisibleDisplayFrame(rect)
        if (savedHeight == 0) {
            savedHeight = rect.height()
        }
        return ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            decorView.getWindowVisibleDisplayFrame(r)
            val currentHeight = r.height()
            if (savedHeight == 0) {
                savedHeight = currentHeight
                return@OnGlobalLayoutListener
            }

            // When the heights are equal, nothing is reported and the baseline stays.
            if (savedHeight == currentHeight) return@OnGlobalLayoutListener
            val diff = savedHeight - currentHeight
            // A shrink of more than 200 pixels counts as opening; smaller shrinks count as
            // resizes.
            if (diff > 200) {
                factory.onKeyboardShown(diff)
            } else if (savedHeight > currentHeight) {
                factory.onKeyboardHeightChanged(diff)
            } else {
                val otherDiff = currentHeight - savedHeight
                if (otherDiff > 200) {
                    factory.onKeyboardHidden(otherDiff)
                } else if (savedHeight < currentHeight) {
                    // A small growth passes a negative diff: 1000 to 1100 reports -100.
                    factory.onKeyboardHeightChanged(diff)
                }
            }
            // Each reported change moves the baseline to the new height.
            savedHeight = currentHeight
        }
    }

    fun detach(activity: Activity) {
        // With no probe, the listener removal is tried on the activity's decor view instead.
        val decorView = popup?.contentView ?: activity.window.decorView
        popup?.dismiss()
        // Zero makes the next attach take a fresh baseline.
        savedHeight = 0
        popup = null
        decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        layoutListener = null
    }

    /**
     * Renamed on the JVM because its parameter list matches the showKeyboard method above.
     */
    @JvmName("showKeyboardForEditText")
    fun EditText.showKeyboard(
        inputMethodFlag: Int,
        isFocus: Boolean,
        cursorMoveToEnd: Boolean = true,
        resultReceiver: ResultReceiver? = null
    ) {
        visibility = View.VISIBLE
        isFocusable = true
        isFocusableInTouchMode = true
        if (isFocus) {
            requestFocus()
        }
        val imManager: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imManager.showSoftInput(this, inputMethodFlag, resultReceiver)
        if (cursorMoveToEnd) {
            setSelection(text.toString().length)
        }
    }

    /**
     * 隐藏软键盘
     */
    fun EditText.hideKeyboardForEditText() {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    fun View.hideKeyboardForView() {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Probe window of showKeyboardDetector; it is kept separate from popup but shares
     * layoutListener.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Builds the same probe as attach, but reports only hiding, through block. A listener is only
     * built when layoutListener is null; otherwise the existing one is added to this probe.
     */
    fun showKeyboardDetector(activity: Activity, block: KeyboardCallback) {
        val view = View(activity)
        popupWindow = PopupWindow(activity).apply {
            view.layoutParams = ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
            contentView = view
            softInputMode =
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            setBackgroundDrawable(ColorDrawable(0))
            isTouchable = false
            postToMainThread {
                if (!activity.isDestroyed && !activity.isFinishing) {
                    showAtLocation(activity.window.decorView, Gravity.NO_GRAVITY, 0, 0)
                }
            }
        }
        if (layoutListener == null)
            layoutListener = view.createLayoutListener(block)

        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }


    /**
     * Captures the activity's visible frame once, at creation, as the reference for every later
     * check; the last height starts at zero.
     */
    private fun View.createLayoutListener(block: KeyboardCallback): OnGlobalLayoutListener {
        val lastHeight = IntHolder()
        val rect = Rect()
        (this.context as Activity).window.decorView.getWindowVisibleDisplayFrame(rect)
        return OnGlobalLayoutListener {
            KeyboardUtils.checkKeyboardVisibility(this, lastHeight, rect, block)
        }
    }

    /**
     * Reports hiding when the height grows by more than 200 and lands exactly on the reference
     * height. For example, with reference 1800, last 1000 and now 1800, 1000 - 1800 = -800 < -200
     * and the heights match, so onKeyboardHidden runs.
     */
    private fun checkKeyboardVisibility(
        view: View,
        lastHeight: IntHolder,
        outRect: Rect,
        block: KeyboardCallback
    ) {
        val r = Rect()
        view.getWindowVisibleDisplayFrame(r)
        val heightDiff = r.height()
        // The first layout only records a height.
        if (lastHeight.value != 0) {
            if (lastHeight.value - heightDiff < -200 && outRect.height() == heightDiff) {
                block.onKeyboardHidden()
            }
        }
        lastHeight.value = heightDiff
    }

    /**
     * 在界面销毁时调用此方法，销毁PopupWindow窗口
     */
    fun dismissKeyboardDetector(activity: Activity) {
        // Unlike detach, this leaves savedHeight and the popupWindow field unchanged.
        val view = popupWindow?.contentView ?: activity.window.decorView
        popupWindow?.dismiss()
        view.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        layoutListener = null
    }

    /**
     * Mutable box so the listener lambda can carry the last height from one layout to the next.
     */
    private class IntHolder {
        var value = 0
    }
}

/** The detector's callback (showKeyboardDetector): told when the keyboard is hidden. */
interface KeyboardCallback {
    fun onKeyboardHidden()
}
