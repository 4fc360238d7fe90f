package com.norvitix.android.ui.activity.payattable

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.norvitix.android.R
import com.norvitix.android.network.models.ORPaymentResponse
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.creditcard.CreditCardModel
import com.norvitix.android.network.models.creditcard.MpgsModel
import com.norvitix.android.ui.activity.emenu.activity.RewardDetailActivity
import com.norvitix.android.ui.activity.emenu.activity.RewardListActivity
import com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsFragment
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class ORPaymentMethodsFragment : PaymentMethodsFragment() {

    private var paymentResponse: ORPaymentResponse? = null

    private var leftBgView: View? = null
    private var rightBgView: View? = null
    private var promoCodeHintView: TextView? = null
    private var promoCodeInfoLayout: View? = null
    private var promoCodeStatusView: TextView? = null
    private var promoCodeTitleView: TextView? = null
    private var expiryDateView: TextView? = null
    private var rewardIconView: ImageView? = null
    private var pointView: TextView? = null

    private val ioContext = Dispatchers.IO + CoroutineName(this.javaClass.name)
    private val jobRef: AtomicReference<Job> = AtomicReference<Job>()
    private var isReady = true
    private var scheduleText: String? = null
    private var keyframeIndex: String? = null
    private var poiModel: PoiModel? = null

    override fun initView() {
        super.initView()

        contentView.setOnClickListener { openRewardList(it) }
        promoCodeInfoLayout = rootView.findViewById(R.id.promo_code_info_layout)
        promoCodeStatusView = rootView.findViewById(R.id.promo_code_status)
        promoCodeTitleView = rootView.findViewById(R.id.promo_code_title)
        leftBgView = rootView.findViewById(R.id.left_bg)
        rightBgView = rootView.findViewById(R.id.right_bg)
        expiryDateView = rootView.findViewById(R.id.expiry_date)
        rewardIconView = rootView.findViewById(R.id.reward_icon)
        leftBgView?.setOnClickListener { onRemovePromoClicked(it) }
        rightBgView?.setOnClickListener { onClearPromoClicked(it) }

        initRewardViews()
        promoCodeHintView = rootView.findViewById(R.id.promocode_hint)
        pointView = rootView.findViewById(R.id.point)

        // Bound to this fragment as lifecycle owner, so card metadata updates reach the filter
        // only while the fragment's lifecycle allows.
        searchEvent?.getViewModel()?.getCreditCardMetaData()?.observe(this, {
            applyCardTypeFilter(it)
        })
    }

    private fun openRewardList(view: View) {
        val intent = Intent(activity, RewardListActivity::class.java)
        val bundle = Bundle()
        gatewayModel?.let { gatewayModel ->
            bundle.putInt("EXTRA_GATEWAY", gatewayModel.gateway)
        }
        // Only the first selected offer is passed; with none selected the coupon extra is left
        // out.
        cardInfo?.offers?.firstOrNull { it.isSelected }?.let {
            bundle.putInt("EXTRA_COUPON_ID", it.offerId)
        }
        // Stored even when null, so the reward list always receives this key.
        bundle.putString("EXTRA_SESSION_ID", checkoutPaymentInfo?.paymentSessionId)
        mpgsModel?.let {
            // A fresh model carries only these four fields plus saveCard. saveCard keeps its
            // default when there is no credit card session.
            val mpgsModelWrapper = MpgsModel()
            mpgsModelWrapper.userCreditCardId = it.userCreditCardId
            mpgsModelWrapper.cardType = it.cardType
            mpgsModelWrapper.bankCode = it.bankCode
            mpgsModelWrapper.sessionId = it.sessionId
            creditCardSession?.let { session ->
                mpgsModelWrapper.saveCard = session.saveCard
            }
            bundle.putParcelable("EXTRA_MPGS_MODEL", mpgsModelWrapper as Parcelable)
        }
        bundle.putInt("EXTRA_TYPE", 4)
        bundle.putString("EXTRA_PROMO_CODE", promoCode)
        intent.putExtras(bundle)
        // The result returns under request code 4003, so the result handler must check that same
        // code.
        startActivityForResult(intent, 4003)
    }

    /**
     * Opens the detail of the currently applied promo offer. Does nothing when no promo code or
     * offer id is set.
     */
    private fun onRemovePromoClicked(view: View) {
        val offerId = checkoutPaymentInfo?.promoCode?.offerId
        openRewardDetail(offerId)
    }

    private fun onClearPromoClicked(view: View) {
        clearPromoCode()
    }

    private fun applyCardTypeFilter(data: CreditCardModel.CreditCardMetaData?) {
        // The filter changes only when the view model flag is exactly true. A null flag or a
        // missing view model leaves it untouched.
        if (searchEvent?.getViewModel()?.getCardTypeFilterEnabled()?.value == true) {
            cardTypeFilter?.let {
                // Without a card type, fall back to the gateway's supported card types
                var supportTypes: IntArray? = null
                if (data?.cardType.isNullOrEmpty())
                    supportTypes = gatewayModel!!.supportCardTypes
                else
                    supportTypes = intArrayOf(data?.cardType?.toInt()!!)

                it.setSupportedCardTypes(supportTypes)
            }
        }
    }

    /**
     * Clears both the fragment copy and the shared view model value so they agree before the view
     * is redrawn.
     */
    private fun clearPromoCode() {
        promoCode = null
        searchEvent?.getViewModel()?.promoCode?.value = null
        updatePromoCodeView()
        setPromoCodeApplied(false)
    }

    private fun openRewardDetail(offerId: Int?) {
        offerId?.let {
            val intent = Intent(activity, RewardDetailActivity::class.java)
            intent.putExtra("offerId", offerId)
            intent.putExtra("regionId", regionId)
            intent.putExtra("isPayment", true)
            startActivity(intent)
        }
    }


    override fun isPaymentReady(): Boolean {
        // Reports not ready when the view model or its value is absent.
        return searchEvent?.getViewModel()?.getPaymentReady()?.value ?: false
    }

    companion object {
        const val EXTRA_PAYMENT_INFO_MODEL = "EXTRA_PAYMENT_INFO_MODEL"
        const val EXTRA_BOOKING_ID = "EXTRA_BOOKING_ID"
        const val EXTRA_PAYMENT_SESSION_ID = "EXTRA_PAYMENT_SESSION_ID"

        fun newInstance(b: Bundle): ORPaymentMethodsFragment {
            return ORPaymentMethodsFragment().apply {
                arguments = b
            }
        }

        const val REQUEST_CODE = 444
        const val EXTRA_ORDER_ID = "EXTRA_ORDER_ID"
        const val EXTRA_ENTER_COUNT = "EXTRA_ENTER_COUNT"
        const val EXTRA_POI_ID = "EXTRA_POI_ID"

    }
}
