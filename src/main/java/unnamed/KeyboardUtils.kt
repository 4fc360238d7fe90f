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
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupWindow

/**
 * State is shared: one popup, one listener and one saved height for the whole app at a time.
 */
object KeyboardUtils {
    private var savedHeight = 0
    var popup: PopupWindow? = null
    var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Focus is requested only when isWindowFocusable; by default the cursor then moves to the end
     * of the text.
     */
    fun showKeyboard(editText: EditText, intFlag: Int, isWindowFocusable: Boolean, isMoveToEnd: Boolean = true, receiver: ResultReceiver? = null) {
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

        // Zero width keeps the probe invisible, while full height lets it follow the resized
        // window.
        decorView.layoutParams = ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)

        popupWindow.apply {
            contentView = decorView
            // ADJUST_RESIZE makes this window shrink with the keyboard, so its visible frame
            // reveals the keyboard height.
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            setBackgroundDrawable(ColorDrawable(0))
            isTouchable = false
            // Deferred to the UI queue, and skipped once the activity is finishing or destroyed.
            UiExecutor.post {
                if (!activity.isDestroyed && !activity.isFinishing) {
                    showAtLocation(activity.window.decorView, Gravity.NO_GRAVITY, 0, 0)
                }
            }
        }
        popup = popupWindow

        // Built only once; a second attach before detach keeps the first decorView and factory.
        if (layoutListener == null) {
            layoutListener = createLayoutListener(decorView, factory)
        }
        decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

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
            // A layout with no baseline only records the height.
            if (savedHeight == 0) {
                savedHeight = currentHeight
                return@OnGlobalLayoutListener
            }

            if (savedHeight == currentHeight) return@OnGlobalLayoutListener
            val diff = savedHeight - currentHeight
            // A shrink over 200 px means shown, e.g. 1900 to 1100 gives onKeyboardShown(800);
            // smaller shrinks count as resizes.
            if (diff > 200) {
                factory.onKeyboardShown(diff)
            } else if (savedHeight > currentHeight) {
                factory.onKeyboardResized(diff)
            } else {
                // A growth over 200 px means hidden, reported as a positive amount; a smaller
                // growth reports a negative resize, e.g. 1100 to 1200 gives -100.
                val otherDiff = currentHeight - savedHeight
                if (otherDiff > 200) {
                    factory.onKeyboardHidden(otherDiff)
                } else if (savedHeight < currentHeight) {
                    factory.onKeyboardResized(diff)
                }
            }
            // Each change becomes the new baseline, so diffs are relative to the previous layout.
            savedHeight = currentHeight
        }
    }

    fun detach(activity: Activity) {
        val decorView = activity.window.decorView
        popup?.dismiss()
        // Cleared so the next attach measures a fresh baseline.
        savedHeight = 0
        popup = null
        decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        layoutListener = null
    }
}
