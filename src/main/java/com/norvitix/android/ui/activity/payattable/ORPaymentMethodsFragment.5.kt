package com.norvitix.android.ui.activity.payattable

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sylatix.gateway.android.sdk.GatewayMap
import com.sylatix.gateway.android.sdk.addToken
import com.norvitix.android.R
import com.norvitix.android.network.models.ORPaymentResponse
import com.norvitix.android.network.models.PaymentGateway
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsFragment
import com.belritec.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import unnamed.InAppWebPayment
import unnamed.NumberUtils
import unnamed.ToastUtils
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

class ORPaymentMethodsFragment : PaymentMethodsFragment() {

    companion object {
        const val REQUEST_CODE_PAYMENT = 444
        const val EXTRA_PAYMENT_SESSION_ID = "EXTRA_PAYMENT_SESSION_ID"
        const val EXTRA_ENTER_COUNT = "EXTRA_ENTER_COUNT"
        const val EXTRA_ORDER_ID = "EXTRA_ORDER_ID"
        const val EXTRA_PAYMENT_INFO_MODEL = "EXTRA_PAYMENT_INFO_MODEL"
        const val EXTRA_BOOKING_ID = "EXTRA_BOOKING_ID"

        /**
         * A null bundle is accepted, but submitOrder then finds no session ID and closes the
         * activity.
         */
        fun newInstance(bundle: Bundle?): ORPaymentMethodsFragment {
            return ORPaymentMethodsFragment().also {
                it.arguments = bundle
            }
        }
    }

    private var titleText: TextView? = null
    private var amountText: TextView? = null
    private var gatewayIcon: ImageView? = null
    private var noticeText: TextView? = null
    private var transactionId: String? = null
    private var rootView: View? = null
    private var orderId: String? = null
    private val requestContext: CoroutineContext = Dispatchers.Main
    private val orderJob: AtomicReference<Job?> = AtomicReference()
    private var paymentLaunched: Boolean = false

    /**
     * Only one submission runs at a time. A repeat call is dropped while the stored job is still
     * running. The job clears itself when it finishes, so the next call can proceed.
     */
    override fun submitOrder(hasSkipPayment: Boolean) {
        // Ignore the request while a previous order submission is still running
        orderJob.get()?.let {
            if (!it.isCompleted) {
                Log.i("Another job is loading")
                return
            }
        }

        arguments?.getString(EXTRA_PAYMENT_SESSION_ID)?.let { sessionId ->
            billingCode = rewardLiveData?.value?.billing?.billingDetails?.find { it.code != null }?.code ?: billingCode

            val offerIds = mutableListOf<Int>()
            // onEach copies selectedQuantity into quantity on the selected vouchers before they
            // are turned into request models. This changes the shared models as well as the
            // request.
            val rewardModels = rewardLiveData?.value?.cashVouchers?.filter { it.isSelected }?.onEach { it.quantity = it.selectedQuantity }
            val vouchers = rewardModels?.map { it.toRequestModel() }
            rewardLiveData?.value?.extraOffers?.filter { it.isSelected }?.onEach { offerIds.add(it.offerId) }
            rewardLiveData?.value?.revisitOffers?.filter { it.isSelected }?.onEach { offerIds.add(it.offerId) }
            // Only the first selected card offer with a positive id is sent. Extra and revisit
            // offers are all added.
            cardInfo?.offers?.firstOrNull { it.isSelected && it.offerId > 0 }?.apply {
                offerIds.add(offerId)
            }
            val offers: IntArray = offerIds.toIntArray()
            val tipsPercent = paymentViewModel?.viewModel?.tipsOption?.value?.percent
            val tipsAmount = paymentViewModel?.viewModel?.tipsOption?.value?.amount
            val takeawayPriority = paymentViewModel?.viewModel?.takeawayPriority?.value
            val walletRegion = cardInfo?.walletRegion

            // The values are read from the live data before launching, so the coroutine sends what
            // was selected when the order was submitted, even if the selection changes while the
            // request runs.
            val job = CoroutineScope(Dispatchers.Main).launch {
                showLoadingDialog(false)
                try {
                    val response = withContext(requestContext) {
                        placeOrder(hasSkipPayment, offers, sessionId, tipsPercent, tipsAmount, vouchers, takeawayPriority, walletRegion)
                    }
                    handleResponse(response)
                } catch (e: Exception) {
                    Log.e("Error on submit order", e)
                    dismissLoadingDialog()
                    setPlaceOrderEnabled(true)
                    (activity as? NorviTixSuperActivity)?.showNetworkExpcetionAlert(-1)
                }
                // This runs after both success and failure, since every Exception is caught above.
                // Without it, no later submission could start until the completed-job check
                // passed.
                orderJob.set(null)
            }
            orderJob.set(job)
        } ?: run {
            Log.wtf("No payment session ID")
            activity?.finish()
            return
        }

    }

