package com.norvitix.android.ui.activity.payattable

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.norvitix.android.R
import com.norvitix.android.network.models.CheckoutPaymentInfoModel
import com.norvitix.android.network.models.PaymentGateway
import com.norvitix.android.network.models.PaymentParameters
import com.norvitix.android.network.models.creditcard.CreditCard3dsInitModel
import com.norvitix.android.network.models.creditcard.CreditCard3dsModel
import com.norvitix.android.network.models.creditcard.CreditCardModel
import com.norvitix.android.network.models.creditcard.CreditCardSessionModel
import com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsFragment
import com.norvitix.android.ui.activity.member.payment.CreditCardGatewayInteractor
import com.norvitix.android.ui.enums.BookingPaymentErrorEnum
import com.norvitix.android.ui.enums.OrderErrorEnum
import com.belritec.util.Log
import kotlin.coroutines.CoroutineContext
import unnamed.CustomToast

class ORPaymentMethodsFragment : PaymentMethodsFragment() {

    companion object {
        const val EXTRA_POI_ID = "EXTRA_POI_ID"

        const val EXTRA_BOOKING_ID = "EXTRA_BOOKING_ID"
        const val EXTRA_PAYMENT_SESSION_ID = "EXTRA_PAYMENT_SESSION_ID"
        const val EXTRA_ENTER_COUNT = "EXTRA_ENTER_COUNT"

        fun newInstance(bundle: Bundle?) = ORPaymentMethodsFragment().apply {
            arguments = bundle
        }

        const val REQUEST_CODE_PAYMENT = 444
    }

    private var anchorView: View? = null
    private var iconView: ImageView? = null
    private var poiId: String? = null
    private var containerView: View? = null
    private var bookingId: String? = null
    private val coroutineContext: CoroutineContext

    /**
     * A null model is treated as a transport failure; any model, even one with an unknown reason
     * code, is routed as a server-side rejection.
     */
    private fun handleCheckoutError(model: CheckoutPaymentInfoModel?, statusCode: Int) {
        if (model != null) {
            // Captured before the branch so both the booking lookup and the already-completed
            // callback get the same id.
            val paymentTransactionId = creditCardSession?.paymentTransactionId
            when (model.reasonCode) {
                OrderErrorEnum.LoyaltyProgramInsufficientAmount.value(),
                OrderErrorEnum.LoyaltyProgramPartnerFail.value(),
                -> showMembershipPointError(model.additionalInfo?.unavailableMembershipPointTypes, model.reasonCode)

                BookingPaymentErrorEnum.BizApiErrorBookingWithMenuPaymentGeneralError.valueOf(),
                BookingPaymentErrorEnum.BizApiErrorBookingWithMenuPaymentFailed.valueOf(),
                BookingPaymentErrorEnum.BizApiErrorBookingWithMenuPaymentMethodNotSupport.valueOf(),
                -> getBooking(paymentTransactionId)

                BookingPaymentErrorEnum.BizApiErrorBookingWithMenuPaymentAlreadyCompleted.valueOf(),
                -> showSingleConfirmButtonDialog(
                    getString(R.string.booking_menu_already_completed),
                    getString(R.string.ok),
                ) { onPaymentAlreadyCompleted(paymentTransactionId) }

                OrderErrorEnum.ApiErrorUnavailableOffer.value(),
                -> showUnavailableOfferDialog(model.message, model.additionalInfo, false)

                else -> showPromoError(model)
            }
        } else {
            // The retry reopens the loading dialog before re-requesting payment info, so the user
            // cannot act while it reloads.
            showConnectionError(statusCode) {
                showLoadingDialog(false)
                requestPaymentInfo()
            }
        }
    }

    private fun showPromoError(model: CheckoutPaymentInfoModel) {
        var result = ""

        // Reason codes 500..560 are credit card offer errors
        if (model.reasonCode in 500 until 561) {
            // A code inside the range but not listed falls to the else branch and shows a dialog
            // with an empty message.
            when (model.reasonCode) {
                500,
                510,
                -> result = getString(R.string.promo_code_invalid_reselect)

                520,
                -> result = getString(R.string.promo_code_error_invalid_service)

                530,
                -> result = getString(R.string.promo_code_error_quota_filled)

                540,
                -> result = getString(R.string.promo_code_error_invalid_peruser_limit, model.maxPerUserQuota)

                550,
                -> result = getString(R.string.promo_code_error_invalid_poi)

                // With no price tag there is nothing to format, so the dialog message is left
                // empty.
                560,
                -> result = if (model.additionalInfo?.priceTag.isNullOrEmpty()) {
                    ""
                } else {
                    getString(R.string.promo_code_error_invalid_amount, model.additionalInfo.priceTag)
                }

                else -> result = ""
            }
            // Confirming or dismissing both reload payment info, so the payment screen is
            // refreshed either way.
            showSingleConfirmButtonDialog(
                result,
                getString(R.string.ok),
                { reloadPaymentInfo(null, false, false) },
                { reloadPaymentInfo(null, false, false) },
                true,
            )
        } else {
            // Codes outside the offer range get a generic toast that always shows 417, whatever
            // the actual reason code.
            CustomToast.showAt(
                rootView,
                getString(R.string.empty_api_error_message, 417),
                R.drawable.common_toast_error,
            )
        }
    }

    /**
     * The loading dialog goes up and the pay button is disabled right after the gateway interactor
     * is set up, so a second tap cannot start another payment.
     */
    override fun startPayment() {
        showLoadingDialog(false)
        startCreditCardPayment()
        disablePayButton()
    }

