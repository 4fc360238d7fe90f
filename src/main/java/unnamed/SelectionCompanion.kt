/*
 * Exposes the card-binding UI and error-parsing steps as default interface methods, each passing
 * its arguments unchanged to a top-level function of the same shape. bindCreditCardAndShow reaches
 * error parsing, toasts and dialogs only through this interface, so an implementer can override
 * any single step.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import com.norvitix.android.network.models.APIControlledModel
import com.norvitix.android.network.models.CreditCardBindData
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import retrofit2.Response

interface SelectionCompanion {
    /**
     * A null result makes the 417 and 499 branches of bindCreditCardAndShow return without showing
     * anything or calling back.
     */
    fun getErrorModel(response: Response<CreditCardBindData>): APIControlledModel? = parseErrorBody(response)
    fun showDialogMessage(
        norviTixSuperFragment: NorviTixSuperFragment,
        context: Context,
        callback: ((Activity?, Int) -> Unit)?,
        response: Response<CreditCardBindData>,
        message: String
    ) = showSuccessDialog(norviTixSuperFragment, context, callback, response, message)

    fun showErrorMessage(norviTixSuperFragment: NorviTixSuperFragment, message: String) =
        showErrorToast(norviTixSuperFragment, message)

    fun showCardBindDialog(
        norviTixSuperFragment: NorviTixSuperFragment,
        message: String?,
        buttonText: String,
        invoker: Int,
        callback: ((Activity?, Int) -> Unit)?,
        view: View?
    ) = onContinueBindBank(norviTixSuperFragment, message, buttonText, invoker, callback, view)
}
