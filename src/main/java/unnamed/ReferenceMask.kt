/*
 * Extension helpers on SelectionCompanion for a fragment flow that ties a customer to a membership
 * point type, plus toast, success-dialog and error-body helpers. onContinueBindBank first checks
 * for a context and a customer id. It then looks up the country's matching membership point and
 * shows a loading dialog. Finally it passes everything to bindCreditCardAndShow in a coroutine on
 * the main dispatcher.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toast
import com.daltelor.R
import com.google.gson.Gson
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.APIControlledModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

internal fun SelectionCompanion.onContinueBindBank(
    norviTixParentFragment: NorviTixSuperFragment,
    customerId: String?,
    membershipPointType: String,
    countryId: Int,
    onCorrectPointResult: ((activity: Activity?, code: Int) -> Unit)? = null,
    view: View?
) {
    // A detached fragment has no context, so the call ends with no feedback.
    val context = norviTixParentFragment.context ?: return
    // Without a customer id the flow stops after a generic error toast, before any loading dialog
    // is shown.
    if (customerId == null) {
        Toast.makeText(
            context,
            norviTixParentFragment.getString(R.string.empty_general_api_error_message),
            Toast.LENGTH_LONG
        ).show()
        return
    }

    // This is null when the country is unknown or has no membership point of this type, and it is
    // passed on as is.
    val membershipPointModel =
        RegionManager.getInstance(context).getCountry(countryId)?.membershipPoint?.find { membershipPointModel ->
            membershipPointModel.membershipPointType == membershipPointType
        }

    norviTixParentFragment.showLoadingDialog(true)
    // The dialog is shown first on the calling thread; the coroutine then runs on Main in a fresh
    // scope that is not tied to the fragment.
    CoroutineScope(Dispatchers.Main).launch {
        bindCreditCardAndShow(
            context,
            customerId,
            membershipPointType,
            norviTixParentFragment,
            membershipPointModel,
            this@onContinueBindBank,
            onCorrectPointResult
        )
    }

}
 /**
  * Does nothing when the fragment has no context.
  */
 fun SelectionCompanion.showErrorToast(norviTixParentFragment: NorviTixSuperFragment, message: String) {
    norviTixParentFragment.context?.let {
        Toast.makeText(
            it,
            message,
            Toast.LENGTH_LONG
        ).show()
    }
}
fun SelectionCompanion.showSuccessDialog
    (norviTixParentFragment: NorviTixSuperFragment, context: Context, onCorrectPointResult: ((activity: Activity?, code: Int) -> Unit)?, response: Response<*>, message: String){
    norviTixParentFragment.showSingleConfirmButtonDialog(
        message,
        context.getString(R.string.mypoints_hase_success_ok),
        { v: View ->
            if (onCorrectPointResult != null) {
                // Passes the fragment's activity, which may be null, and the HTTP status code of
                // the response.
                onCorrectPointResult.invoke(norviTixParentFragment.activity, response.code())
            }
        },
        false
    )
}

/**
 * Decodes the error body as JSON into APIControlledModel with a new Gson instance.
 */
fun SelectionCompanion.parseErrorBody(response: Response<*>): APIControlledModel? {
    return Gson().fromJson(response.errorBody()?.charStream(), APIControlledModel::class.java)
}
