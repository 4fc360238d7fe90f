/*
 * Handles HTTP 499 responses in two ways. handle499 reads a cool-down time from the response body
 * and waits for it on the main thread before running the caller's continuation. handle499Error
 * picks one UI reaction from a reason code: open a URL, show a dialog or toast, show a captcha, or
 * fall back to a generic network-unavailable prompt. The overload that takes an I499Model only
 * unpacks the model's fields into the first form.
 */
package com.norvitix.android.network

import android.widget.Toast
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.norvitix.android.R
import com.norvitix.android.network.models.APIControlledModel
import com.norvitix.android.network.models.Http499ErrorResponse
import com.norvitix.android.network.models.I499Model
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.belritec.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.CaptchaDialogHelper
import unnamed.UrlOpener

object ApiManagerKt {

    // Waits for the cool down time given by a 499 response, then runs afterHandle
    @JvmStatic
    fun handle499(
        error: VolleyError?,
        afterHandle: () -> Unit
    ) {
        // The coroutine runs on the main dispatcher, so handle499 returns at once and afterHandle
        // later runs on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            // A null error, a missing network response or any status other than 499 skips the wait
            // entirely.
            error?.networkResponse?.let {
                if (it.statusCode == 499) {
                    try {
                        Gson().fromJson(
                            String(it.data),
                            Http499ErrorResponse::class.java
                        )?.coolDownTime?.takeIf { it > 0 }?.let {
                            // Only a positive coolDownTime is waited for, in milliseconds; zero, a
                            // negative value or a null body only logs "no delay".
                            Log.i("499 delay: $it ms")
                            // delay suspends the coroutine without blocking the main thread.
                            delay(it)
                        } ?: Log.d("499 error but no delay")
                    } catch (e: Exception) {
                        // A body that fails to parse is logged and not rethrown, so afterHandle
                        // still runs.
                        Log.e("Error on parse 499 response", e)
                    }
                }
            }
            // Runs after any wait, whether or not a delay happened or parsing failed.
            afterHandle.invoke()
        }
    }

    @JvmStatic
    fun handle499Error(
        activity: NorviTixSuperActivity,
        reasonCode: Int?,
        message: String?,
        additionalInfo: APIControlledModel.AdditionalInfoModel?,
        callback: CaptchaDialogHelper.CaptchaResultCallback? = null
    ) {
        // Branches are tried in order and the first match wins. If a required value is missing, a
        // later branch cannot match the same code, so the else prompt is shown. For example, the
        // URL code with a null url, or the captcha code without a callback, ends in the else
        // prompt.
        when {
            reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_URL
                    && additionalInfo?.url != null -> UrlOpener.openUrl(activity, additionalInfo.url)
            message != null && reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_DIALOG_MESSAGE ->
                activity.showPromptDialog(-1, null, message, null, null, null, null, null, false)
            message != null && reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_TOAST ->
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            callback != null && reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_REQ_CAPTCHA ->
                CaptchaDialogHelper.showCaptchaDialog(
                    activity,
                    activity,
                    additionalInfo?.url,
                    object : CaptchaDialogHelper.CaptchaResultCallback {
                        override fun onReceived(captchaRequestId: String?) {
                            // Forwards the captcha request id to the caller's callback.
                            callback.onReceived(captchaRequestId)
                        }
                    })
            else -> activity.showPromptDialog(
                -1,
                null,
                activity.getString(R.string.empty_network_unavailable_message),
                null,
                null,
                null,
                null,
                null,
                false
            )
        }
    }

    /**
     * See [handle499Error] for more detail
     */
    @JvmStatic
    fun handle499Error(
        activity: NorviTixSuperActivity,
        model: I499Model?,
        callback: CaptchaDialogHelper.CaptchaResultCallback? = null
    ) {
        // A null model passes nulls for every field, which ends in the generic prompt.
        handle499Error(
            activity,
            model?.reasonCode,
            model?.message,
            model?.additionalInfo,
            callback
        )
    }
}
