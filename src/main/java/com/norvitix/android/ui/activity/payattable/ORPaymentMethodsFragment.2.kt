package com.norvitix.android.ui.activity.payattable

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.norvitix.android.R
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.RewardListRewardResponse
import com.norvitix.android.network.services.module.PaymentPreviewManager
import com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsFragment
import com.belritec.util.Log
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import unnamed.Agreements
import unnamed.DateUtils

class ORPaymentMethodsFragment : PaymentMethodsFragment() {
    /**
     * Plain Job used as a parent context; onDestroy cancels its children while the Job itself
     * stays active.
     */
    private val fragmentContext: CoroutineContext = Job()

    companion object {
        const val PAYMENT_SESSION_ID_EXTRA = "EXTRA_PAYMENT_SESSION_ID"
        const val BOOKING_ID_EXTRA = "EXTRA_BOOKING_ID"
        const val ORDER_ID_EXTRA = "EXTRA_ORDER_ID"
        const val ENTER_COUNT_EXTRA = "EXTRA_ENTER_COUNT"

        fun newInstance(args: Bundle): ORPaymentMethodsFragment {
            return ORPaymentMethodsFragment().apply {
                arguments = args
            }
        }
    }

    private var poiModel: PoiModel? = null
    private var date: String? = null
    private var rewardRightBackground: View? = null
    private var rewardDetailText: TextView? = null
    private var rewardLeftBackground: View? = null
    private var rewardHeaderText: TextView? = null
    private var rewardIconView: ImageView? = null
    private var rewardTitleText: TextView? = null
    private var rewardBannerView: View? = null

    override fun loadData() {
        super.loadData()

        arguments?.let { arguments ->
            poiModel = arguments.getParcelable("poiModel")
            date = arguments.getString("date")
        }

        bindPoi(poiModel)
        showLoadingDialog(false)

        // getInt returns 0 for a missing key, so an absent enter count counts as a first entry;
        // null arguments compare unequal to 0 and count as a repeat entry.
        if (arguments?.getInt(ENTER_COUNT_EXTRA) == 0) {
            isFirstEntry = true
            emptyText = "v5_ORPay_Payment_Android"
        } else {
            isFirstEntry = false
            emptyText = "v5_ORPay_Payment_Android"
        }
        // Checked after the entry branch so source 201 always overrides the empty text set there.
        if (createSource == 201) {
            // ORAIA
            emptyText = "v5_ORAIA_Payment_Android"
        }

        extraInfo = "v5_ORPay_Loyaltyburn_Android"
        loadPayment(true)
    }

    override fun refreshPaymentMethods() {
        loadPayment(true)
    }

