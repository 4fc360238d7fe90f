/*
 * Checks the typed promo code against the voucher service and acts on the result through
 * AddPromoCodeViewModel. run writes the code into the shared parameter map, shows loading and
 * clears the response code. It then suspends on the IO context until
 * VoucherPromoCodeResponseHandler resumes it, having filled either the preview or the error
 * holder. The handler sets a response code only on failure, so a set code means the check failed,
 * and for 417 the server's error body picks a localized reason message. Otherwise a returned
 * preview is either applied on the payment methods page or handed back to the calling activity.
 */
package com.norvitix.android.ui.activity.promocode

import android.app.Activity
import android.content.Intent
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.norvitix.android.network.manager.CouponManager
import com.norvitix.android.network.models.VoucherOrderPreviewModel
import com.norvitix.android.network.models.VoucherPreviewOrderErrorModel
import com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsFragment
import com.norvitix.android.ui.activity.emenu.fragment.PaymentPreviewViewModel
import com.belritec.util.Log
import java.net.HttpURLConnection
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlin.text.Charsets
import kotlinx.coroutines.withContext
import unnamed.ReasonMessageMapper

internal class PromoCodeCheckCoroutine(
    private val promoCodeParams: MutableMap<String, String?>,
    private val viewModel: AddPromoCodeViewModel,
    private val activity: Activity?,
    private val paymentPreviewViewModel: PaymentPreviewViewModel?
) {
    suspend fun run() {
        // This changes the caller's map, so the code stays in it after run returns.
        promoCodeParams["promoCode"] = viewModel.promoCode.value

        // Content visibility is set to 8 here and goes back to 0 only after a 417 reason message
        // is set.
        viewModel.contentVisibility.value = 8
        viewModel.loading.value = true
        // The handler sets this only in onFailure, so clearing it keeps a code from an earlier
        // check from making this run look failed.
        viewModel.responseCode.value = null

        // These holders are filled by the handler's callbacks and read once the coroutine resumes.
        val orderPreview = Ref.ObjectRef<VoucherOrderPreviewModel?>()
        val error = Ref.ObjectRef<Exception?>()
        withContext(viewModel.ioContext) {
            // Stays suspended until one of the handler's callbacks resumes the continuation.
            suspendCoroutine<Unit> {
                CouponManager.getInstance().checkVoucherPromoCode(
                    promoCodeParams,
                    VoucherPromoCodeResponseHandler(orderPreview, it, error, viewModel), null
                )
            }
        }
        if (viewModel.responseCode.value != null) {
            val mapper = ReasonMessageMapper()
            // Only 417 leads to a message; any other failure code just ends loading, and the
            // content stays hidden.
            if (viewModel.responseCode.value == 417) {
                try {
                    (error.element as? VolleyError)?.let {
                        // The raw error body is read as UTF-8 JSON; any exception while reading or
                        // parsing it is logged by the catch below, and no message is set.
                        val json = String(it.networkResponse.data, Charsets.UTF_8)
                        Gson().let { builder ->
                            val serverError =
                                builder.fromJson(json, VoucherPreviewOrderErrorModel::class.java)
                            // Without a reason code no message is set and the content stays
                            // hidden.
                            if (serverError?.reasonCode != null) {
                                val reasonCode: Int? = serverError.reasonCode
                                // Reason codes 540 and 560 carry extra details for the message
                                viewModel.errorMessage.value = if (reasonCode != null &&
                                    reasonCode == 540 &&
                                    serverError.additionalInfo != null
                                ) {
                                    // For reason 540 with additionalInfo present, the mapped
                                    // string is formatted with maxQuotaPerHead.
                                    activity?.getString(
                                        mapper.getStringResId(reasonCode),
                                        serverError.additionalInfo.maxQuotaPerHead
                                    )
                                } else if (reasonCode != null &&
                                    reasonCode == 560 &&
                                    serverError.additionalInfo != null
                                ) {
                                    // For reason 560 with additionalInfo present, the mapped
                                    // string is formatted with priceTag.
                                    activity?.getString(
                                        mapper.getStringResId(reasonCode),
                                        serverError.additionalInfo.priceTag
                                    )
                                } else {
                                    // Any other reason code, and 540 or 560 without
                                    // additionalInfo, uses the mapped string with no argument.
                                    activity?.getString(mapper.getStringResId(reasonCode!!))
                                }
                                viewModel.contentVisibility.value = 0
                            }
                        }
                    }
                } catch (ex: Exception) {
                    Log.e("checkVoucherPromoCode::onFailure", ex)
                }
            }
        } else if (orderPreview.element != null && activity != null) {
            // The code is applied when PaymentMethodsFragment is showing; a page of its own hands
            // the checked preview, with the code as typed, back to the voucher cart
            // (VoucherEditCartFragment reads "orderPreviewModel", through RewardListActivity).
            viewModel.fragment?.let {
                // With a fragment of any other type, let returns a non-null Unit, so the elvis
                // branch is skipped and nothing happens.
                if (it is PaymentMethodsFragment) {
                    paymentPreviewViewModel?.updatePromoCode(viewModel.promoCode.value)
                    it.applyPromoCode(viewModel.promoCode.value, true)
                    viewModel.popToPaymentMethods()
                }
            } ?: orderPreview.element!!.let {
                // The preview's code is overwritten with the typed one before being put into the
                // result intent.
                it.promoCode?.code = viewModel.promoCode.value
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("orderPreviewModel", it))
                activity.finish()
            }
        }
        // Reached after each outcome above, including a logged exception, so loading ends once the
        // check finishes.
        viewModel.loading.value = false
    }
}
