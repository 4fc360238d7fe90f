package unnamed

import android.content.Context

/**
 * When omitted, toastLength is null and isButtonPressed is false.
 */
interface ToastHandler {

    /**
     * show toast message
     *
     * @param context
     * @param toastMessage
     * @param toastLength
     * @param isButtonPressed
     */
    fun onToast(context: Context, toastMessage: String, toastLength: Int? = null, isButtonPressed: Boolean = false)
}
