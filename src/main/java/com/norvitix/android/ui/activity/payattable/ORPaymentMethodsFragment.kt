/*
 * Drives the payment step of an order checkout on top of PaymentMethodsFragment. loadData reads
 * the fragment arguments and asks for a payment preview. loadPaymentInfo fetches checkout info for
 * the chosen gateway and redraws the reward banner, price and points hint. placeOrder creates a
 * transaction, and handleResponse sends it to a single gateway flow: web page, WeChat, MineSec,
 * Alipay, MPGS or Amex card, Google Pay or the UnionPay app. Results come back through gateway
 * callbacks or onActivityResult and end in finishWithOrderId or buildBookingJson, which set the
 * host activity's result and close it, or in cancelTransaction. loadPaymentInfo, placeOrder and
 * cancelTransaction each keep their running Job in an AtomicReference and skip a new call while
 * that job is unfinished.
 */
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
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.RewardListRewardResponse
import com.norvitix.android.network.services.module.PaymentPreviewManager
import com.belritec.util.Log
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancelChildren
import unnamed.DateTextFormatter
import android.widget.Toast
import com.google.gson.Gson
import com.norvitix.android.network.models.APIControlledModel
import com.norvitix.android.network.models.CheckoutPaymentInfoModel
import com.norvitix.android.network.models.PaymentCardType
import com.norvitix.android.network.models.PaymentGateway
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.enums.OrderErrorEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import unnamed.UrlOpener
import com.norvitix.android.network.models.PaymentParameters
import com.norvitix.android.network.models.creditcard.CreditCard3dsInitModel
import com.norvitix.android.network.models.creditcard.CreditCard3dsModel
import com.norvitix.android.network.models.creditcard.CreditCardSessionModel
import com.norvitix.android.ui.activity.member.payment.CreditCardGatewayInteractor
import com.norvitix.android.ui.enums.BookingPaymentErrorEnum
import android.net.Uri
import com.sylatix.gateway.android.sdk.GatewayMap
import com.sylatix.gateway.android.sdk.addToken
import unnamed.InAppWebPayment
import unnamed.SnackbarBuilder
import unnamed.ToastUtils
import android.app.Activity
import com.norvitix.android.network.models.UnionPayAppData
import com.norvitix.android.ui.activity.base.ChooseOperationDialogFragment
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment
import com.norvitix.android.ui.activity.base.SingleButtonConfirmDialogFragment
import com.norvitix.android.ui.activity.profile.payment.PaymentDetailActivity
import okhttp3.ResponseBody
import unnamed.AlipayPayer
import unnamed.PaymentCodeChecker
import unnamed.UnionPayHandler
import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.TypedValue
import com.facebook.widget.text.span.BetterImageSpan
import com.norvitix.android.network.models.GatewayModel
import com.norvitix.android.network.models.TakeAwayCheckOutModel
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.emenu.fragment.S2OTakeAwayFragment
import unnamed.isPoiUUID
import android.text.TextUtils
import android.util.Pair
import androidx.lifecycle.ViewModelProvider
import com.google.common.primitives.Ints
import com.norvitix.android.network.services.module.LoyaltyPreviewManager
import com.norvitix.android.ui.activity.emenu.fragment.LoyaltyRedeemLayerViewModel
import com.norvitix.android.ui.enums.GAActionGroupEnum
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ThirdPartyPaymentHelper

/**
 * Many members used here are not declared in this class: rootView, contentView, payButton,
 * gatewayModel, mpgsModel, cardInfo, checkoutInfo, checkoutPaymentInfo, creditCardSession,
 * promoCode, regionId, createSource, getPreviewLiveData, showConnectionError and paymentViewModel.
 * The overrides plug into that inherited state and its loading and payment steps, so a change to
 * those shared fields affects several methods here at once.
 */
class ORPaymentMethodsFragment : PaymentMethodsFragment() {

    /**
     * Set only by handleResponse after a successful transaction response. The card session
     * callback, buildBookingJson and cancelTransaction later read its paymentTransactionId, so
     * those paths see null until placeOrder has succeeded.
     */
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

    /**
     * This IO dispatcher is named after this class for coroutine debugging, and only
     * cancelTransaction runs its request on it.
     */
    private val ioContext = Dispatchers.IO + CoroutineName(this.javaClass.name)
    private val jobRef: AtomicReference<Job> = AtomicReference<Job>()
    private var isReady = true
    private var scheduleText: String? = null
    private var keyframeIndex: String? = null
    /**
     * Filled from the "poiModel" argument in loadData and passed straight to bindPoiModel. It is
     * null when the bundle has no such entry.
     */
    private var poiModel: PoiModel? = null

    /**
     * Looks up the promo and reward views after the superclass has set up rootView.
     * initRewardViews must come after the lookups above it, because it copies these references
     * into the reward banner fields. If the order is swapped, the banner fields stay null and
     * updateRewardsBanner silently draws nothing.
     */
    override fun initView() {
        super.initView()

        // Tapping the content area opens the reward list, whose result comes back as request 4003.
        contentView.setOnClickListener { openRewardList(it) }
        promoCodeInfoLayout = rootView.findViewById(R.id.promo_code_info_layout)
        promoCodeStatusView = rootView.findViewById(R.id.promo_code_status)
        promoCodeTitleView = rootView.findViewById(R.id.promo_code_title)
        leftBgView = rootView.findViewById(R.id.left_bg)
        rightBgView = rootView.findViewById(R.id.right_bg)
        expiryDateView = rootView.findViewById(R.id.expiry_date)
        rewardIconView = rootView.findViewById(R.id.reward_icon)
        // The left part of the banner opens the applied promo's reward detail, and the right part
        // clears the promo code.
        leftBgView?.setOnClickListener { onRemovePromoClicked(it) }
        rightBgView?.setOnClickListener { onClearPromoClicked(it) }

        initRewardViews()
        promoCodeHintView = rootView.findViewById(R.id.promocode_hint)
        pointView = rootView.findViewById(R.id.point)

        // Every new card metadata value re-runs the card type filter. Observing with this fragment
        // as the LifecycleOwner stops delivery once the fragment is destroyed.
        paymentViewModel?.getViewModel()?.creditCardMetaData?.observe(this, {
            applyCardTypeFilter(it)
        })
    }

    // The reward banner (updateRewardsBanner) is drawn on the promo code row found in initView.
    private fun initRewardViews() {
        rewardBannerView = promoCodeInfoLayout
        rewardLeftBackground = leftBgView
        rewardRightBackground = rightBgView
        rewardHeaderText = promoCodeStatusView
        rewardTitleText = promoCodeTitleView
        rewardDetailText = expiryDateView
    }

    // The loaded payment info is what the reward banner reads (checkoutPaymentInfo).
    private fun updatePaymentInfoViews() {
        checkoutPaymentInfo = checkoutInfo
        updateRewardsBanner()
    }

    // A payment info returned by the promo code page replaces the loaded one on the views.
    private fun applyPaymentInfo() = updatePaymentInfoViews()

