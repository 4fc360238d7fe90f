/*
 * Shows text as a toast through one Toast kept in a singleton, so a new message replaces the
 * current one instead of queueing behind it.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.widget.Toast

object ToastPresenter : MessageToaster {
    private var toast: Toast? = null

    override fun showMessage(
        context: Context,
        message: String,
        duration: Int?,
        showIndefinite: Boolean
    ) {
        val resolvedDuration = duration ?: Toast.LENGTH_SHORT
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Below P the first call's context and duration stay with the reused toast; later
            // durations are ignored.
            if (toast == null) {
                toast = Toast.makeText(context, "", resolvedDuration)
            }
            toast?.setText(message)
        } else {
            // From API 28 on, the previous toast is cancelled and a new one is created
            toast?.cancel()
            toast = null
            toast = Toast.makeText(context, "", resolvedDuration)
            toast?.setText(message)
        }
        toast?.show()
    }
}