    private fun startCreditCardPayment() {
        // Resolved once here; every callback below reuses this same value.
        val parameters = findSelectedPaymentParameters()
        creditCardPayNowSdk = CreditCardGatewayInteractor(
            object : CreditCardGatewayInteractor.SessionCallback {
                override fun onSessionUpdated(model: CreditCardSessionModel) {
                    Log.d("onSessionUpdated")
                    this@ORPaymentMethodsFragment.creditCardSession = model
                    val paymentModel = creditCardSession
                    paymentModel?.let {
                        // The transaction id is stored before 3-D Secure starts, so later error
                        // handling can still find it.
                        it.paymentTransactionId = paymentResponse?.paymentTransactionId.toString()
                        saveTransactionId(it.paymentTransactionId)
                        // The session amount is replaced by the billed final price only when
                        // billing info exists; otherwise it keeps the session's own amount.
                        paymentInfo?.billing?.let { billing ->
                            it.amount = billing.finalPrice
                        }
                        creditCardPayNowSdk.start3DSecureWithParameters(
                            it,
                            cardSlot,
                            activity,
                            parameters,
                        )
                    }
                }

                override fun on3DSIsRequired(ccModel: CreditCardSessionModel, data: CreditCard3dsInitModel) {
                    Log.d("on3DSIsRequired")
                }

                override fun on3DSIsRequired(ccModel: CreditCardSessionModel, data: CreditCard3dsModel) {
                    Log.d("on3DSIsRequired")
                }

                override fun onPaymentCreated(ccModel: CreditCardSessionModel) {
                    // Without a selected gateway the payment is never processed.
                    if (selectedGateway == null) return
                    // A blank saved-card id is sent as null, so no empty id is passed to the
                    // gateway.
                    ccModel.userCreditCardId = if (mpgsModel?.userCreditCardId.isNullOrBlank()) null else mpgsModel?.userCreditCardId
                    creditCardPayNowSdk.processPayment(
                        cardSlot,
                        ccModel,
                        PaymentGateway.fromCode(selectedGateway.gateway),
                        parameters,
                    )
                }

                override fun onPaymentCompleted(ccModel: CreditCardModel?, creditCard: String?) {
                    Log.d("onPaymentCompleted")
                    // The save-card warning appears only when saving was requested and the token
                    // was not created; the payment itself still counts as completed.
                    creditCardSession?.saveCard?.let {
                        if (ccModel?.createTokenSuccess != true) {
                            CustomToast(context, anchorView).show(
                                0,
                                getString(R.string.credit_card_pay_save_fail),
                                R.drawable.common_toast_error,
                            )
                        }
                    }
                    // The session is cleared before the booking is fetched again, so the next
                    // payment starts without it.
                    this@ORPaymentMethodsFragment.creditCardSession = null
                    getBooking(poiId)
                }

                override fun onPaymentFailed(statusCode: Int, errorCode: Int) {
                    dismissLoadingDialog()
                    val context = context
                    // Stops here if the fragment is detached, so no toast or result screen is
                    // shown.
                    if (context == null) {
                        return
                    }

                    if (statusCode == 417) {
                        errorMessage(errorCode)
                    } else {
                        Toast.makeText(context, errorMessageRes, Toast.LENGTH_LONG).show()
                    }
                    Log.d("cancelOrder", "creditCardPayment failed")
                    showPaymentResult(poiId, "")
                }

                // Used for failures of the payment-complete call. A 417 goes to the result screen;
                // any other status clears the session and re-fetches the booking.
                private fun handleCallFailed(statusCode: Int, errorCode: Int) {
                    dismissLoadingDialog()
                    if (statusCode == 417) {
                        Log.d("cancelOrder", "creditCardPayment failed")
                        showPaymentResult(poiId, "")
                    } else {
                        creditCardSession = null
                        getBooking(poiId)
                    }
                }

                override fun onGatewayCall(
                    statusCode: Int,
                    data: Any?,
                    call: CreditCardGatewayInteractor.OnGatewayCall,
                ) {
                    dismissLoadingDialog()
                    if (context == null) return
                    // A 499 status goes to the result screen no matter which gateway call failed.
                    if (statusCode == 499) {
                        handlePaymentErrorInfo(if (data != null) extractPaymentInfo(data) else null)
                        Log.d("cancelOrder", "creditCardPayment failed")
                        showPaymentResult(poiId, "")
                    } else {
                        if (call == CreditCardGatewayInteractor.OnGatewayCall.CALL_PAYMENT_COMPLETE) {
                            // If there is no data, or the info cannot be extracted, 0 is passed as
                            // the error code.
                            handleCallFailed(statusCode, if (data != null) extractPaymentInfo(data)?.reasonCode ?: 0 else 0)
                        } else {
                            onPaymentFailed(statusCode, if (data != null) extractPaymentInfo(data)?.reasonCode ?: 0 else 0)
                        }
                    }
                }

                override fun onPaymentCancelled(creditCardSession: CreditCardSessionModel) {}
            },
            CreditCardGatewayInteractor.EntryPoint.PAYMENT,
        ).setPoiId(getCurrentPoiId())
            .setBookingId(getCurrentBookingId())
    }

    private fun findSelectedPaymentParameters(): PaymentParameters? {
        // When a promotion exists, only a selected one supplies parameters. If none is selected
        // the result is null, and the gateway account id is not used.
        return if ((cardInfo?.promotions?.firstOrNull()) != null && cardInfo?.promotions != null) {
            cardInfo?.promotions?.firstOrNull { it.isSelected }?.paymentParameters
        } else {
            cardInfo?.paymentGatewayAccountId?.let { PaymentParameters(it, null, null) }
        }
    }

    override fun disablePayButton() {
        setPayButtonEnabled(false)
    }
}
