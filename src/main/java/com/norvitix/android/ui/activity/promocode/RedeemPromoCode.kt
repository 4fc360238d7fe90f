/*
 * Runs one promo-code redemption. It writes the code into the booking request JSON, shows loading
 * and hides content, then runs the four-argument redeemPromoCode on the view model's IO context.
 * Back on the caller's context, a non-null responseCode counts as failure and becomes an error
 * message. Otherwise a non-null result with an activity applies the code to the payment methods
 * screen and pops back to it.
 */
package com.norvitix.android.ui.activity.promocode

import kotlin.jvm.internal.Ref
import android.app.Activity
import android.view.View
import com.norvitix.android.network.models.BookingRedeemPromoCodeModel
import com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsFragment
import com.norvitix.android.ui.activity.emenu.fragment.PaymentPreviewViewModel
import com.belritec.util.Log
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun redeemPromoCode(
    bookingRequestJsonObject: JSONObject,
    viewModel: AddPromoCodeViewModel,
    targetActivity: Activity?,
    source: Int,
    codeType: Int,
    paymentPreviewViewModel: PaymentPreviewViewModel?
) {
    bookingRequestJsonObject.put("promoCode", viewModel.promoCode.value)
    viewModel.contentVisibility.value = View.GONE
    viewModel.loading.value = true
    // Cleared first so a code left from an earlier attempt is not read as this attempt's failure.
    viewModel.responseCode.value = null

    val result: Any? = withContext(viewModel.ioContext) {
        // The inner call reports its model through the Ref holder's element, which stays null if
        // it never sets it.
        Ref.ObjectRef<BookingRedeemPromoCodeModel?>().also {
            redeemPromoCode(viewModel, source, codeType, it)
        }.element
    }
    if (viewModel.responseCode.value != null) {
        // A failed cast or error-text lookup is logged instead of propagating, leaving content
        // hidden.
        try {
            viewModel.errorMessage.value =
                viewModel.getRedeemErrorText(
                    targetActivity,
                    result as BookingRedeemPromoCodeModel?
                )
            viewModel.contentVisibility.value = View.VISIBLE
        } catch (e: Exception) {
            Log.e("addBookingPromoCode::onFailure", e)
        }
    } else if (result != null && targetActivity != null) {
        // Only a PaymentMethodsFragment host gets the code applied and the navigation back; other
        // hosts see no change.
        if (viewModel.fragment is PaymentMethodsFragment) {
            paymentPreviewViewModel?.updatePromoCode(viewModel.promoCode.value)
            (viewModel.fragment as PaymentMethodsFragment).applyPromoCode(
                viewModel.promoCode.value,
                true
            )
            viewModel.popToPaymentMethods()
        }
    }
    // Reached after both the error and the success branches.
    viewModel.loading.value = false
}
