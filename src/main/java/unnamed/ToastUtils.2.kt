/*
 * Shows custom toasts near the top of the screen. The success and error helpers build identically
 * styled white-text labels that differ only in their left icon. showToastView then posts to the
 * main thread, cancels the previously recorded toast, shows the new one and records it.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import com.talnenor.ui.R
import unnamed.DisplayUtils

/**
 * Shared by every caller in the process; it is read and written inside the posted action and can
 * also be replaced through setCurrentToast.
 */
private var currentToast: Toast? = null

fun setCurrentToast(toast: Toast?) {
    currentToast = toast
}

fun getCurrentToast(): Toast? {
    return currentToast
}

fun showToastView(context: Context, view: TextView, duration: Int = Toast.LENGTH_SHORT   ) {
    // Cancelling the old toast and showing the new one run together in a single posted action, so
    // the toast cancelled is the one recorded by the last action that ran. The y offset places it
    // 10 dp below the top.
    MainThreadPoster.post(action = {
        currentToast?.cancel()
        val toast = Toast(context)
        toast.duration = duration
        toast.view = view
        toast.setGravity(Gravity.TOP, 0, DisplayUtils.dp2px(10f))
        toast.show()
        setCurrentToast(toast)
    })
}

fun showSuccessToast(context: Context, text: String) {
    val tv = TextView(context)
    tv.gravity = Gravity.CENTER
    tv.text = text
    tv.setBackgroundResource(R.drawable.bg_toast_tip)
    tv.setIncludeFontPadding(true)
    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
    tv.setTextColor(Color.WHITE)
    tv.setPadding(DisplayUtils.dp2px(12f), DisplayUtils.dp2px(10f), DisplayUtils.dp2px(12f), DisplayUtils.dp2px(10f))
    tv.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_toast_tip_ok,
            0, 0, 0
    )
    tv.compoundDrawablePadding = DisplayUtils.dp2px(8f)

    showToastView(context,tv)
}

fun showErrorToast(context: Context, text: String) {
    val tv = TextView(context)
    tv.gravity = Gravity.CENTER
    tv.text = text
    tv.setBackgroundResource(R.drawable.bg_toast_tip)
    tv.setIncludeFontPadding(true)
    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
    tv.setTextColor(Color.WHITE)
    tv.setPadding(DisplayUtils.dp2px(12f), DisplayUtils.dp2px(10f), DisplayUtils.dp2px(12f), DisplayUtils.dp2px(10f))
    tv.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_toast_tip_error,
            0, 0, 0
    )
    tv.compoundDrawablePadding = DisplayUtils.dp2px(8f)

    showToastView(context,tv)
}
