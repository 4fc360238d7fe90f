/*
 * Binds a credit card for a token by calling the card service on the IO dispatcher, then presents
 * the result back on the caller's context. On success a one-button confirmation passes the HTTP
 * code to the callback when tapped. Failures branch on the status code, and several paths show a
 * toast and pass the code to the callback.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import com.daltelor.R
import com.norvitix.android.network.models.APIControlledModel
import com.norvitix.android.network.models.CreditCardBindData
import com.norvitix.android.network.models.CreditCardUserData
import com.norvitix.android.network.models.MembershipPointModel
import com.norvitix.android.network.services.CreditCardService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun bindCreditCardAndShow(
    context: Context,
    token: String,
    cardNumber: String,
    fragment: NorviTixSuperFragment,
    model: MembershipPointModel?,
    companion: SelectionCompanion,
    callback: ((Activity?, Int) -> Unit)?
) {
    // A null service gives a null response, and the function then returns before dismissing the
    // loading dialog or calling back.
    val response = withContext(Dispatchers.IO) {
        RetrofitModule().createApiService(context, CreditCardService::class.java)
            ?.bindCreditCard(CreditCardBindData(CreditCardUserData(token), cardNumber))
    } ?: return

    fragment.dismissLoadingDialog()

    if (response.isSuccessful) {
        // The listener reads the activity at tap time and passes the success code, for example
        // 200, to the callback.
        fragment.showSingleConfirmButtonDialog(
            model?.getBankModel(context)?.successTitle,
            context.getString(R.string.mypoints_hase_success_ok),
            View.OnClickListener { callback?.invoke(fragment.activity, response.code()) },
            false
        )
        return
    }

    when (response.code()) {
        417 -> {
            // Only a parseable error body lets this branch continue; the toast text is the generic
            // format filled with 417.
            companion.getErrorModel(response) ?: return
            val message = context.getString(R.string.empty_api_error_message, response.code())
            companion.showErrorMessage(fragment, message)
            callback?.invoke(fragment.activity, response.code())
        }

        // API-controlled error: the reason code decides how it is presented
        499 -> {
            val error = companion.getErrorModel(response) ?: return
            val message = error.message
            // Only the URL type opens a link, and only when both a URL and an activity exist; this
            // path invokes no callback.
            if (error.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_URL) {
                error.additionalInfo?.url?.let { url ->
                    fragment.activity?.let { activity ->
                        UrlOpener.openUrl(activity as Activity, url)
                    }
                }
            } else if (error.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_DIALOG_MESSAGE) {
                // The callback is handed to the dialog rather than invoked here.
                companion.showDialogMessage(fragment, context, callback, response,
                    message ?: context.getString(R.string.empty_network_unavailable_message))
            } else {
                // A server message is shown as it is; otherwise the network-unavailable text is
                // used, so each path shows one toast and calls back with 499.
                val text = if (message != null) {
                    companion.showErrorMessage(fragment, message)
                    callback?.invoke(fragment.activity, response.code())
                    return
                } else {
                    context.getString(R.string.empty_network_unavailable_message)
                }
                companion.showErrorMessage(fragment, text)
                callback?.invoke(fragment.activity, response.code())
            }
        }

        else -> {
            // Any other status, for example 500, fills the generic error format with that code.
            val message = context.getString(R.string.empty_api_error_message, response.code())
            companion.showErrorMessage(fragment, message)
            callback?.invoke(fragment.activity, response.code())
        }
    }
}
