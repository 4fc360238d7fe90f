package com.norvitix.android.ui.activity.payattable

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.google.gson.Gson
import com.norvitix.android.R
import com.norvitix.android.network.models.APIControlledModel
import com.norvitix.android.network.models.CheckoutPaymentInfoModel
import com.norvitix.android.network.models.PaymentCardType
import com.norvitix.android.network.models.PaymentGateway
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsFragment
import com.norvitix.android.ui.enums.OrderErrorEnum
import com.belritec.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import unnamed.LinkHandler
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

class ORPaymentMethodsFragment() : PaymentMethodsFragment() {

    companion object {
        const val EXTRA_POI_ID = "EXTRA_POI_ID"
        const val EXTRA_ORDER_ID = "EXTRA_ORDER_ID"
        const val EXTRA_PAYMENT_SESSION_ID = "EXTRA_PAYMENT_SESSION_ID"
        const val EXTRA_ENTER_COUNT = "EXTRA_ENTER_COUNT"
        const val EXTRA_PAYMENT_INFO_MODEL = "EXTRA_PAYMENT_INFO_MODEL"
        const val EXTRA_BOOKING_ID = "EXTRA_BOOKING_ID"

        fun newInstance(bundle: Bundle?): ORPaymentMethodsFragment {
            val fragment = ORPaymentMethodsFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

    private var headerTextView: TextView? = null

    private var descriptionTextView: TextView? = null

    private var extraText: String? = null

    private var footerTextView: TextView? = null

    private val backgroundContext: CoroutineContext = Dispatchers.IO

    private val loadJob: AtomicReference<Job> = AtomicReference()

    // Collects the selected card, rewards, offers and tips, then loads the payment info in the background.
    override fun loadPaymentInfo(refresh: Boolean) {
        // Serialises callers so the job check below and the final loadJob.set happen as one step;
        // two overlapping calls cannot both launch a request.
        synchronized(this) {
            // Without a payment session nothing can be requested, so the activity is closed rather
            // than showing an empty screen.
            val sessionId: String = arguments?.getString(EXTRA_PAYMENT_SESSION_ID) ?: kotlin.run {
                Log.wtf("No payment session ID")
                activity?.finish()
                return
            }

            val runningJob = loadJob.get()
            // A finished job left in loadJob (for example one that ended through the catch block)
            // has isCompleted true and does not block a new load.
            if (runningJob != null && !runningJob.isCompleted) {
                Log.i("Another job is loading")
                return
            }

            // The chosen payment method's gateway wins. Otherwise the card type of mpgsModel picks
            // Amex or UnionPay, and any other card type falls back to MPGS. With neither set,
            // gateway stays null.
            var gateway: Int? = null
            if(selectedPaymentMethod!=null){
                gateway = selectedPaymentMethod?.gateway
            } else if(mpgsModel!=null){
                if(mpgsModel?.cardType == PaymentCardType.AmericanExpress.getId()){
                    gateway = PaymentGateway.Amex.value()
                }else if (mpgsModel?.cardType == PaymentCardType.UnionPay.getId()){
                    gateway = PaymentGateway.UnionPay.value()
                }else{
                    gateway = PaymentGateway.MPGS.value()
                }
            }

            // Takes the first non-null billing code from the reward list, else keeps the previous
            // billingCode. Storing it back lets a later call reuse it when the reward list has
            // none.
            val code: String? = getRewardList()?.value?.billing?.billingDetails?.run{
                 firstOrNull { it.code != null }?.code
            } ?: billingCode


            billingCode = code
            val requestRewardList = getRewardList()?.value?.cashVouchers?.filter {
                it.isSelected
            }
            // The quantity must be copied from selectedQuantity before toRequestModel, or the
            // request carries the old quantity.
            requestRewardList?.forEach {
                it.setQuantity(it.selectedQuantity)
            }
            val rewardList = requestRewardList?.map { it.toRequestModel() }
            val offers = ArrayList<Int>()
            // Offer IDs are sent in this order: extra offers, revisit offers, then at most one
            // card offer with a positive ID. For example extra [3], revisit [7] and card offer 12
            // give [3, 7, 12].
            getRewardList()?.value?.extraOffers?.filter { it.isSelected }?.forEach {
                offers.add(it.offerId)
            }
            getRewardList()?.value?.revisitOffers?.filter { it.isSelected }?.forEach {
                offers.add(it.offerId)
            }
            cardInfo?.offers?.firstOrNull { it.isSelected && it.offerId > 0 }?.let {
                offers.add(it.offerId)
            }
            val offerArray = offers.toIntArray()
            // Every request input is read here on the calling thread, so the background call works
            // on this snapshot even if the selection changes while it runs.
            val percent = paymentViewModel?.getViewModel()?.getSelectedTipsOption()?.value?.percent
            val amount = paymentViewModel?.getViewModel()?.getSelectedTipsOption()?.value?.amount
            val smartCard = paymentViewModel?.getViewModel()?.getSmartCardSelected()?.value

            val walletRegion: String? = cardInfo?.walletRegion
            showLoadingView(View.GONE)
            dismissLoadingDialog()
            paymentViewModel?.getViewModel()?.getLoading()?.value = true
            val newJob = CoroutineScope(Dispatchers.Main).launch {
                paymentViewModel?.getViewModel()?.getLoading()?.value = true
                try {
                    // The network call runs on the IO dispatcher, and the handling that follows
                    // resumes on Main where views are touched.
                    val response: Response<CheckoutPaymentInfoModel>? = withContext(backgroundContext) {
                        requestPaymentInfo(sessionId, gateway, rewardList, offerArray, percent, amount, smartCard, walletRegion)
                    }
                    if (response != null) {
                        if (response.isSuccessful) {
                            // Clears the submitting and retrying flags only after a successful
                            // response.
                            isPaymentSubmitting = false
                            isPaymentRetrying = false
                            showLoadingView(View.GONE)
                            dismissLoadingDialog()
                            paymentViewModel?.getViewModel()?.getLoading()?.value = false
                            paymentInfo = response.body()
                            updatePaymentInfoViews()
                            // Payment options are rebuilt only when the response carries billing.
                            paymentInfo?.billing?.run {
                                setupPaymentOptions(totalPrice, finalPrice, paymentInfo?.gateway, paymentInfo?.availableOffers)
                            }
                        } else {

                            showLoadingView(View.GONE)
                            dismissLoadingDialog()
                            paymentViewModel?.getViewModel()?.getLoading()?.value = false
                            // The card-info error takes precedence over every status-code branch
                            // below. Both dialog buttons retry the same way.
                            if (shouldShowCardInfoError()) {
                                showSingleConfirmButtonDialog(
                                        getString(R.string.credit_card_cannot_get_info),
                                        getString(R.string.retry_upload),
                                        { v ->
                                            showLoadingDialog(false)
                                            refreshPaymentMethods()
                                        },
                                        { v ->
                                            showLoadingDialog(false)
                                            refreshPaymentMethods()
                                        },
                                        true)
                            } else {
                                if (response.code() == 417) {
                                    // This parse is not wrapped in runCatching, so a malformed
                                    // body falls into the catch block and shows a connection
                                    // error.
                                    val errorModel = Gson().fromJson(response.errorBody()?.charStream(), CheckoutPaymentInfoModel::class.java)
                                    handleCheckoutError(errorModel, response.code())
                                } else if (response.code() == 499) {
                                    // For 499 the actions are tried in order: open the URL, show
                                    // the message as a dialog or toast by reasonCode, then a
                                    // generic prompt. isDisplayDialog records whether anything was
                                    // shown.
                                    var isDisplayDialog = false
                                    var checkoutPaymentInfoModel: CheckoutPaymentInfoModel? = null
                                    response.errorBody()?.charStream()?.let {
                                        checkoutPaymentInfoModel = kotlin.runCatching { Gson().fromJson(it, CheckoutPaymentInfoModel::class.java) }.getOrNull()
                                        checkoutPaymentInfoModel?.let {
                                            if (it.additionalInfo?.url != null) {
                                                activity?.let {
                                                    LinkHandler.openUrl(it, checkoutPaymentInfoModel?.additionalInfo?.url)
                                                    isDisplayDialog = true
                                                }
                                            } else if (it.message != null) {
                                                when (it.reasonCode) {
                                                    APIControlledModel.REASON_CODE_ERROR_TYPE_DIALOG_MESSAGE -> {
                                                        norviTixSuperActivity?.let {
                                                            isDisplayDialog = true
                                                            it.showPromptDialog(-1, null, checkoutPaymentInfoModel?.message, null, null, { v ->
                                                                refreshPaymentMethods()
                                                            }, null, null, false)
                                                        }
                                                    }
                                                    APIControlledModel.REASON_CODE_ERROR_TYPE_TOAST -> {
                                                        context?.let {
                                                            isDisplayDialog = true
                                                            Toast.makeText(it, checkoutPaymentInfoModel?.message, Toast.LENGTH_LONG).show()
                                                        }
                                                    }
                                                }
                                            } else {
                                                norviTixSuperActivity?.let {
                                                    isDisplayDialog = true
                                                    it.showPromptDialog(-1, null, getString(R.string.empty_network_unavailable_message), null, null, { v ->
                                                        refreshPaymentMethods()
                                                    }, null, null, false)
                                                }
                                            }
                                        }
                                    }
                                    // Covers an unparseable body, an unknown reasonCode, or a
                                    // missing activity or context, so a 499 always gets a retry
                                    // prompt when norviTixSuperActivity exists.
                                    if (!isDisplayDialog) {
                                        norviTixSuperActivity?.showPromptDialog(-1, null, getString(R.string.empty_network_unavailable_message), null, null, { v ->
                                            refreshPaymentMethods()
                                        }, null, null, false)
                                    }

                                } else if (gatewayModel != null) {
                                    response.body()?.let {
                                        // Reason codes not listed here produce no message.
                                        when (it.reasonCode) {
                                            OrderErrorEnum.DiningOrderErrorPaymentOfferInvalid.value() -> {
                                                onPaymentOfferInvalid()
                                            }
                                            OrderErrorEnum.DiningOrderErrorPaymentOfferQuotafilled.value() -> {
                                                onPaymentOfferQuotaFilled()
                                            }
                                            OrderErrorEnum.DiningOrderErrorPaymentOfferQuotaUsed.value() -> {
                                                onPaymentOfferQuotaUsed()
                                            }
                                            OrderErrorEnum.DiningOrderErrorPaymentMpgsSessionExpired.value() -> {
                                                onPaymentSessionExpired(it.reasonCode)
                                            }
                                        }
                                    }
                                } else {
                                    showConnectionError(response.code()) {
                                        refreshPaymentMethods()
                                    }
                                }
                            }
                        }
                    } else {
                        Log.e("No Payment response")
                        (activity as? NorviTixSuperActivity)?.showConnectionError(-1) {
                            loadPaymentInfo(false)
                        }
                        showLoadingView(View.GONE)
                        dismissLoadingDialog()
                        paymentViewModel?.getViewModel()?.getLoading()?.value = false
                    }
                } catch (e: Exception) {
                    Log.e("Error on load payment info", e)
                    showLoadingView(View.GONE)
                    dismissLoadingDialog()
                    paymentViewModel?.getViewModel()?.getLoading()?.value = false
                    (activity as? NorviTixSuperActivity)?.showConnectionError(-1) {
                        loadPaymentInfo(false)
                    }
                }
                // Reached only when the try or catch finishes normally. If it is skipped, the
                // completed-job check above still allows the next load.
                loadJob.set(null)
            }
            // Runs after launch returns. From the main thread the Main dispatcher has not run the
            // body yet, so this set comes before the set(null) inside it.
            loadJob.set(newJob)
        }
    }


}
