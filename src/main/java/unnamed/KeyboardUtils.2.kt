package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.ResultReceiver
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupWindow

object KeyboardUtils {
    fun EditText.showKeyboard(
        inputMethodFlag: Int,
        isFocus: Boolean,
        cursorMoveToEnd: Boolean = true,
        resultReceiver: ResultReceiver? = null
    ) {
        // The field is made visible and focusable first, because a hidden or non-focusable view
        // cannot take focus.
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
            // Puts the cursor after the current text.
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
     * Kept on the singleton, so only one detector is tracked at a time.
     */
    var popupWindow: PopupWindow? = null
    var layoutListener: OnGlobalLayoutListener? = null
    fun showKeyboardDetector(activity: Activity, block: KeyboardCallback) {
        val view = View(activity)
        popupWindow = PopupWindow(activity).apply {
            // A zero-width, full-height, untouchable popup resizes with the keyboard without
            // covering content.
            view.layoutParams = ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
            contentView = view
            softInputMode =
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            setBackgroundDrawable(ColorDrawable(0))
            isTouchable = false
            Scheduler.runDelayed {
                showAtLocation(activity.window.decorView, Gravity.NO_GRAVITY, 0, 0)
            }
        }
        // The listener is built only once until dismissKeyboardDetector clears it. Later calls
        // keep the first callback and baseline rect.
        if (layoutListener == null)
            layoutListener = view.createLayoutListener(block)

        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }


    private fun View.createLayoutListener(block: KeyboardCallback): OnGlobalLayoutListener {
        val lastHeight = IntHolder()
        val rect = Rect()
        (this.context as Activity).window.decorView.getWindowVisibleDisplayFrame(rect)
        return OnGlobalLayoutListener {
            KeyboardUtils.checkKeyboardVisibility(this, lastHeight, rect, block)
        }
    }

    private fun checkKeyboardVisibility(
        view: View,
        lastHeight: IntHolder,
        outRect: Rect,
        block: KeyboardCallback
    ) {
        val r = Rect()
        view.getWindowVisibleDisplayFrame(r)
        val heightDiff = r.height()
        // On the first layout, 0 means nothing has been recorded yet, so the height is only
        // stored.
        if (lastHeight.value != 0) {
            // Reports hidden when the visible height grows by more than 200 px and matches the
            // baseline. For example, 1200 to 1800 with a baseline of 1800 fires. A keyboard being
            // shown is never reported.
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
        val view = activity.window.decorView
        popupWindow?.dismiss()
        view.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        layoutListener = null
    }

}