    /**
     * Builds the reward list extras from the current state. It adds the gateway code, the first
     * selected card offer, the payment session id, a fixed EXTRA_TYPE of 4 and the current promo
     * code. Gateway and coupon are only added when present. The session id and promo code may be
     * null.
     */
    private fun openRewardList(view: View) {
        val intent = Intent(activity, RewardListActivity::class.java)
        val bundle = Bundle()
        gatewayModel?.let { gatewayModel ->
            bundle.putInt("EXTRA_GATEWAY", gatewayModel.gateway)
        }
        cardInfo?.offers?.firstOrNull { it.isSelected }?.let {
            bundle.putInt("EXTRA_COUPON_ID", it.offerId)
        }
        bundle.putString("EXTRA_SESSION_ID", checkoutPaymentInfo?.paymentSessionId)
        // Only userCreditCardId, cardType, bankCode and sessionId are copied into a fresh
        // MpgsModel. saveCard comes from the live card session instead. Any other field of
        // mpgsModel is not passed to the reward list.
        mpgsModel?.let {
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
        // 4003 is the request code onActivityResult checks in order to apply the payment info
        // returned by the reward list.
        startActivityForResult(intent, 4003)
    }

    /**
     * Opens the reward detail for the promo offer in checkoutPaymentInfo. When there is no promo
     * or offer id, openRewardDetail receives null and opens nothing.
     */
    private fun onRemovePromoClicked(view: View) {
        val offerId = checkoutPaymentInfo?.promoCode?.offerId
        openRewardDetail(offerId)
    }

    private fun onClearPromoClicked(view: View) {
        clearPromoCode()
    }

    /**
     * Runs only when the view model has card type filtering switched on and a cardTypeFilter
     * exists. A metadata card type such as "3" narrows the filter to intArrayOf(3). The empty case
     * needs gatewayModel to be non-null because of the !!. A cardType that is not a number makes
     * toInt throw.
     */
    private fun applyCardTypeFilter(data: CreditCardModel.CreditCardMetaData?) {
        if (paymentViewModel?.getViewModel()?.cardTypeFilterEnabled?.value == true) {
            cardTypeFilter?.let {
                // Without a card type, fall back to the gateway's supported card types
                var supportTypes: IntArray? = null
                if (data?.cardType.isNullOrEmpty())
                    supportTypes = gatewayModel!!.supportCardTypes
                else
                    supportTypes = intArrayOf(data?.cardType?.toInt()!!)

                it.applyCardTypes(supportTypes)
            }
        }
    }

    /**
     * Clears the code both in this fragment and in the view model, then redraws the banner. It
     * reports promoCodeApplied false last, so observers of that flag see the already cleared code.
     */
    private fun clearPromoCode() {
        promoCode = null
        paymentViewModel?.getViewModel()?.promoCode?.value = null
        updateRewardsBanner()
        paymentViewModel?.viewModel?.promoCodeApplied?.value = false
    }

    /**
     * Starts the reward detail page in payment mode for the current region. A null offerId starts
     * nothing.
     */
    private fun openRewardDetail(offerId: Int?) {
        offerId?.let {
            val intent = Intent(activity, RewardDetailActivity::class.java)
            intent.putExtra("offerId", offerId)
            intent.putExtra("regionId", regionId)
            intent.putExtra("isPayment", true)
            startActivity(intent)
        }
    }


    /**
     * Returns false when the view model, its paymentReady LiveData or that LiveData's value is
     * missing.
     */
    fun isPaymentReady(): Boolean {
        return paymentViewModel?.getViewModel()?.paymentReady?.value ?: false
    }

    /**
     * Holds argument keys and request codes shared with callers. Several names hold the same
     * string: EXTRA_BOOKING_ID, BOOKING_ID_EXTRA and ARG_BOOKING_ID are all "EXTRA_BOOKING_ID".
     * REQUEST_CODE, REQUEST_CODE_PAYMENT and REQUEST_CODE_PAYMENT_DETAIL are all 444. Either name
     * reads and writes the same bundle entry or request code.
     */
    companion object {
        const val EXTRA_PAYMENT_INFO_MODEL = "EXTRA_PAYMENT_INFO_MODEL"
        const val EXTRA_BOOKING_ID = "EXTRA_BOOKING_ID"
        const val EXTRA_PAYMENT_SESSION_ID = "EXTRA_PAYMENT_SESSION_ID"

        /**
         * The bundle becomes the fragment's arguments unchanged. From it loadData reads
         * "poiModel", "date" and EXTRA_ENTER_COUNT. The preview, payment info and order requests
         * read EXTRA_PAYMENT_SESSION_ID and EXTRA_POI_ID.
         */
        fun newInstance(b: Bundle): ORPaymentMethodsFragment {
            return ORPaymentMethodsFragment().apply {
                arguments = b
            }
        }

        const val REQUEST_CODE = 444
        const val EXTRA_ORDER_ID = "EXTRA_ORDER_ID"
        const val EXTRA_ENTER_COUNT = "EXTRA_ENTER_COUNT"
        const val EXTRA_POI_ID = "EXTRA_POI_ID"

        const val PAYMENT_SESSION_ID_EXTRA = "EXTRA_PAYMENT_SESSION_ID"

        const val BOOKING_ID_EXTRA = "EXTRA_BOOKING_ID"

        const val ORDER_ID_EXTRA = "EXTRA_ORDER_ID"

        const val ENTER_COUNT_EXTRA = "EXTRA_ENTER_COUNT"


        const val REQUEST_CODE_PAYMENT = 444


        /**
         * openPaymentDetail starts its page with this code. onActivityResult passes any 444 result
         * straight on to the host activity.
         */
        const val REQUEST_CODE_PAYMENT_DETAIL = 444

        const val ARG_ORDER_ID: String = "EXTRA_ORDER_ID"

        const val ARG_ENTER_COUNT = "EXTRA_ENTER_COUNT"

        const val ARG_PAYMENT_INFO_MODEL = "EXTRA_PAYMENT_INFO_MODEL"


        const val ARG_PAYMENT_SESSION_ID = "EXTRA_PAYMENT_SESSION_ID"

        const val ARG_BOOKING_ID = "EXTRA_BOOKING_ID"


        @JvmField
        val POI_ID_EXTRA = "EXTRA_POI_ID"

    }
    /**
     * Parent Job for the coroutines of loadPaymentInfo. onDestroy cancels its children, so a
     * checkout fetch still running when the fragment goes away is stopped. placeOrder and
     * cancelTransaction launch in fresh scopes outside it, so onDestroy does not cancel them.
     */
    private val fragmentContext: CoroutineContext = Job()

    private var date: String? = null
    private var rewardRightBackground: View? = null
    private var rewardDetailText: TextView? = null
    private var rewardLeftBackground: View? = null
    private var rewardHeaderText: TextView? = null
    private var rewardTitleText: TextView? = null
    /**
     * These six fields are aliases that initRewardViews points at the promo code row.
     * updateRewardsBanner writes only through them, so they must be set before it first runs.
     */
    private var rewardBannerView: View? = null

    /**
     * Reads poiModel and date, binds the POI, and sets the enabled flag and empty-state text key.
     * It then requests a forced preview. The loading dialog is shown here, and the preview request
     * itself dismisses it again.
     */
    override fun loadData() {
        super.loadData()

        arguments?.let { arguments ->
            poiModel = arguments.getParcelable("poiModel")
            date = arguments.getString("date")
        }

        bindPoiModel(poiModel)
        showLoadingDialog(false)

        // getInt returns 0 for a missing EXTRA_ENTER_COUNT, so a bundle without that key counts as
        // a first entry and enables the screen. A null arguments bundle compares null with 0 and
        // takes the else branch. Both branches set the same empty text, so only the enabled flag
        // differs.
        if (arguments?.getInt(ENTER_COUNT_EXTRA) == 0) {
            enabled = true
            emptyText = "v5_ORPay_Payment_Android"
        } else {
            enabled = false
            emptyText = "v5_ORPay_Payment_Android"
        }
        if (createSource == 201) {
            // ORAIA
            emptyText = "v5_ORAIA_Payment_Android"
        }

        // The loyalty burn text key is set last, after the createSource check, so every entry gets
        // the same extraInfo.
        extraInfo = "v5_ORPay_Loyaltyburn_Android"
        loadPaymentPreview(true)
    }

    /**
     * Every retry path in this class ends up here, and it always asks for a forced preview.
     */
    override fun refreshPreview() {
        loadPaymentPreview(true)
    }

    /**
     * bookingTime holds the AlipayPayer created in startAlipay. Each return to the screen restarts
     * its timeout, and nothing happens before the first Alipay payment.
     */
    override fun onResume() {
        super.onResume()
        if (bookingTime != null) {
            bookingTime?.startTimeout()
        }
    }

    /**
     * Cancels only the loadPaymentInfo coroutines. Preview and loyalty requests go through their
     * managers' own callbacks and are not touched here.
     */
    override fun onDestroy() {
        super.onDestroy()
        fragmentContext.cancelChildren()
    }

    /**
     * Collects the user's current choices from the last preview: selected cash vouchers, extra and
     * revisit offers, and at most one card offer. It adds the tips values and the toggle, then
     * posts them to PaymentPreviewManager, and the result goes to onRewardListLoaded. Without a
     * payment session id the activity is finished and nothing is sent. Without a context it
     * returns after selectedPromoCode has been updated but before the request.
     */
    override fun loadPaymentPreview(forced: Boolean) {
        val context = context
        val ids = regionId

        // Stays empty when no preview has loaded yet, so the first request carries no vouchers.
        var selectedRewardOffer : MutableList<RewardListRewardResponse.RewardModelRequestModel> = mutableListOf()
        getPreviewLiveData()?.value?.cashVouchers?.filter { it.isSelected }?.let { selectedRewards ->
            selectedRewardOffer = selectedRewards.map {
                it.toRequestModel()
            }.toMutableList()
        }

        // Offer ids are gathered in a fixed order: extra offers, then revisit offers, then one
        // selected card offer with a positive id. For example, extras 11 and 12 plus card offer 30
        // give [11, 12, 30]. A card offer with id 0 or below is left out. Duplicates across the
        // lists are not removed.
        val offerIds = mutableListOf<Int>()

        getPreviewLiveData()?.value?.extraOffers?.forEach {
            if (it.isSelected) {
                offerIds.add(it.offerId)
            }
        }

        getPreviewLiveData()?.value?.revisitOffers?.forEach {
            if (it.isSelected) {
                offerIds.add(it.offerId)
            }
        }

        cardInfo?.offers?.firstOrNull { it.isSelected && it.offerId > 0 }?.let {
            offerIds.add(it.offerId)
        }

        val offerList = offerIds.toIntArray()

        // The tips option's percent and amount are passed in the minSpend and maxSpend positions
        // of the preview call, and amlToggleEnabled is passed as hasUserInputSpend.
        val minSpend = this.paymentViewModel?.viewModel?.tipsOption?.value?.percent
        val maxSpend = this.paymentViewModel?.viewModel?.tipsOption?.value?.amount
        val hasUserInputSpend = this.paymentViewModel?.viewModel?.amlToggleEnabled?.value
        val agreements = ThirdPartyPaymentHelper.getAvailableAppIds()
        // Both a missing arguments bundle and a missing key give 0, since getInt defaults to 0.
        val poiId = arguments?.getInt("EXTRA_POI_ID") ?: 0

        // A missing session id is treated as fatal for this screen. It is logged with wtf, the
        // host activity is finished and no request is made.
        val paymentSessionId = arguments?.getString(PAYMENT_SESSION_ID_EXTRA) ?: run {
            Log.wtf("No payment session ID")
            activity?.finish()
            return
        }

        // Keep the previous promo code when none of the listed ones is selected
        selectedPromoCode = getPreviewLiveData()?.value?.promoCodes?.firstOrNull { it.isSelected }?.promoCode ?: selectedPromoCode

        // Same value as getCurrentBookingId, the view model's orderSearchId. It is null when the
        // view model has none.
        val bookingId = paymentViewModel?.viewModel?.orderSearchId?.value

        // The promo code update above still happens when the fragment is detached. Only the
        // request is skipped.
        if (context == null) return

        showLoadingView(View.GONE)
        dismissLoadingDialog()

        // loadingState stays true until one of the two callbacks below sets it false.
        this.paymentViewModel?.viewModel?.loadingState?.value = true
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
            // The preview result goes to onRewardListLoaded before the loading state clears.
            // Observers of loadingState false therefore already see the new preview.
            override fun onSuccess(code: Int, subCode: Int, responseBody: ByteArray?, response: RewardListRewardResponse) {
                onRewardListLoaded(response)
                showLoadingView(View.GONE)
                this@ORPaymentMethodsFragment.dismissLoadingDialog()

                this@ORPaymentMethodsFragment.paymentViewModel?.viewModel?.loadingState?.value = false
            }

            // Clears loading first, then offers a retry that repeats the call with the same forced
            // value.
            override fun onFailure(code: Int, subCode: Int, error: Exception?, response: RewardListRewardResponse?) {
                showLoadingView(View.GONE)
                this@ORPaymentMethodsFragment.dismissLoadingDialog()

                this@ORPaymentMethodsFragment.paymentViewModel?.viewModel?.loadingState?.value = false
                showConnectionError(code) { loadPaymentPreview(forced) }
            }

        })
    }

    /**
     * Does nothing when checkoutPaymentInfo has no promo code, when there is no context, or when
     * there is no icon view. Otherwise it loads the promo icon, picks the green or grey banner
     * background and fills the detail, header and title texts. The header has three cases. When
     * rewards are available and billing has a promo code, it shows the used text. When rewards are
     * available but billing has none, it shows the wrong-channel text. Otherwise it shows the
     * promo's own header.
     */
    private fun updateRewardsBanner() {
        if (checkoutPaymentInfo?.promoCode != null) {
            // Only a reward that applies but has no promo code in the billing is shown as unusable
            val isSupportedChannel = checkoutPaymentInfo?.isRewardsAvailable != true || checkoutPaymentInfo?.billing?.promoCode != null
            val textColor = R.color.dgy
            val ctx = context ?: return
            // The Glide request is built before the icon view check. Returning at that check also
            // skips every text and colour update below it.
            val requestBuilder = Glide.with(ctx)
                    .load(checkoutPaymentInfo?.promoCode?.doorPhoto?.urls?.icon)
                    .placeholder(R.drawable.img_bookmarked_placeholder)
                    .transform(CenterCrop())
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

            // The detail line is "quotaTag | expiry". For example, tag "2 left" with an expiry
            // gives "2 left | " followed by the expiry text. With no expiry the line ends in " |
            // ", and with neither it is empty. expiryDate is parsed with the yyyy-MM-dd'T'HH:mm:ss
            // pattern.
            rewardDetailText?.text = buildString {
                checkoutPaymentInfo?.promoCode?.quotaTag?.takeIf{ it.isNotEmpty()}?.let{ quotaTag ->
                    append(quotaTag)
                    append(" | ")
                }

                checkoutPaymentInfo?.promoCode?.expiryDate
                        ?.takeIf { it.isNotEmpty() }
                        ?.let {expDate ->
                            append(resources.getString(R.string.my_booking_points_history_expiry,
                                    DateTextFormatter.formatDateText(context, expDate, "yyyy-MM-dd'T'HH:mm:ss")))
                        }
            }
            // This uses the same two checkoutPaymentInfo conditions as isSupportedChannel, so the
            // wrong-channel header appears exactly when the banner is grey.
            rewardHeaderText?.text = if (checkoutPaymentInfo?.isRewardsAvailable == true && checkoutPaymentInfo?.billing?.promoCode != null) {
                getString(R.string.promocode_reward_detail_used)
            } else if (checkoutPaymentInfo?.isRewardsAvailable == true && checkoutPaymentInfo?.billing?.promoCode == null) {
                getString(R.string.promocode_error_msg_wrongchannel)
            } else {
                checkoutPaymentInfo?.promoCode?.header
            }
            rewardTitleText?.text = checkoutPaymentInfo?.promoCode?.title
            // On a supported channel both texts use bgy, otherwise both use dgy. textColor holds
            // the same dgy value.
            context?.let { colorContext ->
                rewardHeaderText?.setTextColor(ContextCompat.getColor(colorContext, if (isSupportedChannel)R.color.bgy else R.color.dgy))
                rewardTitleText?.setTextColor(ContextCompat.getColor(colorContext, if (isSupportedChannel)R.color.bgy else textColor))
            }

        }
    }
    private var headerTextView: TextView? = null

    private var descriptionTextView: TextView? = null

    private var extraText: String? = null

    private var footerTextView: TextView? = null

    /**
     * IO dispatcher for the blocking execute() calls of PaymentOptionsFetcher and
     * CreateTransactionRunner. It keeps network work off the main thread while results are applied
     * on Main.
     */
    private val backgroundContext: CoroutineContext = Dispatchers.IO

    /**
     * Holds the running job of loadPaymentInfo. The job clears it when it finishes, which lets the
     * next call start.
     */
    private val loadJob: AtomicReference<Job> = AtomicReference()

    /**
     * Fetches checkout info for the chosen gateway off the main thread. On success it stores
     * checkoutInfo, redraws the reward banner and updates price and gateways. On failure it picks
     * an error path by HTTP code: 417, 499, gateway reason codes, or a connection retry. The
     * synchronized block and the loadJob check make a call that arrives while a previous job is
     * unfinished return at once.
     */
    override fun loadPaymentInfo(refresh: Boolean) {
        synchronized(this) {
            val sessionId: String = arguments?.getString(EXTRA_PAYMENT_SESSION_ID) ?: kotlin.run {
                Log.wtf("No payment session ID")
                activity?.finish()
                return
            }

            // If this check were removed, a second tap would start another fetch whose result
            // could overwrite checkoutInfo out of order.
            val runningJob = loadJob.get()
            if (runningJob != null && !runningJob.isCompleted) {
                Log.i("Another job is loading")
                return
            }

            // A selected gateway gives its own code. Otherwise the saved MPGS card type decides:
            // American Express maps to Amex, UnionPay to UnionPay and any other type to MPGS. With
            // neither model, gateway stays null.
            var gateway: Int? = null
            if(gatewayModel!=null){
                gateway = gatewayModel?.gateway
            } else if(mpgsModel!=null){
                if(mpgsModel?.cardType == PaymentCardType.AmericanExpress.id){
                    gateway = PaymentGateway.Amex.value()
                }else if (mpgsModel?.cardType == PaymentCardType.UnionPay.id){
                    gateway = PaymentGateway.UnionPay.value()
                }else{
                    gateway = PaymentGateway.MPGS.value()
                }
            }

            // The first billing detail that has a code wins. Without a preview or any code, the
            // previous billingCode is kept. The result is stored back so that placeOrder starts
            // from the same value.
            val code: String? = getPreviewLiveData()?.value?.billing?.billingDetails?.run{
                 firstOrNull { it.code != null }?.code
            } ?: billingCode


            billingCode = code
            val requestRewardList = getPreviewLiveData()?.value?.cashVouchers?.filter {
                it.isSelected
            }
            // Copies selectedQuantity into quantity before conversion, so the request model
            // carries the chosen count. This changes the preview's own voucher objects.
            requestRewardList?.forEach {
                it.quantity = it.selectedQuantity
            }
            val rewardList = requestRewardList?.map { it.toRequestModel() }
            val offers = ArrayList<Int>()
            getPreviewLiveData()?.value?.extraOffers?.filter { it.isSelected }?.forEach {
                offers.add(it.offerId)
            }
            getPreviewLiveData()?.value?.revisitOffers?.filter { it.isSelected }?.forEach {
                offers.add(it.offerId)
            }
            cardInfo?.offers?.firstOrNull { it.isSelected && it.offerId > 0 }?.let {
                offers.add(it.offerId)
            }
            val offerArray = offers.toIntArray()
            // Tips here come from selectedTipsOption, whereas loadPaymentPreview and placeOrder
            // read tipsOption.
            val percent = paymentViewModel?.getViewModel()?.selectedTipsOption?.value?.percent
            val amount = paymentViewModel?.getViewModel()?.selectedTipsOption?.value?.amount
            val smartCard = paymentViewModel?.getViewModel()?.smartCardSelected?.value

            val walletRegion: String? = cardInfo?.walletRegion
            showLoadingView(View.GONE)
            dismissLoadingDialog()
            paymentViewModel?.getViewModel()?.loading?.value = true
            // Launched on Main inside fragmentContext, so onDestroy can cancel it. The fetch
            // itself moves to backgroundContext, and every view update after it runs on Main.
            val newJob = CoroutineScope(Dispatchers.Main + fragmentContext).launch {
                paymentViewModel?.getViewModel()?.loading?.value = true
                try {
                    val response: Response<CheckoutPaymentInfoModel>? = withContext(backgroundContext) {
                        PaymentOptionsFetcher(this@ORPaymentMethodsFragment, sessionId, gateway, rewardList, offerArray, percent, amount, smartCard, walletRegion).execute()
                    }
                    // A null response from the fetcher is handled in the else branch below with a
                    // connection error that retries loadPaymentInfo(false).
                    if (response != null) {
                        if (response.isSuccessful) {
                            // Success resets isProcessing and hasNewCard before any view is
                            // touched. A later failure then no longer takes the new-card dialog
                            // branch.
                            isProcessing = false
                            hasNewCard = false
                            showLoadingView(View.GONE)
                            dismissLoadingDialog()
                            paymentViewModel?.getViewModel()?.loading?.value = false
                            checkoutInfo = response.body()
                            updatePaymentInfoViews()
                            checkoutInfo?.billing?.run {
                                updatePriceAndGateways(totalPrice, finalPrice, checkoutInfo?.gateway, checkoutInfo?.availableOffers)
                            }
                        } else {

                            showLoadingView(View.GONE)
                            dismissLoadingDialog()
                            paymentViewModel?.getViewModel()?.loading?.value = false
                            // When the request for a newly added card fails, a dialog asks to
                            // retry. Both of its callbacks show the loading dialog and reload the
                            // preview.
                            if (hasNewCard) {
                                showSingleConfirmButtonDialog(
                                        getString(R.string.credit_card_cannot_get_info),
                                        getString(R.string.retry_upload),
                                        { v ->
                                            showLoadingDialog(false)
                                            refreshPreview()
                                        },
                                        { v ->
                                            showLoadingDialog(false)
                                            refreshPreview()
                                        },
                                        true)
                            } else {
                                // A 417 body is parsed as CheckoutPaymentInfoModel without
                                // runCatching. A parse exception therefore falls through to the
                                // catch block below instead of reaching handleCheckoutError.
                                if (response.code() == 417) {
                                    val errorModel = Gson().fromJson(response.errorBody()?.charStream(), CheckoutPaymentInfoModel::class.java)
                                    handleCheckoutError(errorModel, response.code())
                                } else if (response.code() == 499) {
                                    // A 499 is handled in this order. An additionalInfo url opens
                                    // in the browser. Otherwise a message is shown as a dialog or
                                    // a toast, chosen by reasonCode. Otherwise a generic retry
                                    // dialog is shown. isDisplayDialog records whether any of
                                    // these actually appeared.
                                    var isDisplayDialog = false
                                    var checkoutPaymentInfoModel: CheckoutPaymentInfoModel? = null
                                    response.errorBody()?.charStream()?.let {
                                        checkoutPaymentInfoModel = kotlin.runCatching { Gson().fromJson(it, CheckoutPaymentInfoModel::class.java) }.getOrNull()
                                        checkoutPaymentInfoModel?.let {
                                            if (it.additionalInfo?.url != null) {
                                                activity?.let {
                                                    UrlOpener.openUrl(it, checkoutPaymentInfoModel?.additionalInfo?.url)
                                                    isDisplayDialog = true
                                                }
                                            } else if (it.message != null) {
                                                when (it.reasonCode) {
                                                    APIControlledModel.REASON_CODE_ERROR_TYPE_DIALOG_MESSAGE -> {
                                                        norviTixSuperActivity?.let {
                                                            isDisplayDialog = true
                                                            it.showPromptDialog(-1, null, checkoutPaymentInfoModel?.message, null, null, { v ->
                                                                refreshPreview()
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
                                                        refreshPreview()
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
                                            refreshPreview()
                                        }, null, null, false)
                                    }

                                } else if (gatewayModel != null) {
                                    // With a selected gateway, four reason codes open their own
                                    // dialog: invalid offer, quota filled, quota used and expired
                                    // MPGS session. Any other reason code, or a missing body,
                                    // shows nothing here.
                                    response.body()?.let {
                                        when (it.reasonCode) {
                                            OrderErrorEnum.DiningOrderErrorPaymentOfferInvalid.value() -> {
                                                showOfferInvalidDialog()
                                            }
                                            OrderErrorEnum.DiningOrderErrorPaymentOfferQuotafilled.value() -> {
                                                showOfferQuotaFilledDialog()
                                            }
                                            OrderErrorEnum.DiningOrderErrorPaymentOfferQuotaUsed.value() -> {
                                                showOfferUsedDialog()
                                            }
                                            OrderErrorEnum.DiningOrderErrorPaymentMpgsSessionExpired.value() -> {
                                                showCreditCardError(it.reasonCode)
                                            }
                                        }
                                    }
                                } else {
                                    // Without a selected gateway, any other failing status offers
                                    // a retry through refreshPreview.
                                    showConnectionError(response.code()) {
                                        refreshPreview()
                                    }
                                }
                            }
                        }
                    } else {
                        // A null response offers a retry of loadPaymentInfo(false) through the
                        // host activity, when it is a NorviTixSuperActivity.
                        Log.e("No Payment response")
                        (activity as? NorviTixSuperActivity)?.showConnectionError(-1) {
                            loadPaymentInfo(false)
                        }
                        showLoadingView(View.GONE)
                        dismissLoadingDialog()
                        paymentViewModel?.getViewModel()?.loading?.value = false
                    }
                } catch (e: Exception) {
                    // Any exception ends here, including a failed Gson parse of a 417 body.
                    // Loading is cleared and a retry of loadPaymentInfo(false) is offered.
                    Log.e("Error on load payment info", e)
                    showLoadingView(View.GONE)
                    dismissLoadingDialog()
                    paymentViewModel?.getViewModel()?.loading?.value = false
                    (activity as? NorviTixSuperActivity)?.showConnectionError(-1) {
                        loadPaymentInfo(false)
                    }
                }
                // Runs after both the try block and the catch, so the guard is released on every
                // path that finishes normally.
                loadJob.set(null)
            }
            // Set after launch returns. The coroutine is dispatched to Main, so when this is
            // called from the main thread the job's own set(null) cannot run before this line.
            loadJob.set(newJob)
        }
    }


    private var anchorView: View? = null
    private var iconView: ImageView? = null
    private var poiId: String? = null
    private var containerView: View? = null
    private var bookingId: String? = null
    private val coroutineContext: CoroutineContext = Dispatchers.Main

    /**
     * Handles a 417 checkout error by reasonCode. The two loyalty failures show the loyalty error
     * for the listed point types. Three booking payment errors finish with the session's
     * transaction id. An already completed payment shows a dialog that leads to its payment
     * detail. An unavailable offer shows its dialog. Everything else goes to showPromoError. A
     * null model offers a retry that shows the loading dialog and reloads payment info.
     */
    private fun handleCheckoutError(model: CheckoutPaymentInfoModel?, statusCode: Int) {
        if (model != null) {
            // Taken from the credit card session, so it is null when no card session exists.
            // finishWithOrderId and openPaymentDetail then get null.
            val paymentTransactionId = creditCardSession?.paymentTransactionId
            when (model.reasonCode) {
                OrderErrorEnum.LoyaltyProgramInsufficientAmount.value(),
                OrderErrorEnum.LoyaltyProgramPartnerFail.value(),
                -> showLoyaltyError(model.additionalInfo?.unavailableMembershipPointTypes, model.reasonCode)

                BookingPaymentErrorEnum.BizApiErrorBookingWithMenuPaymentGeneralError.valueOf(),
                BookingPaymentErrorEnum.BizApiErrorBookingWithMenuPaymentFailed.valueOf(),
                BookingPaymentErrorEnum.BizApiErrorBookingWithMenuPaymentMethodNotSupport.valueOf(),
                -> finishWithOrderId(paymentTransactionId)

                BookingPaymentErrorEnum.BizApiErrorBookingWithMenuPaymentAlreadyCompleted.valueOf(),
                -> showSingleConfirmButtonDialog(
                    getString(R.string.booking_menu_already_completed),
                    getString(R.string.ok),
                ) { openPaymentDetail(paymentTransactionId) }

                OrderErrorEnum.ApiErrorUnavailableOffer.value(),
                -> showUnavailableOfferDialog(model.message, model.additionalInfo, false)

                else -> showPromoError(model)
            }
        } else {
            showConnectionError(statusCode) {
                showLoadingDialog(false)
                loadPaymentInfo(false)
            }
        }
    }

    /**
     * Codes 500 to 560 produce a single-button dialog, and both of its callbacks open the reward
     * list. For example, 540 formats maxPerUserQuota into the per-user limit text. 560 shows the
     * price tag, or an empty message when there is none. An in-range code not listed, such as 505,
     * shows an empty message. Codes outside the range show a snackbar with the generic API error
     * text for 417.
     */
    private fun showPromoError(model: CheckoutPaymentInfoModel) {
        var result = ""

        // Reason codes 500..560 are credit card offer errors
        if (model.reasonCode in 500 until 561) {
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

                560,
                -> result = if (model.additionalInfo?.priceTag.isNullOrEmpty()) {
                    ""
                } else {
                    getString(R.string.promo_code_error_invalid_amount, model.additionalInfo.priceTag)
                }

                else -> result = ""
            }
            // Both callbacks open the reward list with the same arguments, so dismissing the
            // dialog and pressing OK lead to the same place.
            showSingleConfirmButtonDialog(
                result,
                getString(R.string.ok),
                { showRewardList(null, false, false) },
                { showRewardList(null, false, false) },
                true,
            )
        } else {
            // Outside the 500 to 560 range the dialog is replaced by a snackbar on rootView.
            SnackbarBuilder.showMessage(
                rootView,
                getString(R.string.empty_api_error_message, 417),
                R.drawable.common_toast_error,
            )
        }
    }

    /**
     * Shows the loading dialog and builds the card gateway interactor first, so the interactor
     * exists before submitOrder runs. submitOrder itself only disables the pay button in this
     * class.
     */
    override fun startPayment() {
        showLoadingDialog(false)
        startCreditCardPayment()
        submitOrder()
    }

    /**
     * Creates a CreditCardGatewayInteractor whose callbacks drive the card flow. onSessionReady
     * asks it to create a session for the selected gateway. onSessionResult stamps the transaction
     * id and final amount, then starts 3-D Secure. onCardSaved finishes with the stored
     * transaction id. The failure callbacks cancel or finish the order. The interactor is tagged
     * with getPoiId() and the current booking id.
     */
    override fun startCreditCardPayment() {
        // Read once, so the same payment parameters go to session creation and to 3-D Secure, even
        // if the card selection changes afterwards.
        val parameters = findSelectedPaymentParameters()
        gatewayInteractor = CreditCardGatewayInteractor(
            object : CreditCardGatewayInteractor.PaymentCallback {
                override fun onSessionResult(model: CreditCardSessionModel) {
                    Log.d("onSessionUpdated")
                    this@ORPaymentMethodsFragment.creditCardSession = model
                    val paymentModel = creditCardSession
                    paymentModel?.let {
                        // paymentResponse comes from handleResponse, so this is the id of the
                        // transaction placeOrder created. saveTransactionId keeps it for the later
                        // finish and verify steps.
                        it.paymentTransactionId = paymentResponse?.paymentTransactionId.toString()
                        saveTransactionId(it.paymentTransactionId)
                        checkoutInfo?.billing?.let { billing ->
                            it.amount = billing.finalPrice
                        }
                        gatewayInteractor.start3DSecureWithParameters(
                            it,
                            regionId,
                            activity,
                            parameters,
                        )
                    }
                }

                override fun onSessionInit(ccModel: CreditCardSessionModel, data: CreditCard3dsInitModel) {
                    Log.d("on3DSIsRequired")
                }

                override fun onSession3ds(ccModel: CreditCardSessionModel, data: CreditCard3dsModel) {
                    Log.d("on3DSIsRequired")
                }

                // Returns without creating a session when no gateway is selected. A blank
                // saved-card id is sent as null rather than as an empty string.
                override fun onSessionReady(ccModel: CreditCardSessionModel) {
                    if (gatewayModel == null) return
                    ccModel.userCreditCardId = if (mpgsModel?.userCreditCardId.isNullOrBlank()) null else mpgsModel?.userCreditCardId
                    gatewayInteractor.createSessionWithParameters(
                        regionId,
                        ccModel,
                        PaymentGateway.fromCode(gatewayModel.gateway),
                        parameters,
                    )
                }

                // A snackbar about the failed save appears only when the session asked to save the
                // card and token creation did not succeed. The payment still finishes after that,
                // with the card session cleared.
                override fun onCardSaved(ccModel: CreditCardModel?, creditCard: String?) {
                    Log.d("onPaymentCompleted")
                    creditCardSession?.saveCard?.let {
                        if (ccModel?.createTokenSuccess != true) {
                            SnackbarBuilder.showMessage(
                                rootView,
                                getString(R.string.credit_card_pay_save_fail),
                                R.drawable.common_toast_error,
                            )
                        }
                    }
                    this@ORPaymentMethodsFragment.creditCardSession = null
                    finishWithOrderId(this@ORPaymentMethodsFragment.transactionId)
                }

                // Returns without cancelling when detached. A 417 shows the card error for
                // errorCode, and any other status shows a generic failure toast. Both then cancel
                // the order, passing the String poiId field and an empty message.
                override fun onResult(statusCode: Int, errorCode: Int) {
                    dismissLoadingDialog()
                    val context = context
                    if (context == null) {
                        return
                    }

                    if (statusCode == 417) {
                        showCreditCardError(errorCode)
                    } else {
                        Toast.makeText(context, getPaymentFailResId(), Toast.LENGTH_LONG).show()
                    }
                    Log.d("cancelOrder", "creditCardPayment failed")
                    cancelOrder(poiId, "")
                }

                // Used only for the payment-complete call. A 417 cancels the order. Any other
                // status clears the card session and finishes with the String poiId field.
                private fun handleCallFailed(statusCode: Int, errorCode: Int) {
                    dismissLoadingDialog()
                    if (statusCode == 417) {
                        Log.d("cancelOrder", "creditCardPayment failed")
                        cancelOrder(poiId, "")
                    } else {
                        creditCardSession = null
                        finishWithOrderId(poiId)
                    }
                }

                // A 499 parses the data, passes it to the 499 handler and cancels the order. For
                // other statuses the reason code comes from the data, and is 0 when the data is
                // missing or cannot be parsed. That code goes to handleCallFailed for the
                // payment-complete call and to onResult for every other call.
                override fun onGatewayCall(
                    statusCode: Int,
                    data: Any?,
                    call: CreditCardGatewayInteractor.OnGatewayCall,
                ) {
                    dismissLoadingDialog()
                    if (context == null) return
                    if (statusCode == 499) {
                        handleCheckoutError(if (data != null) parseJavascriptObject(data) else null)
                        Log.d("cancelOrder", "creditCardPayment failed")
                        cancelOrder(poiId, "")
                    } else {
                        if (call == CreditCardGatewayInteractor.OnGatewayCall.CALL_PAYMENT_COMPLETE) {
                            handleCallFailed(statusCode, if (data != null) parseJavascriptObject(data)?.reasonCode ?: 0 else 0)
                        } else {
                            onResult(statusCode, if (data != null) parseJavascriptObject(data)?.reasonCode ?: 0 else 0)
                        }
                    }
                }

                override fun onSessionCreated(creditCardSession: CreditCardSessionModel) {}
            },
            CreditCardGatewayInteractor.EntryPoint.PAYMENT,
        ).setPoiId(getPoiId())
            .setBookingId(getCurrentBookingId())
    }

    // The booking the payment is for: the order search id the preview request sends as bookingId.
    private fun getCurrentBookingId(): String? = paymentViewModel?.viewModel?.orderSearchId?.value

    /**
     * When the card has at least one promotion, the selected promotion's parameters are used,
     * which gives null if none is selected. Otherwise the card's gateway account id is wrapped
     * with two null fields. The result is null when cardInfo or that id is missing.
     */
    internal fun findSelectedPaymentParameters(): PaymentParameters? {
        return if ((cardInfo?.promotions?.firstOrNull()) != null && cardInfo?.promotions != null) {
            cardInfo?.promotions?.firstOrNull { it.isSelected }?.paymentParameters
        } else {
            cardInfo?.paymentGatewayAccountId?.let { PaymentParameters(it, null, null) }
        }
    }

    /**
     * Disables the pay button against a second tap. The error branches of handleResponse and the
     * catch in placeOrder turn it back on.
     */
    override fun submitOrder() {
        setPayButtonEnabled(false)
    }
    private var titleText: TextView? = null
    private var amountText: TextView? = null
    private var gatewayIcon: ImageView? = null
    private var noticeText: TextView? = null
    private var transactionId: String? = null
    private var billingCode: String? = null
    private val requestContext: CoroutineContext = Dispatchers.Main
    private val orderJob: AtomicReference<Job?> = AtomicReference()
    private var paymentLaunched: Boolean = false

    /**
     * Creates the order transaction and returns at once while orderJob is unfinished. It gathers
     * the billing code, selected vouchers with their quantities, offer ids in the same order as
     * the preview, tips, the toggle and the wallet region. CreateTransactionRunner then runs on
     * backgroundContext, and its response goes to handleResponse on Main. A missing session id
     * finishes the host activity.
     */
    override fun placeOrder(hasSkipPayment: Boolean) {
        // Ignore the request while a previous order submission is still running
        orderJob.get()?.let {
            if (!it.isCompleted) {
                Log.i("Another job is loading")
                return
            }
        }

        // The same first-code-wins rule as loadPaymentInfo. The previous billingCode is kept when
        // the preview has no code.
        arguments?.getString(EXTRA_PAYMENT_SESSION_ID)?.let { sessionId ->
            billingCode = getPreviewLiveData()?.value?.billing?.billingDetails?.find { it.code != null }?.code ?: billingCode

            val offerIds = mutableListOf<Int>()
            // onEach changes each selected voucher in place, setting quantity to selectedQuantity,
            // before the conversion below.
            val rewardModels = getPreviewLiveData()?.value?.cashVouchers?.filter { it.isSelected }?.onEach { it.quantity = it.selectedQuantity }
            val vouchers = rewardModels?.map { it.toRequestModel() }
            getPreviewLiveData()?.value?.extraOffers?.filter { it.isSelected }?.onEach { offerIds.add(it.offerId) }
            getPreviewLiveData()?.value?.revisitOffers?.filter { it.isSelected }?.onEach { offerIds.add(it.offerId) }
            cardInfo?.offers?.firstOrNull { it.isSelected && it.offerId > 0 }?.apply {
                offerIds.add(offerId)
            }
            val offers: IntArray = offerIds.toIntArray()
            val tipsPercent = paymentViewModel?.viewModel?.tipsOption?.value?.percent
            val tipsAmount = paymentViewModel?.viewModel?.tipsOption?.value?.amount
            val takeawayPriority = paymentViewModel?.viewModel?.amlToggleEnabled?.value
            val walletRegion = cardInfo?.walletRegion

            // Launched in a fresh scope rather than fragmentContext, so onDestroy does not cancel
            // an order submission in flight.
            val job = CoroutineScope(Dispatchers.Main).launch {
                showLoadingDialog(false)
                try {
                    val response = withContext(backgroundContext) {
                        CreateTransactionRunner(this@ORPaymentMethodsFragment, hasSkipPayment, offers, sessionId, tipsPercent, tipsAmount, vouchers, takeawayPriority, walletRegion).execute()
                    }
                    handleResponse(response)
                } catch (e: Exception) {
                    // Any exception from the runner or from handleResponse dismisses the dialog,
                    // re-enables the pay button and shows a network alert.
                    Log.e("Error on submit order", e)
                    dismissLoadingDialog()
                    setPayButtonEnabled(true)
                    (activity as? NorviTixSuperActivity)?.showNetworkExpcetionAlert(-1)
                }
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
     * On success it records the transaction id as transactionId and orderId, stores
     * paymentResponse, then takes the first matching payment path. 499 and 417 hand the error body
     * to their handlers, and any other status shows a network snackbar. A null response, or a
     * success without a body, returns with the loading dialog still shown and the pay button
     * disabled.
     */
    private fun handleResponse(response: Response<ORPaymentResponse>?) {
        when {
            response == null -> return

            response.isSuccessful -> {
                val paymentResponseModel = response.body() ?: return
                // The id is saved before any branch runs, so cancelTransaction and the card
                // callbacks can use it even if the gateway step fails.
                transactionId = paymentResponseModel.paymentTransactionId.toString()
                orderId = transactionId

                paymentResponse = paymentResponseModel

                when {
                    // No further payment step for skipped payments or UnionPay
                    paymentResponse?.skipPayment == true || gatewayModel?.gateway == PaymentGateway.UnionPay.value() -> {
                        // The transaction id is passed twice, as a string and as a long. The long
                        // is 0 when the id is missing.
                        completeBypassPayment(
                            paymentResponse?.paymentTransactionId?.toString(),
                            (paymentResponse?.paymentTransactionId ?: 0).toLong()
                        )
                        return
                    }
                    // urlPayment is checked before url. A target of "InAppWebview", compared
                    // without case, opens an in-app page and returns. Any other target opens the
                    // payment page for the selected gateway, or for gateway 0 when none is
                    // selected.
                    !paymentResponseModel.urlPayment?.url.isNullOrBlank() -> {
                        if ("InAppWebview".equals(paymentResponseModel.urlPayment?.target ?: "", true)) {
                            inAppWebPayment = InAppWebPayment(paymentResponseModel.urlPayment?.url, "" + paymentResponseModel.paymentTransactionId, paymentResponseModel.paymentTransactionId?.toLong())
                            inAppWebPayment?.open(this)
                            return
                        }

                        val gatewayU = Uri.parse(paymentResponseModel.urlPayment?.url)
                        val gateway = gatewayModel?.gateway ?: 0
                        openPaymentPage(gatewayU, PaymentGateway.fromCode(gateway), "OrPay", "" + paymentResponseModel.paymentTransactionId)

                    }
                    !paymentResponseModel.url.isNullOrBlank() -> {
                        val gatewayU = Uri.parse(paymentResponseModel.url)
                        val gateway = gatewayModel?.gateway
                            ?: 0
                        openPaymentPage(gatewayU, PaymentGateway.fromCode(gateway), "OrPay", "" + paymentResponseModel.paymentTransactionId)

                    }
                    // The branches from here on need both a matching gateway and its data. A
                    // WeChat gateway without wechatPayData falls through the later checks and ends
                    // at the unsupported-gateway snackbar.
                    gatewayModel?.gateway == PaymentGateway.WeChat.value() && paymentResponse?.wechatPayData != null -> {
                        launchWechatPay(activity, paymentResponse?.wechatPayData, paymentResponse?.paymentTransactionId?.toString())
                    }
                    // The MineSec payment receives the final price as text, the checkout currency,
                    // the transaction and internal reference ids, and the MineSec options sent by
                    // the server.
                    gatewayModel?.gateway == PaymentGateway.MineSec.value() && paymentResponse?.mineSecData != null -> {
                        paymentResponse?.mineSecData?.apply {
                            submitCardPayment(profileId,
                                acceptances,
                                paymentResponse?.billing?.finalPrice?.toString(),
                                checkoutInfo?.currency,
                                "",
                                paymentResponseModel.paymentTransactionId?.toString(),
                                paymentResponseModel.internalReferenceId,
                                forcePaymentMethod,
                                cvmSignatureMode,
                                acqTid)
                        }
                    }
                    // startAlipay gets the Alipay parameters in its transactionId position and the
                    // internal reference id in its successUrl position. Without alipayData the pay
                    // button is re-enabled and an error naming the Alipay code is shown.
                    gatewayModel?.gateway == PaymentGateway.Alipay.value() -> {
                        val alipayData = paymentResponseModel.alipayData
                        if (alipayData != null) {
                            startAlipay(alipayData.parameters, paymentResponseModel.internalReferenceId)
                        }else{
                            //just return error if no data
                            Log.wtf("Alipay no alipayData!")
                            dismissLoadingDialog()
                            setPayButtonEnabled(true)
                            SnackbarBuilder.showMessage(rootView,
                                getString(R.string.api_error_10000, PaymentGateway.Alipay.code.toString()),
                                R.drawable.common_toast_error)

                        }
                    }
                    // For MPGS and Amex, loadSdk first stores the order's session as
                    // creditCardSession. The interactor's session is then updated with the card's
                    // gateway token, or "" when there is none, and with a request built from the
                    // selected payment parameters. A missing session re-enables payment and shows
                    // an error with the gateway code.
                    gatewayModel?.gateway == PaymentGateway.MPGS.value() || gatewayModel?.gateway == PaymentGateway.Amex.value() -> {
                        val model = findSelectedPaymentParameters()
                        paymentResponseModel.mpgsData?.session?.let { session ->
                            loadSdk(session)
                            val gatewayMap = GatewayMap()
                            cardInfo?.let {
                                gatewayMap.addToken(it.gatewayToken ?: "")
                            }
                            gatewayInteractor?.updateSession(cityId, session, gatewayMap, buildCardUpdateRequest(model))
                        } ?: run {
                            Log.wtf("MPGS no mpgs session Data!")
                            dismissLoadingDialog()
                            setPayButtonEnabled(true)
                            SnackbarBuilder.showMessage(rootView,
                                getString(R.string.api_error_10000, gatewayModel?.gateway.toString()),
                                R.drawable.common_toast_error)
                        }
                    }
                    // Google Pay needs both mpgsData and a session. Any exception while applying
                    // the parameters or starting the payment is handled as a cancel.
                    gatewayModel?.gateway == PaymentGateway.GooglePay.value() -> {
                        val mpgsData = paymentResponseModel.mpgsData
                        val session = mpgsData?.session
                        if (mpgsData != null && session != null) {
                            initSocket()
                            loadSdk(session)
                            val gatewayMap = GatewayMap()
                            try {
                                // Uses response.body() again rather than paymentResponseModel.
                                // Both refer to the same body of this response.
                                googlePayHelper.applyParameter(response.body()?.googlePayParameter)
                                gatewayInteractor.payWithGooglePay(
                                    response.body()?.billing?.finalPrice?.toString(),
                                    norviTixSuperActivity,
                                    this,
                                    gatewayMap,
                                    googlePayHelper,
                                    response.body()?.googlePayParameter,
                                    session.merchantId
                                )

                            } catch (e: Exception) {
                                onGooglePayCancelled()
                            }

                        } else {
                            Log.wtf("MPGS no mpgs session Data!")
                            dismissLoadingDialog()
                            setPayButtonEnabled(true)
                            SnackbarBuilder.showMessage(rootView,
                                getString(R.string.api_error_10000, gatewayModel?.gateway.toString()),
                                R.drawable.common_toast_error)

                        }
                    }
                    // Hands the UnionPay app data on. startUnionPayApp decides whether anything is
                    // actually launched.
                    gatewayModel?.gateway == PaymentGateway.UnionPayApp.value() -> {
                        startUnionPayApp(paymentResponseModel.unionPayAppData)

                    }
                    else -> {
                        Log.e("Not supported gateway: ${gatewayModel?.gateway}")
                        dismissLoadingDialog()
                        setPayButtonEnabled(true)
                        SnackbarBuilder.showMessage(rootView,
                            getString(R.string.api_error_10000, (gatewayModel?.gateway
                                ?: -100).toString()), R.drawable.common_toast_error)
                    }
                }

            }
            // A 499 without an error body re-enables the button and shows nothing more.
            response.code() == 499 -> {
                setPayButtonEnabled(true)
                dismissLoadingDialog()
                response.errorBody()?.let {
                    handleHttpError(it)
                }

            }
            // A 417 error body goes to handleErrorResponse, which parses it and maps its
            // reasonCode to a dialog.
            response.code() == 417 -> {
                setPayButtonEnabled(true)
                dismissLoadingDialog()
                handleErrorResponse(response.errorBody())
            }
            else -> {
                // Any other failing status re-enables the button and shows the voucher network
                // error snackbar.
                setPayButtonEnabled(true)
                dismissLoadingDialog()
                SnackbarBuilder.showMessage(rootView,
                    getString(R.string.voucher_network_error),
                    R.drawable.no_network_toast_icon)

            }
        }
    }
    private var successUrl: String? = null
    /**
     * Records UnionPayApp as the pending gateway before launching. Null data or a missing
     * reference id launches nothing, but the pending gateway stays set. Without a context nothing
     * happens at all.
     */
    private fun startUnionPayApp(data: UnionPayAppData?) {
        val context = context ?: return
        val launcher = UnionPayHandler()
        setPendingGateway(PaymentGateway.UnionPayApp)
        data?.transactionReferenceId?.let {
            launcher.startPayment(context, it, this)
        }
    }

    /**
     * Converts any object to CheckoutPaymentInfoModel by a Gson round trip: to JSON, then back.
     * Null input or any exception gives null.
     */
    private fun parseJavascriptObject(nfcAdapterOptions: Any?): CheckoutPaymentInfoModel? {
        return runCatching {
            nfcAdapterOptions?.let {
                Gson().fromJson(Gson().toJson(nfcAdapterOptions), CheckoutPaymentInfoModel::class.java)
            }
        }.getOrNull()
    }

    /**
     * A body that cannot be parsed becomes a null model. handleCheckoutError then shows its
     * fallback retry dialog.
     */
    private fun handleHttpError(errorBody: ResponseBody) {
        val reader = errorBody.charStream()
        val model = runCatching {
            Gson().fromJson(reader, CheckoutPaymentInfoModel::class.java)
        }.getOrNull()
        handleCheckoutError(model)
    }

    /**
     * Handles a 499 with a model. It opens additionalInfo.url when present, otherwise shows the
     * message as a dialog or toast chosen by reasonCode, otherwise shows a retry dialog. When
     * nothing was shown, a fallback retry dialog appears. That covers a null model, an unknown
     * reasonCode with a message, and a missing activity or context. Unlike the 499 branch of
     * loadPaymentInfo, the message dialog here has no retry action.
     */
    private fun handleCheckoutError(model: CheckoutPaymentInfoModel?) {
        var result = false
        Log.d("Handle 499 error")
        if (model != null) {
            if (model.additionalInfo?.url != null) {
                activity?.let {
                    UrlOpener.openUrl(it, model.additionalInfo.url)
                    result = true
                }
            } else if (model.message != null) {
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
                norviTixSuperActivity?.let {
                    it.showPromptDialog(-1, null, getString(R.string.empty_network_unavailable_message), null, null,
                            { onRetryClicked() }, null, null, false)
                    result = true
                }
            }
        }

        if (!result) {
            norviTixSuperActivity?.showPromptDialog(-1, null, getString(R.string.empty_network_unavailable_message), null, null,
                    { onRetryFallbackClicked() }, null, null, false)
        }
    }

    /**
     * Shows the full loading view before asking again for a forced preview.
     */
    private fun onRetryClicked() {
        showLoadingView(View.VISIBLE)
        refreshPreview()
    }

    /**
     * Same steps as onRetryClicked. The fallback dialog in handleCheckoutError calls this one.
     */
    private fun onRetryFallbackClicked() {
        showLoadingView(View.VISIBLE)
        refreshPreview()
    }

    /**
     * Parses a 417 error body and maps its reasonCode. The loyalty codes show the loyalty error.
     * 32000 and 32003 finish with the card session's transaction id. 32002 shows the
     * booking-completed dialog. 2010, 2011 and 2012 show the offer dialogs. An unavailable offer
     * shows its dialog. Everything else goes to showPromoError. A null model does nothing, and a
     * parse exception is only logged.
     */
    private fun handleErrorResponse(errorResponseData: ResponseBody?) {
        try {
            val paymentTransactionId = creditCardSession?.paymentTransactionId
            val model: CheckoutPaymentInfoModel? =
                    Gson().fromJson(errorResponseData?.charStream(), CheckoutPaymentInfoModel::class.java)
            if (model != null) {
                when (model.reasonCode) {
                    OrderErrorEnum.LoyaltyProgramInsufficientAmount.value(), OrderErrorEnum.LoyaltyProgramPartnerFail.value() ->
                        showLoyaltyError(model.additionalInfo?.unavailableMembershipPointTypes, model.reasonCode)
                    32000 -> finishWithOrderId(paymentTransactionId)
                    32003 -> finishWithOrderId(paymentTransactionId)
                    32002 -> showBookingCompletedDialog(paymentTransactionId)
                    2010 -> showOfferInvalidDialog()
                    2011 -> showOfferQuotaFilledDialog()
                    2012 -> showOfferUsedDialog()
                    OrderErrorEnum.ApiErrorUnavailableOffer.value() -> showUnavailableOfferDialog(model.message, null, true)
                    else -> showPromoError(model)
                }
            }
        } catch (e: Exception) {
            Log.e("Error on handling HTTP 417 error", e)
        }
    }

    /**
     * The positive button removes the promo code and the negative button opens the payment method
     * popup. commitAllowingStateLoss lets the dialog be added even after the activity has saved
     * its state.
     */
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
        activity?.supportFragmentManager?.beginTransaction()
                ?.add(dialog, ChooseOperationDialogFragment::class.java.name)
                ?.commitAllowingStateLoss()
    }

    /**
     * Passes trans_id and createSource. Request code 444 makes onActivityResult forward the detail
     * page's result to the host activity.
     */
    private fun openPaymentDetail(transId: String?) {
        val intent = Intent(activity, PaymentDetailActivity::class.java)
        val bundle = Bundle()
        bundle.putString("trans_id", transId)
        bundle.putInt("createSource", createSource)
        intent.putExtras(bundle)
        startActivityForResult(intent, REQUEST_CODE_PAYMENT_DETAIL)
    }

    /**
     * Returns when detached. The dialog cannot be cancelled, so the only way out is OK, which
     * dismisses it and opens the payment detail for transId.
     */
    private fun showBookingCompletedDialog(transId: String?) {
        val activity = activity ?: return
        val transaction = activity.supportFragmentManager.beginTransaction()
        val dialog = SingleButtonConfirmDialogFragment()
        val bundle = Bundle()
        bundle.putString("message", activity.getString(R.string.booking_menu_already_completed))
        bundle.putString("btnString", activity.getString(R.string.ok))
        dialog.arguments = bundle
        dialog.isCancelable = false
        dialog.setOkListener {
            dialog.dismissAllowingStateLoss()
            openPaymentDetail(transId)
        }
        transaction.add(dialog, CommonConfirmDialogFragment::class.java.name).commitAllowingStateLoss()
    }

    /**
     * Re-enables payment first. A toast appears only when PaymentCodeChecker allows it for code;
     * an empty message shows the default cancel text, any other message is shown as given. The
     * card session is then dropped through onCreditCardPaymentOtherFailed.
     */
    override fun cancelOrder(code: String?, message: String?) {
        setPaymentEnabled(true)

        if (PaymentCodeChecker.shouldShowToast(code) && context != null) {
            if (message.isNullOrEmpty()) {
                Toast.makeText(context, R.string.credit_card_cancel_payment, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }
        }

        onCreditCardPaymentOtherFailed()
    }

    /**
     * Sets RESULT_OK with trans_id and createSource, then closes the host activity. The result is
     * flagged IsFromPaymentResult only when googlePaySelected is false. A true or null value sets
     * iSGooglePaySuccess instead.
     */
    override fun finishWithOrderId(tranId: String?) {
        activity?.run {
            setResult(Activity.RESULT_OK, Intent().apply {
                if (paymentViewModel?.viewModel?.googlePaySelected?.value == false) {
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

    /**
     * Returns the first non-zero of: the gateway's poiId, the EXTRA_POI_ID argument, and the first
     * POI in POI_LIST. For example, a gateway poiId of 0, an argument of 0 and a list starting
     * with poiId 57 give 57. It is 0 when none applies.
     */
    override fun getPoiId(): Int {
        return gatewayModel?.poiId?.takeIf { it != 0 }
                ?: arguments?.getInt(EXTRA_POI_ID)?.takeIf { it != 0 }
                ?: arguments?.getParcelableArrayList<PoiModel>("POI_LIST")?.firstOrNull()?.poiId
                ?: 0
    }

    /**
     * Returns 0 when no gateway is selected and no checkout gateway has a selected card info.
     */
    override fun getCommodityType(): Int {
        val model = gatewayModel
        if (model != null) {
            return model.commodityType
        }
        // Falls back to the gateway that has a selected card
        val selectedGateway = checkoutInfo?.gateway?.firstOrNull { gateway ->
            val cardInfos = gateway?.cardInfos ?: return@firstOrNull false
            cardInfos.map { it.isSelected }.any { it }
        }
        return selectedGateway?.commodityType ?: 0
    }

    /**
     * Creates the AlipayPayer only once and keeps it in bookingTime. Later calls reuse it with its
     * first callback. Both isSkipTimeout and onResult end in onAlipayPaymentCompleted, which
     * closes the activity. successUrl is stored, but startPay receives only the transaction id.
     */
    override fun startAlipay(transactionId: String, successUrl: String?) {
        activity ?: return
        this.successUrl = successUrl
        if (bookingTime == null) {
            val activity = activity as Activity
            bookingTime = AlipayPayer(
                    activity,
                    object : AlipayPayer.PayCallback {
                        // Finishes the activity through onAlipayPaymentCompleted, dismisses the
                        // dialog, re-enables payment, and returns true.
                        override fun isSkipTimeout(): Boolean {
                            onAlipayPaymentCompleted()
                            dismissLoadingDialog()
                            setPaymentEnabled(true)
                            return true
                        }

                        override fun onResult(result: String?) {
                            onAlipayPaymentCompleted()
                        }

                        override fun onTimeout() {
                        }
                    }
            )
        }

        // Starts the payment on the kept payer. A payer from an earlier call keeps the callback it
        // was created with.
        bookingTime?.startPay(transactionId, true)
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

    /**
     * Sets RESULT_OK with the transaction id from paymentResponse, the Alipay success flag and
     * createSource, then closes the host activity. onAlipayPaymentSuccess,
     * onAlipayPaymentConfirmed and onAlipayPaymentCompleted all end here.
     */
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
    private var tvAmlHint: TextView? = null
    private var containerPayAt: View? = null
    private var tvPaymentTitle: TextView? = null
    /**
     * Delay in milliseconds before cancelTransaction either finishes the activity or opens the
     * payment detail.
     */
    private val paymentVerifyDelayTime: Long = 500
    // Cleared when a payment info comes back from the promo code page (4003); read by nothing here.
    private var shouldReturnToUseFoodPandaBallancePayment = false
    private var shouldReturnToUseFoodPandaBooking = false
    private var tvPayAt: TextView? = null
    /**
     * Guards cancelTransaction. A cancel request is not started while the previous one is
     * unfinished.
     */
    private val newRequestTransactionJob: AtomicReference<Job?> = AtomicReference()

    /**
     * Checks run in this order. A pending result handler may consume the result first. A running
     * UnionPay app flow takes any result, even a 4003. Request 1 with OK closes the host with the
     * same data. 4003 applies the promo page's result. 444 passes the result on to the host.
     * Anything else goes to the superclass. Results of request 1 or 4003 that are not OK are not
     * passed to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (pendingResultHandler != null) {
            if (pendingResultHandler!!.onActivityResult(requestCode, resultCode, data)) {
                return
            }
        }
        // This check comes before the request code checks, so while unionPayAppSelected is true
        // every other request's result goes to onUnionPayResult.
        if (paymentViewModel?.viewModel
                        ?.unionPayAppSelected?.value == true) {
            // a union pay flow is running: the result belongs to it
            onUnionPayResult(data)
        } else if(requestCode == 1 && resultCode == Activity.RESULT_OK) {
            activity?.let {
                it.setResult(Activity.RESULT_OK, data)
                it.finish()
            }
        } else if (requestCode == 4003) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // The promo code comes from the returned model's billing promo, or else from
                    // the plain EXTRA_PROMO_CODE extra. It is set even when no model comes back.
                    promoCode = data?.extras?.getParcelable<CheckoutPaymentInfoModel>(
                        ARG_PAYMENT_INFO_MODEL)?.billing?.promoCode?.code
                        ?: data?.extras?.getString("EXTRA_PROMO_CODE")
                    data?.extras?.getParcelable<CheckoutPaymentInfoModel>(
                        ARG_PAYMENT_INFO_MODEL)?.let { paymentInfo ->
                        shouldReturnToUseFoodPandaBallancePayment = false
                        shouldReturnToUseFoodPandaBooking = false
                        // The returned model replaces checkoutInfo, and applyPaymentInfo copies it
                        // into checkoutPaymentInfo. The banner and prices therefore show the promo
                        // page's result without a new fetch.
                        this.checkoutInfo = paymentInfo
                        applyPaymentInfo()
                        checkoutInfo?.billing?.let { billing ->
                            updatePriceAndGateways(
                                billing.totalPrice,
                                billing.finalPrice,
                                checkoutInfo?.gateway,
                                checkoutInfo?.availableOffers
                            )
                        }
                    } ?: let{
                        // no usable payment info returned: reload the payment methods
                        showLoadingDialog(false)
                        // Without a returned model, a forced preview is requested instead.
                        refreshPreview()
                    }
                }
            }
        } else if (requestCode == 444) {
            // Only the result is forwarded. The host activity is not finished here.
            activity?.setResult(resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Runs the superclass update first, then refreshes the points hint, which needs a context.
     */
    override fun updatePriceAndGateways(
        totalChargeAmount: Double,
        finalPrice: Double,
        gateways: List<GatewayModel>?,
        availableOffers: List<TakeAwayCheckOutModel.BillingModel.OfferModel>?
    ) {
        super.updatePriceAndGateways(totalChargeAmount, finalPrice, gateways, availableOffers)
        context?.let { setupPoiUI(it) }
    }

    /**
     * Hides tvPayAt, then shows a hint only when the final price reaches baseAmountForPointMiles
     * and the relevant base value is positive. When ProfileStore.getAmlMembershipNo() is above 0
     * it uses baseAsiaMilesPoint and the miles icon, otherwise basePoint and the points icon. For
     * example, a final price of 200 with a base amount of 150 and basePoint 5 shows the hint. A
     * final price of 100 keeps it hidden.
     */
    private fun setupPoiUI(context: Context) {
        tvPayAt?.visibility = View.GONE
        checkoutInfo?.pointInfo?.let { pointInfo ->
            checkoutInfo?.billing?.let { billingModel ->
                if (billingModel.finalPrice >= pointInfo.baseAmountForPointMiles) {
                    // Null when the base value is 0 or below, which leaves tvPayAt hidden.
                    val pointhHintString: SpannableStringBuilder? =
                        if (ProfileStore.getAmlMembershipNo() > 0) {
                            if (pointInfo.baseAsiaMilesPoint > 0) {
                                val placeholder = "{mile icon}"
                                val text =
                                    getString(R.string.takeaway_payment_aml, placeholder)
                                SpannableStringBuilder("@$text").let { spannable ->
                                    // the leading "@" is replaced by the condition icon
                                    val drawable = ContextCompat.getDrawable(context, R.drawable.condition_aml_pts_54_x_54)
                                    // A 4 dp gap is placed to the right of a 16 dp icon. The
                                    // bounds are widened to the sum, so the gap sits inside the
                                    // span.
                                    val iconInset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
                                    val iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
                                    val insetDrawable = InsetDrawable(drawable, 0, 0, iconInset, 0)
                                    insetDrawable.setBounds(0, 0, iconInset + iconSize, iconSize)
                                    // The span covers only index 0, the "@" prepended above.
                                    spannable.setSpan(BetterImageSpan(insetDrawable, BetterImageSpan.ALIGN_CENTER), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                    // The let returns what appendImageSpan returns, and that
                                    // becomes pointhHintString. It receives the currency icon, the
                                    // placeholder text, the base miles value and size 15f.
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
                                    spannable.setSpan(BetterImageSpan(insetDrawable, BetterImageSpan.ALIGN_CENTER), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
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
                    // A null hint leaves the view hidden from the first line of setupPoiUI.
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

    // Kept for the payment verify below when the response's id is not at hand.
    private fun saveTransactionId(id: String?) {
        transactionId = id
    }

    // The order's MPGS session is the one the gateway calls and the 3-D Secure result then use.
    private fun loadSdk(session: CreditCardSessionModel) {
        creditCardSession = session
    }

    // No payment socket in this version: the Google Pay result comes back through the gateway callbacks.
    private fun initSocket() {}

    // A failed card payment's session is not reused (as handleCallFailed does).
    private fun onCreditCardPaymentOtherFailed() {
        creditCardSession = null
    }

    // The cancelled payment's final state is shown on its payment detail page.
    private fun requiredPaymentVerify(transId: String?) {
        openPaymentDetail(transId ?: transactionId)
    }

    /**
     * Runs CancelTransactionRunner on ioContext for the current transaction. If an earlier cancel
     * is still running, it only logs and returns. After the delay it finishes the activity when
     * the id passes isPoiUUID, or otherwise opens the payment detail. Without paymentResponse
     * nothing is cancelled, but the delayed step still runs, and the detail page falls back to
     * transactionId.
     */
    fun cancelTransaction() {
        // cancel the current transaction unless a previous request is still running
        if (newRequestTransactionJob.get()?.isCompleted != false) {
            // The job is launched in a fresh scope, not in fragmentContext, so the cancel request
            // keeps running after onDestroy. Request errors are only logged.
            paymentResponse?.paymentTransactionId?.toString()?.let { transactionId ->
                val task = CoroutineScope(Dispatchers.Main).launch {
                    showLoadingDialog(false)
                    try {
                        withContext(ioContext) {
                            CancelTransactionRunner(this@ORPaymentMethodsFragment, transactionId).execute()
                        }
                    } catch (ex: Exception) {
                        Log.e("Error on load payment info", ex)
                    }
                    dismissLoadingDialog()
                    newRequestTransactionJob.set(null)
                }
                newRequestTransactionJob.set(task)
            }

        } else {
            Log.i("Another job is loading")
            return
        }
        // Decided right after the cancel request is launched, without waiting for it to finish.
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

    override fun updatePayButton() {
        payButton.setBackgroundResource(getButtonBackground())
    }

    /**
     * Ends as an Alipay success through buildBookingJson, whatever the Boolean argument is.
     */
    override fun onThirdPartyPaymentConfirm(bookingId: Boolean) {
        Log.d("onThirdPartyPaymentConfirm -> aliPayPaidSuccess")
        onAlipayPaymentSuccess()
    }

    override fun onThirdPartyPaymentCancel() {
        Log.d("onThirdPartyPaymentCancel -> cancelTransaction")
        cancelTransaction()
    }

    override fun onInAppPaymentCancel() {
        cancelTransaction()
    }

    /**
     * Completes the in-app web payment opened in handleResponse, using its order and transaction
     * ids. Nothing happens when either id is missing.
     */
    override fun startPaymentAuth() {
        val bookingId = inAppWebPayment?.orderId
        val transactionId = inAppWebPayment?.transactionId
        if (bookingId != null && transactionId != null) {
            completeBypassPayment(bookingId, transactionId)
        }
    }
    override fun handlePaymentResult(activityName: String) {
    }

    override fun getPaymentFlowType(): Int {
        return 4
    }

    override fun getGaActionGroup(): GAActionGroupEnum? {
        return null
    }

    /**
     * Builds a JSON request for the loyalty preview. It takes the current preview's selected
     * vouchers and offers that have no errorText, plus the promo code, gateway, MPGS card,
     * redeemable points, tips, toggle, POI and session id. The request is stored in the
     * activity-scoped LoyaltyRedeemLayerViewModel, then sent for the OrPay service. An exception
     * while building is logged, and the partly built request is still sent.
     */
    override fun loadLoyaltyPreview(loyaltyPreviewReload: Boolean) {
        val activity = activity
        if (activity == null) {
            return
        }
        val request = JSONObject();
        try {
            val rewardLiveData = getPreviewLiveData()
            var selectedVouchers: ArrayList<Any?>? = null;
            var selectedCampaigns: IntArray? = null;
            if (rewardLiveData != null && rewardLiveData.getValue() != null) {
                val response = rewardLiveData.getValue()
                selectedVouchers = ArrayList();
                val tempOfferIds = ArrayList<Int>();
                // Unlike the payment info request, vouchers and offers with an errorText are left
                // out here.
                response?.cashVouchers?.forEach { cashVoucher ->
                    if (cashVoucher.isSelected && TextUtils.isEmpty(
                            cashVoucher.errorText
                        )
                    ) {
                        selectedVouchers?.add(cashVoucher.toRequestModel())
                    }
                }
                response?.extraOffers?.forEach { extraOffer ->
                    if (extraOffer.isSelected && TextUtils.isEmpty(
                            extraOffer.errorText
                        )
                    ) {
                        tempOfferIds.add(extraOffer.offerId)
                    }
                }
                response?.revisitOffers?.forEach { extraOffer ->
                    if (extraOffer.isSelected && TextUtils.isEmpty(
                            extraOffer.errorText
                        )
                    ) {
                        tempOfferIds.add(extraOffer.offerId)
                    }
                }
                // Guava's Ints.toArray turns the collected offer ids into an int array.
                selectedCampaigns = Ints.toArray(tempOfferIds)
            }
            // A missing gateway gives 0, and the "gateway" key is then left out of the request.
            val gateway = if (gatewayModel == null) 0 else gatewayModel!!.gateway
            request.put("regionId", regionId)
            request.put("promoCode", promoCode)
            selectedVouchers?.let {
                if (it.size > 0) {
                    request.put(
                        "cashVouchers",
                        JSONArray(Gson().toJson(it))
                    )
                }
            }
            selectedCampaigns?.let {
                if (it.size > 0) {
                    request.put(
                        "offerIds",
                        JSONArray(Gson().toJson(it))
                    )
                }
            }
            request.put("reload", loyaltyPreviewReload)
            // The installed payment app ids are read twice, and the key is added only when they
            // are not null.
            if (ThirdPartyPaymentHelper.getAvailableAppIds() != null) {
                request.put("gatewayAppInstalled", JSONArray(Gson().toJson(ThirdPartyPaymentHelper.getAvailableAppIds())))
            }
            if (gateway > 0) {
                request.put("gateway", gateway)
            }
            if (mpgsModel != null) {
                request.put(
                    "mpgsData",
                    JSONObject(Gson().toJson(mpgsModel))
                )
            }
            if (getRedeemableLoyaltyPoints() != null) {
                request.put(
                    "loyaltyPointRedeem",
                    JSONArray(Gson().toJson(getRedeemableLoyaltyPoints()))
                )
            }
            val tipsPercent = paymentViewModel?.getViewModel()?.tipsOption?.getValue()?.percent
            val tipsAmount = paymentViewModel?.getViewModel()?.tipsOption?.getValue()?.amount
            val amlToggleIsEnabled = paymentViewModel?.getViewModel()?.amlToggleEnabled?.getValue()
            if (tipsPercent != null) {
                request.put("tipsPercent", tipsPercent)
            }
            if (tipsAmount != null) {
                request.put("tipsAmount", tipsAmount)
            }
            if (amlToggleIsEnabled != null) {
                request.put("amlToggleIsEnabled", amlToggleIsEnabled)
            }
            request.put("poiId", getPoiId())
            val paymentSessionId = getArguments()?.getString("EXTRA_PAYMENT_SESSION_ID")
            paymentSessionId?.let { request.put("paymentSessionId", it) }

        } catch (e: Exception) {
            Log.e("error", e);
        }
        // Scoped to the activity, so other fragments of that activity see the same request and
        // error.
        val viewModel: LoyaltyRedeemLayerViewModel =
            ViewModelProvider(requireActivity()).get(
                LoyaltyRedeemLayerViewModel::class.java
            );
        viewModel.setPreviewRequest(LoyaltyPreviewManager.Service.OrPay, request)
        showLoadingView(View.GONE)
        dismissLoadingDialog()
        paymentViewModel?.getViewModel()?.loadingState?.setValue(true)
        // The previous error is cleared before the call, so observers see only this request's
        // outcome.
        viewModel.previewError.value = null
        LoyaltyPreviewManager.getLoyaltyPreview(
            getContext(),
            LoyaltyPreviewManager.Service.OrPay,
            request.toString(),
            object : IResponseHandler<RewardListRewardResponse> {
                override fun onSuccess(taskId: Int, responseCode: Int, content: ByteArray?, response: RewardListRewardResponse) {
                    onLoyaltyPreviewLoaded(response)
                    showLoadingView(View.GONE)
                    dismissLoadingDialog()
                    paymentViewModel?.getViewModel()?.loadingState?.setValue(false)
                }

                // A failure posts the task id and exception to previewError for observers, and
                // clears the loading state. No retry is offered here.
                override fun onFailure(taskId: Int, responseCode: Int, content: Exception?, response: RewardListRewardResponse) {
                    viewModel.previewError.value = Pair(
                        taskId,
                        content
                    )
                    showLoadingView(View.GONE)
                    dismissLoadingDialog()
                    paymentViewModel?.getViewModel()?.loadingState?.setValue(false)
                }
            })
    }

}
