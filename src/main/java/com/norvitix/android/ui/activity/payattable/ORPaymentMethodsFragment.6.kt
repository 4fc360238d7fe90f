package com.norvitix.android.ui.activity.payattable

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.google.gson.Gson
import com.norvitix.android.R
import com.norvitix.android.network.models.APIControlledModel
import com.norvitix.android.network.models.CheckoutPaymentInfoModel
import com.norvitix.android.network.models.ORPaymentResponse
import com.norvitix.android.network.models.PaymentGateway
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.UnionPayAppData
import com.norvitix.android.ui.activity.base.ChooseOperationDialogFragment
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment
import com.norvitix.android.ui.activity.base.SingleButtonConfirmDialogFragment
import com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsFragment
import com.norvitix.android.ui.activity.profile.payment.PaymentDetailActivity
import com.norvitix.android.ui.enums.OrderErrorEnum
import com.belritec.util.Log
import okhttp3.ResponseBody
import unnamed.BookingTimer
import unnamed.PaymentCodeChecker
import unnamed.UnionPayLauncher
import unnamed.WebLinkHelper

class ORPaymentMethodsFragment : PaymentMethodsFragment() {

    private var successUrl: String? = null
    private var paymentResponse: ORPaymentResponse? = null

    companion object {
        const val EXTRA_POI_ID = "EXTRA_POI_ID"
        const val REQUEST_CODE_PAYMENT_DETAIL = 444
        const val EXTRA_PAYMENT_SESSION_ID = "EXTRA_PAYMENT_SESSION_ID"
        const val EXTRA_ENTER_COUNT = "EXTRA_ENTER_COUNT"
        const val EXTRA_PAYMENT_INFO_MODEL = "EXTRA_PAYMENT_INFO_MODEL"
        const val EXTRA_BOOKING_ID = "EXTRA_BOOKING_ID"

        fun newInstance(args: Bundle?): ORPaymentMethodsFragment {
            val fragment = ORPaymentMethodsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun startUnionPayApp(data: UnionPayAppData?) {
        // With no context, this returns before the gateway is changed.
        val context = context ?: return
        val launcher = UnionPayLauncher()
        setPaymentGateway(PaymentGateway.UnionPayApp)
        // The gateway is set before this check, so with no reference ID the gateway changes but no
        // payment starts.
        data?.transactionReferenceId?.let {
            launcher.startPayment(context, it, this)
        }
    }

    private fun parseJavascriptObject(nfcAdapterOptions: Any?): CheckoutPaymentInfoModel? {
        return runCatching {
            nfcAdapterOptions?.let {
                // Round-trips through JSON so any object Gson can serialise, such as a map,
                // becomes the model; null input or any failure yields null.
                Gson().fromJson(Gson().toJson(nfcAdapterOptions), CheckoutPaymentInfoModel::class.java)
            }
        }.getOrNull()
    }

    private fun handleHttpError(errorBody: ResponseBody) {
        val reader = errorBody.charStream()
        // An unparsable body becomes null, which leads to the generic retry prompt.
        val model = runCatching {
            Gson().fromJson(reader, CheckoutPaymentInfoModel::class.java)
        }.getOrNull()
        handleCheckoutError(model)
    }

    private fun handleCheckoutError(model: CheckoutPaymentInfoModel?) {
        var result = false
        Log.d("Handle 499 error")
        if (model != null) {
            // A URL wins over a message; the message is only looked at when no URL is present.
            if (model.additionalInfo?.url != null) {
                activity?.let {
                    WebLinkHelper.openUrl(it, model.additionalInfo.url)
                    result = true
                }
            } else if (model.message != null) {
                // Only these two reason codes show the message; any other code with a message
                // reaches the fallback prompt.
                if (model.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_DIALOG_MESSAGE) {
                    norviTixSuperActivity?.let {
                        it.showPromptDialog(-1, null, model.message, null, null, null, null, null, false)
                        result = true
                    }
                } else if (model.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_TOAST) {
                    context?.let {
                        Toast.makeText(it, model.message, Toast.LENGTH_LONG).show()
                        result = true
                    }
                }
            } else {
                // Neither URL nor message, so the generic network message is shown with a retry
                // action.
                norviTixSuperActivity?.let {
                    it.showPromptDialog(-1, null, getString(R.string.empty_network_unavailable_message), null, null,
                            { onRetryClicked() }, null, null, false)
                    result = true
                }
            }
        }

        // result stays false if the model is null, if the needed activity or context is gone, or
        // if a message has a reason code that is neither dialog nor toast; all of these get the
        // generic retry prompt.
        if (!result) {
            norviTixSuperActivity?.showPromptDialog(-1, null, getString(R.string.empty_network_unavailable_message), null, null,
                    { onRetryFallbackClicked() }, null, null, false)
        }
    }

    private fun onRetryClicked() {
        showLoadingView(0)
        refreshPaymentMethods()
    }

    private fun onRetryFallbackClicked() {
        showLoadingView(0)
        refreshPaymentMethods()
    }

    // Maps the reason code of an HTTP 417 error body to its handling
    private fun handleErrorResponse(errorResponseData: ResponseBody?) {
        // Parse or handler exceptions are only logged, and a body that parses to null shows
        // nothing.
        try {
            // Read from the current card session; the two success codes and the booking-completed
            // code all pass this ID on.
            val paymentTransactionId = creditCardSession?.paymentTransactionId
            val model: CheckoutPaymentInfoModel? =
                    Gson().fromJson(errorResponseData?.charStream(), CheckoutPaymentInfoModel::class.java)
            if (model != null) {
                when (model.reasonCode) {
                    OrderErrorEnum.LoyaltyProgramInsufficientAmount.value(), OrderErrorEnum.LoyaltyProgramPartnerFail.value() ->
                        showLoyaltyError(model.additionalInfo?.unavailableMembershipPointTypes, model.reasonCode)
                    32000 -> onPaymentSuccess(paymentTransactionId)
                    32003 -> onPaymentSuccess(paymentTransactionId)
                    32002 -> showBookingCompletedDialog(paymentTransactionId)
                    2010 -> showOfferInvalidDialog()
                    2011 -> handleReason2011()
                    2012 -> showOfferUsedDialog()
                    OrderErrorEnum.ApiErrorUnavailableOffer.value() -> showOfferUnavailableDialog(model.message, null, true)
                    else -> handleDefaultError(model)
                }
            }
        } catch (e: Exception) {
            Log.e("Error on handling HTTP 417 error", e)
        }
    }

    private fun showChooseOperationDialog(message: String?) {
        val dialog = ChooseOperationDialogFragment()
        val bundle = Bundle()
        bundle.putString("message", message)
        bundle.putString("positiveBtnString", getString(R.string.payment_promocode_remove))
        bundle.putString("negativeBtnString", getString(R.string.promocode_error_changepaymentmethod))
        dialog.arguments = bundle
        dialog.setPositiveClickListener {
            clearPromoCode()
            dialog.dismiss()
        }
        dialog.setNegativeClickListener {
            togglePaymentPopup()
            dialog.dismiss()
        }
        // Same state-loss trade-off; the dialog is skipped entirely when no activity is attached.
        activity?.supportFragmentManager?.beginTransaction()
                ?.add(dialog, ChooseOperationDialogFragment::class.java.name)
                ?.commitAllowingStateLoss()
    }

    private fun openPaymentDetail(transId: String?) {
        val intent = Intent(activity, PaymentDetailActivity::class.java)
        val bundle = Bundle()
        bundle.putString("trans_id", transId)
        bundle.putInt("createSource", createSource)
        intent.putExtras(bundle)
        // The result returns to this fragment under REQUEST_CODE_PAYMENT_DETAIL.
        startActivityForResult(intent, REQUEST_CODE_PAYMENT_DETAIL)
    }

    private fun showBookingCompletedDialog(transId: String?) {
        val activity = activity ?: return
        val transaction = activity.supportFragmentManager.beginTransaction()
        val dialog = SingleButtonConfirmDialogFragment()
        val bundle = Bundle()
        bundle.putString("message", activity.getString(R.string.booking_menu_already_completed))
        bundle.putString("btnString", activity.getString(R.string.ok))
        dialog.arguments = bundle
        // Not cancelable, so confirming, which opens the payment detail, is the only way to close
        // it.
        dialog.isCancelable = false
        dialog.setConfirmClickListener {
            dialog.dismissAllowingStateLoss()
            openPaymentDetail(transId)
        }
        // Allowing state loss lets this run after the state is saved, but the dialog may then be
        // missing after a restore.
        transaction.add(dialog, CommonConfirmDialogFragment::class.java.name).commitAllowingStateLoss()
    }

    override fun onPaymentFailed(code: String?, message: String?) {
        setLoadingState(true)

        // A toast needs both the checker's approval and an attached context; an empty message uses
        // the default cancel text briefly, a server message stays long.
        if (PaymentCodeChecker.shouldShowToast(code) && context != null) {
            if (message.isNullOrEmpty()) {
                Toast.makeText(context, R.string.credit_card_cancel_payment, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }
        }

        onCreditCardPaymentOtherFailed()
    }

    override fun onPaymentSuccess(tranId: String?) {
        activity?.run {
            setResult(Activity.RESULT_OK, Intent().apply {
                // Only an explicit false gives "IsFromPaymentResult"; a null or true selection
                // gives "iSGooglePaySuccess".
                if (paymentMethodsHost?.viewModel?.googlePaySelected?.value == false) {
                    putExtra("IsFromPaymentResult", true)
                } else {
                    putExtra("iSGooglePaySuccess", true)
                }
                putExtra("trans_id", tranId)
                putExtra("createSource", createSource)
            })
            finish()
        }
    }

    override fun getPoiId(): Int {
        // Zero counts as absent at each step: a gateway poiId of 0 falls to EXTRA_POI_ID
        // (Bundle.getInt gives 0 when the key is missing), then to the first entry of "POI_LIST",
        // and finally to 0.
        return gatewayModel?.poiId?.takeIf { it != 0 }
                ?: arguments?.getInt(EXTRA_POI_ID)?.takeIf { it != 0 }
                ?: arguments?.getParcelableArrayList<PoiModel>("POI_LIST")?.firstOrNull()?.poiId
                ?: 0
    }

    override fun getCommodityType(): Int {
        val model = gatewayModel
        if (model != null) {
            return model.commodityType
        }
        // Falls back to the gateway that has a selected card
        val selectedGateway = checkoutInfo?.gateway?.firstOrNull { gateway ->
            val cardInfos = gateway?.cardInfos ?: return@firstOrNull false
            // Gateways with null cardInfos are skipped; one selected card is enough to match.
            cardInfos.map { it.isSelected }.any { it }
        }
        // With no gateway model and no selected card this is 0.
        return selectedGateway?.commodityType ?: 0
    }

    override fun startBookingTimer(transactionId: String, successUrl: String?) {
        activity ?: return
        this.successUrl = successUrl
        // The timer is built once and reused; later calls only restart it with the new transaction
        // ID, while successUrl is replaced every time.
        if (bookingTimer == null) {
            val activity = activity as Activity
            bookingTimer = BookingTimer(
                    activity,
                    object : BookingTimer.Callback {
                        override fun onTimeout(): Boolean {
                            onBookingTimerFinished()
                            dismissLoadingDialog()
                            setLoadingState(true)
                            return true
                        }

                        override fun onFinished(bookingId: String?) {
                            onBookingTimerFinished()
                        }

                        override fun onStarted() {
                        }
                    }
            )
        }

        bookingTimer?.start(transactionId, true)
    }

    private fun onAlipayPaymentSuccess() {
        buildBookingJson()
    }

    private fun onAlipayPaymentConfirmed() {
        buildBookingJson()
    }

    private fun onAlipayPaymentCompleted() {
        buildBookingJson()
    }

    private fun buildBookingJson() {
        activity?.run {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("trans_id", paymentResponse?.paymentTransactionId?.toString())
                putExtra("iSAlipaySuccess", true)
                putExtra("createSource", createSource)
            })
            finish()
        }
    }
}
