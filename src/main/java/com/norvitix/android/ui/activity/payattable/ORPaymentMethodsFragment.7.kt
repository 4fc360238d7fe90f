package com.norvitix.android.ui.activity.payattable

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.facebook.widget.text.span.BetterImageSpan
import com.norvitix.android.R
import com.norvitix.android.network.models.CheckoutPaymentInfoModel
import com.norvitix.android.network.models.GatewayModel
import com.norvitix.android.network.models.ORPaymentResponse
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.TakeAwayCheckOutModel
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsFragment
import com.norvitix.android.ui.activity.emenu.fragment.S2OTakeAwayFragment
import com.belritec.util.Log
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.isPoiUUID

class ORPaymentMethodsFragment : PaymentMethodsFragment() {
    private var tvAmlHint: TextView? = null
    private var containerPayAt: View? = null
    private var tvPaymentTitle: TextView? = null
    private var poiModel: PoiModel? = null
    private val paymentVerifyDelayTime: Long = 500
    private var paymentResponse: ORPaymentResponse? = null
    private var tvPayAt: TextView? = null
    /**
     * Holds the in-flight cancel job; null means none is pending.
     */
    private val newRequestTransactionJob: AtomicReference<Job?> = AtomicReference()

    companion object {
        const val ARG_ORDER_ID: String = "EXTRA_ORDER_ID"
        const val ARG_ENTER_COUNT = "EXTRA_ENTER_COUNT"
        const val ARG_PAYMENT_INFO_MODEL = "EXTRA_PAYMENT_INFO_MODEL"

        const val ARG_PAYMENT_SESSION_ID = "EXTRA_PAYMENT_SESSION_ID"
        const val ARG_BOOKING_ID = "EXTRA_BOOKING_ID"

        fun newInstance(args: Bundle?): ORPaymentMethodsFragment {
            val fragment = ORPaymentMethodsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultHandler != null) {
            if (resultHandler!!.onActivityResult(requestCode, resultCode, data)) {
                return
            }
        }
        if (searchEvent?.viewModel
                        ?.unionPayInProgress()?.value == true) {
            // a union pay flow is running: the result belongs to it
            onUnionPayResult(data)
        } else if(requestCode == 1 && resultCode == Activity.RESULT_OK) {
            activity?.let {
                it.setResult(Activity.RESULT_OK, data)
                it.finish()
            }
        } else if (requestCode == 4003) {
            // Only RESULT_OK is handled for 4003; any other result code leaves the current state
            // untouched.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // A promo code inside the returned payment info takes precedence over the
                    // plain "EXTRA_PROMO_CODE" string extra.
                    promoCode = data?.extras?.getParcelable<CheckoutPaymentInfoModel>(
                        ARG_PAYMENT_INFO_MODEL)?.billing?.promoCode?.code
                        ?: data?.extras?.getString("EXTRA_PROMO_CODE")
                    data?.extras?.getParcelable<CheckoutPaymentInfoModel>(
                        ARG_PAYMENT_INFO_MODEL)?.let { paymentInfo ->
                        shouldReturnToUseFoodPandaBallancePayment = false
                        shouldReturnToUseFoodPandaBooking = false
                        this.checkoutPaymentInfoModel = paymentInfo
                        applyPaymentInfo()
                        checkoutPaymentInfoModel?.billing?.let { billing ->
                            updateUI(
                                billing.totalPrice,
                                billing.finalPrice,
                                checkoutPaymentInfoModel?.gateway,
                                checkoutPaymentInfoModel?.availableOffers
                            )
                        }
                    } ?: let{
                        // no usable payment info returned: reload the payment methods
                        showLoadingDialog(false)
                        refreshPaymentMethods()
                    }
                }
            }
        } else if (requestCode == 444) {
            // The result is passed on to the activity without finishing it.
            activity?.setResult(resultCode, data)
        } else {
            // Unmatched codes reach here, including request 1 with a non-OK result.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun updateUI(
        totalChargeAmount: Double,
        finalPrice: Double,
        gateways: List<GatewayModel>?,
        availableOffers: List<TakeAwayCheckOutModel.BillingModel.OfferModel>?
    ) {
        // The base UI is set up first; the points hint is then laid over it, and skipped when the
        // fragment has no context.
        super.updateUI(totalChargeAmount, finalPrice, gateways, availableOffers)
        context?.let { setupPoiUI(it) }
    }

    private fun setupPoiUI(context: Context) {
        // Hidden first so that a hint from an earlier update does not stay visible when the
        // conditions below no longer hold.
        tvPayAt?.visibility = View.GONE
        checkoutPaymentInfoModel?.pointInfo?.let { pointInfo ->
            checkoutPaymentInfoModel?.billing?.let { billingModel ->
                if (billingModel.finalPrice >= pointInfo.baseAmountForPointMiles) {
                    val pointhHintString: SpannableStringBuilder? =
                        if (ProfileStore.getAmlMembershipNo() > 0) {
                            if (pointInfo.baseAsiaMilesPoint > 0) {
                                val placeholder = "{mile icon}"
                                val text =
                                    getString(R.string.takeaway_payment_aml, placeholder)
                                SpannableStringBuilder("@$text").let { spannable ->
                                    // the leading "@" is replaced by the condition icon
                                    val drawable = ContextCompat.getDrawable(context, R.drawable.condition_aml_pts_54_x_54)
                                    val iconInset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
                                    val iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
                                    val insetDrawable = InsetDrawable(drawable, 0, 0, iconInset, 0)
                                    // The bounds add the inset to the width; at a density of 2.0
                                    // that gives 8 + 32 = 40 px wide and 32 px high.
                                    insetDrawable.setBounds(0, 0, iconInset + iconSize, iconSize)
                                    // The span covers only index 0, the "@" prefix.
                                    spannable.setSpan(BetterImageSpan(insetDrawable, 2), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                    S2OTakeAwayFragment.appendImageSpan(
                                        ContextCompat.getDrawable(context, R.drawable.currency_aml_s),
                                        spannable,
                                        placeholder,
                                        pointInfo.baseAsiaMilesPoint,
                                        15f
                                    )
                                }
                            }else{
                                null
                            }
                        } else {
                            if (pointInfo.basePoint > 0) {
                                val placeholder = "{point icon}"
                                val text =
                                    getString(R.string.takeaway_payment_aml, placeholder)
                                SpannableStringBuilder("@$text").let { spannable ->
                                    // the leading "@" is replaced by the condition icon
                                    val drawable = ContextCompat.getDrawable(context, R.drawable.condition_aml_pts_54_x_54)
                                    val iconInset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
                                    val iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
                                    val insetDrawable = InsetDrawable(drawable, 0, 0, iconInset, 0)
                                    insetDrawable.setBounds(0, 0, iconInset + iconSize, iconSize)
                                    spannable.setSpan(BetterImageSpan(insetDrawable, 2), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                    S2OTakeAwayFragment.appendImageSpan(
                                        ContextCompat.getDrawable(context, R.drawable.currency_or_s),
                                        spannable,
                                        placeholder,
                                        pointInfo.basePoint,
                                        15f
                                    )
                                }
                            } else {
                                null
                            }
                        }
                    // A null hint leaves the view hidden.
                    pointhHintString?.let {
                        tvPayAt?.apply {
                            visibility = View.VISIBLE
                            text = it
                        }
                    }
                }
            }
        }
    }

    override fun cancelTransaction() {
        // cancel the current transaction unless a previous request is still running
        if (newRequestTransactionJob.get()?.isCompleted != false) {
            paymentResponse?.paymentTransactionId?.toString()?.let { transactionId ->
                val task = CoroutineScope(Dispatchers.Main).launch {
                    showLoadingDialog(false)
                    try {
                        withContext(getPaymentContext()) {
                            CancelTransactionRunner(this@ORPaymentMethodsFragment, transactionId)
                        }
                    } catch (ex: Exception) {
                        Log.e("Error on load payment info", ex)
                    }
                    dismissLoadingDialog()
                    newRequestTransactionJob.set(null)
                }
                // The coroutine is dispatched on Dispatchers.Main rather than run immediately, so
                // when this runs on the main thread the job is stored here before its own final
                // set(null) clears the slot.
                newRequestTransactionJob.set(task)
            }

        } else {
            Log.i("Another job is loading")
            return
        }
        // This follow-up is scheduled on its own after a fixed 500 ms and does not wait for the
        // cancel job above to finish.
        val isPoiUUID = paymentResponse?.paymentTransactionId?.toString().isPoiUUID()
        if (isPoiUUID) {
            Handler(Looper.getMainLooper()).postDelayed({
                requireActivity().finish()
            }, paymentVerifyDelayTime)
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                requiredPaymentVerify(paymentResponse?.paymentTransactionId?.toString())
            }, paymentVerifyDelayTime)
        }
    }

    override fun setupOtherPaymentButton() {
        otherPaymentTextView.setBackgroundResource(buttonBackgroundRes())
    }

    override fun aliPaySuccess(bookingId: Boolean) {
        Log.d("onThirdPartyPaymentConfirm -> aliPayPaidSuccess")
        aliPayPaidSuccess()
    }

    /**
     * This and unclickable both go through cancelTransaction, so they are subject to its
     * single-job guard.
     */
    override fun zeroPaymentTransactionId() {
        Log.d("onThirdPartyPaymentCancel -> cancelTransaction")
        cancelTransaction()
    }

    override fun unclickable() {
        cancelTransaction()
    }

    override fun onEventBottomBarPaymentMethodAction() {
        val bookingId = pendingTransaction?.bookingId
        val transactionId = pendingTransaction?.transactionId
        // Nothing is submitted unless both the booking id and the transaction id are present.
        if (bookingId != null && transactionId != null) {
            submitTransactionID(bookingId, transactionId)
        }
    }
}