    /**
     * Each failure path dismisses the loading dialog and re-enables the place-order button, so the
     * user can try again.
     */
    private fun handleResponse(response: Response<ORPaymentResponse>?) {
        when {
            response == null -> return

            response.isSuccessful -> {
                val paymentResponseModel = response.body() ?: return
                transactionId = paymentResponseModel.paymentTransactionId.toString()

                paymentResponse = paymentResponseModel

                when {
                    // No further payment step for skipped payments or UnionPay
                    paymentResponse?.skipPayment == true || gatewayModel?.gateway == PaymentGateway.UnionPay.value() -> {
                        showPaymentResult(
                            paymentResponse?.paymentTransactionId?.toString(),
                            NumberUtils.toLongOrZero(paymentResponse?.paymentTransactionId)
                        )
                        return
                    }
                    // The branch order matters. Skipped payments and UnionPay come first, then any
                    // payment URL, and only then the gateway-specific data. A URL in the response
                    // wins over WeChat, MineSec, Alipay and MPGS handling.
                    !paymentResponseModel.urlPayment?.url.isNullOrBlank() -> {
                        // The target is compared ignoring case, and a null target counts as empty.
                        // Only "InAppWebview" opens the in-app page. Any other target falls
                        // through to an external gateway launch.
                        if ("InAppWebview".equals(paymentResponseModel.urlPayment?.target ?: "", true)) {
                            loadUrl = InAppWebPayment(paymentResponseModel.urlPayment?.url, "" + paymentResponseModel.paymentTransactionId, paymentResponseModel.paymentTransactionId?.toLong())
                            loadUrl?.open(this)
                            return
                        }

                        val gatewayU = Uri.parse(paymentResponseModel.urlPayment?.url)
                        // If no gateway model is selected, code 0 is passed to
                        // PaymentGateway.fromCode.
                        val gateway = gatewayModel?.gateway ?: 0
                        launchGateway(gatewayU, PaymentGateway.fromCode(gateway), "OrPay", "" + paymentResponseModel.paymentTransactionId)

                    }
                    // The plain url field is used only when urlPayment has no non-blank url.
                    !paymentResponseModel.url.isNullOrBlank() -> {
                        val gatewayU = Uri.parse(paymentResponseModel.url)
                        val gateway = gatewayModel?.gateway
                            ?: 0
                        launchGateway(gatewayU, PaymentGateway.fromCode(gateway), "OrPay", "" + paymentResponseModel.paymentTransactionId)

                    }
                    gatewayModel?.gateway == PaymentGateway.WeChat.value() && paymentResponse?.wechatPayData != null -> {
                        startWechatPay(activity, paymentResponse?.wechatPayData, paymentResponse?.paymentTransactionId?.toString())
                    }
                    gatewayModel?.gateway == PaymentGateway.MineSec.value() && paymentResponse?.mineSecData != null -> {
                        paymentResponse?.mineSecData?.apply {
                            startMineSecPayment(profileId,
                                acceptances,
                                paymentResponse?.billing?.finalPrice?.toString(),
                                requestData.currency,
                                "",
                                paymentResponseModel.paymentTransactionId?.toString(),
                                paymentResponseModel.internalReferenceId,
                                forcePaymentMethod,
                                cvmSignatureMode,
                                acqTid)
                        }
                    }
                    gatewayModel?.gateway == PaymentGateway.Alipay.value() -> {
                        val alipayData = paymentResponseModel.alipayData
                        if (alipayData != null) {
                            payWithAlipay(alipayData.parameters, paymentResponseModel.internalReferenceId)
                        }else{
                            //just return error if no data
                            Log.wtf("Alipay no alipayData!")
                            dismissLoadingDialog()
                            setPlaceOrderEnabled(true)
                            ToastUtils.showToast(rootView,
                                getString(R.string.api_error_10000, PaymentGateway.Alipay.code.toString()),
                                R.drawable.common_toast_error)

                        }
                    }
                    // MPGS and Amex share one session flow. A saved card's token is added to the
                    // gateway map, as an empty string when the card has no token.
                    gatewayModel?.gateway == PaymentGateway.MPGS.value() || gatewayModel?.gateway == PaymentGateway.Amex.value() -> {
                        val model = paymentParameters
                        paymentResponseModel.mpgsData?.session?.let { session ->
                            loadSdk(session)
                            val gatewayMap = GatewayMap()
                            selectedCard?.let {
                                gatewayMap.addToken(it.gatewayToken ?: "")
                            }
                            creditCardInteractor?.updateSession(gatewayTag, session, gatewayMap, createGatewayCallback(model))
                        } ?: run {
                            Log.wtf("MPGS no mpgs session Data!")
                            dismissLoadingDialog()
                            setPlaceOrderEnabled(true)
                            ToastUtils.showToast(rootView,
                                getString(R.string.api_error_10000, gatewayModel?.gateway.toString()),
                                R.drawable.common_toast_error)
                        }
                    }
                    gatewayModel?.gateway == PaymentGateway.GooglePay.value() -> {
                        val mpgsData = paymentResponseModel.mpgsData
                        val session = mpgsData?.session
                        if (mpgsData != null && session != null) {
                            // The socket and the SDK are set up with the session before the Google
                            // Pay call. Any exception from that call goes to cancelFunction.
                            initSocket()
                            loadSdk(session)
                            val gatewayMap = GatewayMap()
                            try {
                                googlePayHelper.setGooglePayParameter(response.body()?.googlePayParameter)
                                creditCardInteractor.payWithGooglePay(
                                    response.body()?.billing?.finalPrice?.toString(),
                                    norviTixSuperActivity,
                                    this,
                                    gatewayMap,
                                    googlePayHelper,
                                    response.body()?.googlePayParameter,
                                    session.merchantId
                                )

                            } catch (e: Exception) {
                                cancelFunction()
                            }

                        } else {
                            Log.wtf("MPGS no mpgs session Data!")
                            dismissLoadingDialog()
                            setPlaceOrderEnabled(true)
                            ToastUtils.showToast(rootView,
                                getString(R.string.api_error_10000, gatewayModel?.gateway.toString()),
                                R.drawable.common_toast_error)

                        }
                    }
                    gatewayModel?.gateway == PaymentGateway.UnionPayApp.value() -> {
                        startUnionPayApp(paymentResponseModel.unionPayAppData)

                    }
                    else -> {
                        // When there is no gateway model, -100 is shown in the error message.
                        Log.e("Not supported gateway: ${gatewayModel?.gateway}")
                        dismissLoadingDialog()
                        setPlaceOrderEnabled(true)
                        ToastUtils.showToast(rootView,
                            getString(R.string.api_error_10000, (gatewayModel?.gateway
                                ?: -100).toString()), R.drawable.common_toast_error)
                    }
                }

            }
            // For a 499 response the error body is passed on when present. Without one, only the
            // dialog and button are reset.
            response.code() == 499 -> {
                setPlaceOrderEnabled(true)
                dismissLoadingDialog()
                response.errorBody()?.let {
                    handleErrorBody(it)
                }

            }
            response.code() == 417 -> {
                setPlaceOrderEnabled(true)
                dismissLoadingDialog()
                handleExpectationFailed(response.errorBody())
            }
            else -> {
                setPlaceOrderEnabled(true)
                dismissLoadingDialog()
                ToastUtils.showToast(rootView,
                    getString(R.string.voucher_network_error),
                    R.drawable.no_network_toast_icon)

            }
        }
    }
}