    override fun onResume() {
        super.onResume()
        if (bookingTime != null) {
            bookingTime?.refresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        fragmentContext.cancelChildren()
    }

    override fun loadPayment(forced: Boolean) {
        val context = context
        val ids = flip

        var selectedRewardOffer : MutableList<RewardListRewardResponse.RewardModelRequestModel> = mutableListOf()
        // Stays an empty list when there are no rewards or no voucher is selected.
        rewardsLiveData()?.value?.cashVouchers?.filter { it.isSelected }?.let { selectedRewards ->
            selectedRewardOffer = selectedRewards.map {
                it.toRequestModel()
            }.toMutableList()
        }

        val offerIds = mutableListOf<Int>()

        rewardsLiveData()?.value?.extraOffers?.forEach {
            if (it.isSelected) {
                offerIds.add(it.offerId)
            }
        }

        rewardsLiveData()?.value?.revisitOffers?.forEach {
            if (it.isSelected) {
                offerIds.add(it.offerId)
            }
        }

        // Only the first selected card offer with a positive id is sent, so at most one card offer
        // joins the list.
        cardInfo?.offers?.firstOrNull { it.isSelected && it.offerId > 0 }?.let {
            offerIds.add(it.offerId)
        }

        val offerList = offerIds.toIntArray()

        // Both spend bounds come from the same minSpend value: its percent and its amount.
        val minSpend = this.paymentViewModel?.paymentMethodsViewModel?.minSpend?.value?.percent
        val maxSpend = this.paymentViewModel?.paymentMethodsViewModel?.minSpend?.value?.amount
        val hasUserInputSpend = this.paymentViewModel?.paymentMethodsViewModel?.paymentFlag?.value
        val agreements = Agreements.getAcceptedList()
        // Falls back to 0 when there are no arguments.
        val poiId = arguments?.getInt("EXTRA_POI_ID") ?: 0

        // Without a session id no preview can be requested, so the screen is closed and the method
        // returns before any state changes.
        val paymentSessionId = arguments?.getString(PAYMENT_SESSION_ID_EXTRA) ?: run {
            Log.wtf("No payment session ID")
            activity?.finish()
            return
        }

        // Keep the previous promo code when none of the listed ones is selected
        selectedPromoCode = rewardsLiveData()?.value?.promoCodes?.firstOrNull { it.isSelected }?.promoCode ?: selectedPromoCode

        val bookingId = paymentViewModel?.paymentMethodsViewModel?.bookingId?.value

        // The promo code above is already updated even if this return skips the request.
        if (context == null) return

        showLoadingView(View.GONE)
        dismissLoadingDialog()

        // Set before the request; both callbacks reset it to false so the loading state cannot
        // stay on.
        this.paymentViewModel?.paymentMethodsViewModel?.loadingState?.value = true
        PaymentPreviewManager.getORPayPaymentPreview(
                context, poiId, paymentSessionId, ids,
                selectedPromoCode,
                selectedRewardOffer, offerList, forced, agreements,
                null, null,
                minSpend, maxSpend, hasUserInputSpend,
                redeemableLoyaltyPoints,
                bookingId,
                null,
                "PaymentMethodsFragment", object: IResponseHandler<RewardListRewardResponse> {
            override fun onSuccess(code: Int, subCode: Int, responseBody: ByteArray?, response: RewardListRewardResponse) {
                onPaymentResponse(response)
                showLoadingView(View.GONE)
                this@ORPaymentMethodsFragment.dismissLoadingDialog()

                this@ORPaymentMethodsFragment.paymentViewModel?.paymentMethodsViewModel?.loadingState?.value = false
            }

            override fun onFailure(code: Int, subCode: Int, error: Exception?, response: RewardListRewardResponse) {
                showLoadingView(View.GONE)
                this@ORPaymentMethodsFragment.dismissLoadingDialog()

                this@ORPaymentMethodsFragment.paymentViewModel?.paymentMethodsViewModel?.loadingState?.value = false
                // The retry repeats the request with the same forced flag.
                showConnectionError(code) { loadPayment(forced) }
            }

        })
    }

    private fun updateRewardsBanner() {
        if (checkoutPaymentInfo?.promoCode != null) {
            // Only a reward that applies but has no promo code in the billing is shown as unusable
            val isSupportedChannel = checkoutPaymentInfo?.isRewardsAvailable != true || checkoutPaymentInfo?.billing?.promoCode != null
            val textColor = R.color.dgy
            // Without a context nothing in the banner is updated, not even the texts.
            val ctx = context ?: return
            val requestBuilder = Glide.with(ctx)
                    .load(checkoutPaymentInfo?.promoCode?.doorPhoto?.urls?.icon)
                    .placeholder(R.drawable.img_bookmarked_placeholder)
                    .transform(CenterCrop())
            // A missing icon view also skips the backgrounds and texts below.
            val iconView = rewardIconView ?: return
            requestBuilder.into(iconView)
            if(isSupportedChannel)
            {
                rewardLeftBackground?.setBackgroundResource(R.drawable.bg_rewards_g_l)
                rewardRightBackground?.setBackgroundResource(R.drawable.bg_rewards_g_r)
            }
            else
            {
                rewardLeftBackground?.setBackgroundResource(R.drawable.bg_rewards_gy_l)
                rewardRightBackground?.setBackgroundResource(R.drawable.bg_rewards_gy_r)
            }

            rewardDetailText?.text = buildString {
                // The quota tag is followed by a separator, so it reads "tag | expiry"; with no
                // expiry the text ends in " | ".
                checkoutPaymentInfo?.promoCode?.quotaTag?.takeIf{ it.isNotEmpty()}?.let{ quotaTag ->
                    append(quotaTag)
                    append(" | ")
                }

                checkoutPaymentInfo?.promoCode?.expiryDate
                        ?.takeIf { it.isNotEmpty() }
                        ?.let {expDate ->
                            append(resources.getString(R.string.my_booking_points_history_expiry,
                                    DateUtils.formatDate(context, expDate, "yyyy-MM-dd'T'HH:mm:ss")))
                        }
            }
            // Available rewards with a billing promo code show as used, those without it show the
            // wrong-channel message, and otherwise the promo code's own header is shown.
            rewardHeaderText?.text = if (checkoutPaymentInfo?.isRewardsAvailable == true && checkoutPaymentInfo?.billing?.promoCode != null) {
                getString(R.string.promocode_reward_detail_used)
            } else if (checkoutPaymentInfo?.isRewardsAvailable == true && checkoutPaymentInfo?.billing?.promoCode == null) {
                getString(R.string.promocode_error_msg_wrongchannel)
            } else {
                checkoutPaymentInfo?.promoCode?.header
            }
            rewardTitleText?.text = checkoutPaymentInfo?.promoCode?.title
            context?.let { colorContext ->
                rewardHeaderText?.setTextColor(ContextCompat.getColor(colorContext, if (isSupportedChannel)R.color.bgy else R.color.dgy))
                rewardTitleText?.setTextColor(ContextCompat.getColor(colorContext, if (isSupportedChannel)R.color.bgy else textColor))
            }

        }
    }
}
