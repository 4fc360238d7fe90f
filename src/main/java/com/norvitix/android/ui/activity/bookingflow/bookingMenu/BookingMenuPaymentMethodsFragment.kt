/*
 * Runs the payment step for a booking with a pre-ordered menu, going from a rewards preview
 * through a checkout quote to order placement and handing off to whichever payment flow the
 * server's order response selects. loadData reads the booking arguments and starts the preview.
 * loadPaymentInfo stores the quote in checkoutInfo, which later feeds the price display, the
 * points line and the 3-D Secure amount. placeOrder sends the inherited selections (gatewayModel,
 * mpgsModel, cardInfo, creditCardSession, promoCode, regionId) and picks a flow from the response.
 * Cancel paths close the booking order, and completion paths set RESULT_OK on the host activity
 * and finish it.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.Pair
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.android.volley.VolleyError
import com.facebook.widget.text.span.BetterImageSpan
import com.google.common.primitives.Ints
import com.google.gson.Gson
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.CheckoutManager
import com.norvitix.android.network.manager.CouponManager
import com.norvitix.android.network.models.APIControlledModel
import com.norvitix.android.network.models.ApiErrorModel
import com.norvitix.android.network.models.BookingModel
import com.norvitix.android.network.models.BookingPaymentDetailModel
import com.norvitix.android.network.models.CheckoutPaymentInfoModel
import com.norvitix.android.network.models.GatewayModel
import com.norvitix.android.network.models.PaymentCardType
import com.norvitix.android.network.models.PaymentGateway
import com.norvitix.android.network.models.PaymentParameters
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.RewardListRewardResponse
import com.norvitix.android.network.models.TMOfferModel
import com.norvitix.android.network.models.TakeAwayCheckOutModel
import com.norvitix.android.network.models.UnionPayAppData
import com.norvitix.android.network.services.module.LoyaltyPreviewManager
import com.norvitix.android.network.services.module.PaymentPreviewManager
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment
import com.norvitix.android.ui.activity.base.SingleButtonConfirmDialogFragment
import com.norvitix.android.ui.activity.emenu.fragment.LoyaltyRedeemLayerViewModel
import com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsFragment
import com.norvitix.android.ui.activity.emenu.fragment.S2OTakeAwayFragment
import com.norvitix.android.ui.activity.offers.voucher.VoucherEditCartFragment
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.BookingDetailActivity
import com.norvitix.android.ui.enums.BookingPaymentErrorEnum
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.OrderErrorEnum
import com.belritec.util.Log
import unnamed.AlipayPayer
import unnamed.ThirdPartyPaymentHelper
import unnamed.openExternalBrowser
import unnamed.ToastUtils
import unnamed.UnionPayHandler
import unnamed.UnionPayLauncher
import unnamed.SnackbarBuilder
import unnamed.InAppWebPayment
import org.json.JSONArray
import org.json.JSONObject

/**
 * Booking-menu variant of PaymentMethodsFragment; the booking id always comes from the arguments
 * under BOOKING_ID_KEY, never from a field.
 */
class BookingMenuPaymentMethodsFragment : PaymentMethodsFragment() {
    /**
     * Read from the "poiModel" argument in loadData; placeOrder sends its poiId as PoiID in both
     * the body and the query map.
     */
    private var poiModel: PoiModel? = null
    /**
     * Optional "date" argument; it is sent to the order call only when present.
     */
    private var dateString: String? = null
    /**
     * Set by startAlipay and only read again in the log line of onThirdPartyPaymentConfirm.
     */
    private var thirdPartyRef: String? = null
    /**
     * Order response kept from placeOrder; clearOrderState returns its internalReferenceId and the
     * bypass completion uses its transaction id.
     */
    private var bookingPaymentDetail: BookingPaymentDetailModel? = null

    companion object {
        /**
         * Passed to showLoadingView to hide the page loader.
         */
        const val HIDDEN: Int = View.GONE

        /**
         * Read both with getInt and with get().toString(), so the booking id is expected to be
         * stored as an Int; a missing key reads as 0 through getInt.
         */
        const val BOOKING_ID_KEY: String = "EXTRA_BOOKING_ID"
        /**
         * A value of 0, including an absent key, enables the payment controls in loadData.
         */
        const val ENTER_COUNT_KEY: String = "EXTRA_ENTER_COUNT"

        /**
         * The bundle is used unchanged, so it must already hold every key this fragment reads:
         * poiModel, date, POI_LIST, BOOKING_ID_KEY and ENTER_COUNT_KEY.
         */
        fun newInstance(data: Bundle?): BookingMenuPaymentMethodsFragment {
            val fragment = BookingMenuPaymentMethodsFragment()
            fragment.setArguments(data)
            return fragment
        }
    }

    override fun initView() {
        super.initView()
        // pointsText stays null until this runs; showPointsText only touches it through safe
        // calls, so an earlier update does nothing.
        pointsText = rootView.findViewById(R.id.point)
    }

    override fun onResume() {
        super.onResume()
        // bookingTime stays null until startAlipay creates it.
        bookingTime?.startTimeout()
    }

    /**
     * Binds the POI from the arguments, shows the page loader and then asks for the preview with a
     * reload of redeemable items.
     */
    override fun loadData() {
        super.loadData()
        arguments?.let {
            poiModel = it.getParcelable("poiModel")
            dateString = it.getString("date", null)
            bindPoiModel(poiModel)
        }

        showLoadingView(View.VISIBLE)

        // With null arguments the comparison is null == 0, which is false, so the controls start
        // disabled; an absent key reads as 0 and enables them.
        if (arguments?.getInt(ENTER_COUNT_KEY) == 0) {
            enabled = true
            emptyText = "v5_Booking_Payment_Android"
        } else {
            enabled = false
            emptyText = "v5_Booking_Payment_Android"
        }
        // Both branches set the same emptyText; only enabled depends on how many times the screen
        // has been entered.
        extraInfo = "v5_Bookingmenu_Loyaltyburn_Android"
        loadPaymentPreview(shouldReloadRedeemable = true)
    }

    override fun refreshPreview() {
        // A refresh always reloads the redeemable items, unlike loadPaymentInfo callers, which
        // choose the flag.
        loadPaymentPreview(true)
    }

    /**
     * Collects what the user has ticked in the current preview and sends it back for a new
     * preview. Example: extra offers [11] and revisit offers [12, 13] selected, and card offers 0
     * and 20 selected, give offerIds [11, 12, 13, 20], because only the first selected card offer
     * with a positive id is added. Success hands the response to onRewardListLoaded. Failure
     * offers a retry that repeats this call with the same flag.
     */
    override fun loadPaymentPreview(shouldReloadRedeemable: Boolean) {
        val context = this.context ?: return
        // get().toString() turns a stored Int 42 into "42"; a missing key gives null, so the
        // request goes out with no booking id.
        val id = try {
            arguments?.get(BOOKING_ID_KEY)?.toString()
        } catch (ex: Exception) {
            Log.e("error", ex)
            null
        }
        // With no preview yet, the vouchers collapse to an empty list and offerIds to an empty
        // array, so the first request carries no selections.
        val cashVouchers = getPreviewLiveData()?.value?.cashVouchers
            ?.filter { it.isSelected }
            ?.map { it.toRequestModel() }
            .orEmpty()
        val offerIds = ArrayList<Int>().apply {
            getPreviewLiveData()?.value?.extraOffers?.forEach { offer ->
                if (offer.isSelected) add(offer.offerId)
            }
            getPreviewLiveData()?.value?.revisitOffers?.forEach { offer ->
                if (offer.isSelected) add(offer.offerId)
            }
            cardInfo?.offers?.firstOrNull { offer -> offer.isSelected && offer.offerId > 0 }?.let { offer ->
                add(offer.offerId)
            }
        }.toIntArray()
        val percent = paymentViewModel?.getViewModel()?.tipsOption?.value?.percent
        val amount = paymentViewModel?.getViewModel()?.tipsOption?.value?.amount
        val amlToggle = paymentViewModel?.getViewModel()?.amlToggleEnabled?.value
        val supportedGateway = ThirdPartyPaymentHelper.getAvailableAppIds()
        val paymentCode = paymentViewModel?.getViewModel()?.promoCode?.value

        // The page loader and the dialog are cleared before the call; while the request runs,
        // loadingState in the shared payment view model is what marks it busy, and both callbacks
        // reset it to false.
        showLoadingView(HIDDEN)
        dismissLoadingDialog()
        paymentViewModel?.getViewModel()?.loadingState?.value = true

        PaymentPreviewManager.getBookingMenuPaymentPreview(
            context = context,
            bookingId = id,
            regionId = regionId,
            promoCode = promoCode,
            cashVouchers = cashVouchers,
            offerIds = offerIds,
            reload = shouldReloadRedeemable,
            gatewayAppInstalled = supportedGateway,
            tipsPercent = percent,
            tipsAmount = amount,
            amlToggleIsEnabled = amlToggle,
            poiId = getPoiId(),
            loyaltyPointRedeem = getRedeemableLoyaltyPoints(),
            orderSearchId = null,
            clientOrderId = null,
            tag = this.javaClass.name,
            listener = object : IResponseHandler<RewardListRewardResponse> {
                override fun onSuccess(
                    statusCode: Int,
                    errorCode: Int,
                    response: ByteArray?,
                    rawResponse: RewardListRewardResponse?
                ) {
                    onRewardListLoaded(rawResponse)
                    showLoadingView(HIDDEN)
                    dismissLoadingDialog()
                    paymentViewModel?.getViewModel()?.loadingState?.value = false
                }

                override fun onFailure(
                    statusCode: Int,
                    errorCode: Int,
                    error: Exception?,
                    rawResponse: RewardListRewardResponse?
                ) {
                    showLoadingView(HIDDEN)
                    dismissLoadingDialog()
                    paymentViewModel?.getViewModel()?.loadingState?.value = false
                    // The retry lambda calls this method again with the same
                    // shouldReloadRedeemable value, so a retried first load still reloads
                    // redeemables.
                    showConnectionError(statusCode) { loadPaymentPreview(shouldReloadRedeemable) }
                }
            }
        )
    }

    /**
     * Builds the checkout-quote body from the current selections and asks the server for billing,
     * gateways and offers. On success the quote replaces checkoutInfo and refreshes the price,
     * gateways and points line. Failures go through one dispatch in which a newly added card takes
     * priority over the status code. If building the JSON throws, a toast is shown and jsonStr
     * becomes null before the call is made.
     */
    override fun loadPaymentInfo(shouldReloadRedeemable: Boolean) {
        val jsonStr = try {
            val params = JSONObject()
            if (promoCode != null) {
                params.put("promoCode", promoCode)
            }
            if (deliveryCodeModel != null) {
                params.put("deliveryCode", deliveryCodeModel!!.code)
            }
            if (gatewayModel != null) {
                params.put("gateway", gatewayModel!!.gateway)
                // Card metadata is attached only when the chosen gateway is the GooglePay value
                // and cardInfo carries metaData; other gateways send only the gateway code.
                if (gatewayModel!!.gateway == PaymentGateway.GooglePay.value()) {
                    cardInfo?.metaData?.let { metaData ->
                        val metaDataJson = JSONObject()
                        metaDataJson.put("ccn", metaData.ccn)
                        metaDataJson.put("cardType", metaData.cardType)
                        metaDataJson.put("expiry", metaData.expiry)
                        metaDataJson.put("cvv", metaData.cvv)
                        metaDataJson.put("cardDisplayName", metaData.cardDisplayName)
                        metaDataJson.put("bankBranchCode", metaData.bankBranchCode)
                        metaDataJson.put("bankCode", metaData.bankCode)
                        metaDataJson.put("bankName", metaData.bankName)
                        metaDataJson.put("expiryMonth", metaData.expiryMonth)
                        metaDataJson.put("expiryYear", metaData.expiryYear)
                        metaDataJson.put("userCreditCardId", metaData.userCreditCardId)
                        metaDataJson.put("isExpired", metaData.isExpired)
                        params.put("metaData", metaDataJson)
                    }
                }
            }
            // mpgsData is sent whenever a card is chosen. saveCard is added only while a card
            // session exists.
            if (mpgsModel != null) {
                // The saved-card fields go under mpgsData, and appendCardData adds to this object
                // before it is attached to params.
                val mpgsData = JSONObject()
                mpgsData.put("userCreditCardId", mpgsModel!!.userCreditCardId)
                mpgsData.put("cardType", mpgsModel!!.cardType)
                mpgsData.put("bankCode", mpgsModel!!.bankCode)
                if (creditCardSession != null) {
                    mpgsData.put("saveCard", creditCardSession!!.saveCard)
                }
                appendCardData(mpgsData)
                params.put("mpgsData", mpgsData)

                // Without a gateway choice, the card type decides the gateway key. Example:
                // cardType equal to PaymentCardType.UnionPay.id gives the UnionPay gateway value,
                // and any type other than AmericanExpress or UnionPay falls back to MPGS. A chosen
                // gatewayModel was already written above and is not overwritten.
                if (gatewayModel == null) {
                    if (mpgsModel?.let { it.cardType == PaymentCardType.AmericanExpress.id } == true) {
                        params.put("gateway", PaymentGateway.Amex.value())
                    } else if (mpgsModel?.let { it.cardType == PaymentCardType.UnionPay.id } == true) {
                        params.put("gateway", PaymentGateway.UnionPay.value())
                    } else {
                        params.put("gateway", PaymentGateway.MPGS.value())
                    }
                }
            }
            if (cardInfo != null) {
                if (cardInfo?.walletRegion != null) {
                    params.put("walletRegion", cardInfo?.walletRegion)
                }
            }
            if (cardInfo != null) {
                // Only the first selected partner promotion is sent, converted to Int; if none is
                // selected the key is left out.
                cardInfo?.promotions?.find { it.isSelected }?.promotionId?.let { promotionId ->
                    params.put("partnerPromotionId", promotionId.toInt())
                }
            }
            params.put("regionId", this.regionId)
            // With null arguments, or no booking id stored, the body carries bookingId 0.
            params.put("bookingId", if (arguments != null) arguments!!.getInt(BOOKING_ID_KEY) else 0)
            // The installed third-party app ids go as a JSON array, and only when the helper
            // returns a list.
            ThirdPartyPaymentHelper.getAvailableAppIds()?.let { params.put("gatewayAppInstalled", JSONArray(it)) }
            appendExtraParams(params)
            params.toString()
        } catch (ex: Exception) {
            dismissLoadingDialog()
            Toast.makeText(context, getString(R.string.empty_general_api_error_message), Toast.LENGTH_SHORT).show()
            Log.e("Error", ex)
            null
        }
        showLoadingView(HIDDEN)
        dismissLoadingDialog()
        paymentViewModel?.getViewModel()?.loading?.value = true

        // The fragment is passed as the last argument, next to the request tag used by the preview
        // calls.
        CheckoutManager.getInstance().getBookingMenuCheckoutPayment(regionId, jsonStr, object : IResponseHandler<CheckoutPaymentInfoModel> {
            override fun onSuccess(statusCode: Int, errorCode: Int, response: ByteArray?, rawResponse: CheckoutPaymentInfoModel?) {
                // A successful quote consumes the promo code cached by VoucherEditCartFragment and
                // clears the processing and new-card flags.
                VoucherEditCartFragment.cachedPromoCode = null
                isProcessing = false
                hasNewCard = false
                showLoadingView(HIDDEN)
                dismissLoadingDialog()
                paymentViewModel?.getViewModel()?.loading?.value = false
                checkoutInfo = rawResponse
                // Price and gateways are updated only when the quote has billing; without billing,
                // checkoutInfo is still replaced but the screen keeps its old price.
                checkoutInfo?.billing?.let {
                    this@BookingMenuPaymentMethodsFragment.updatePriceAndGateways(
                        it.totalPrice,
                        it.finalPrice,
                        checkoutInfo?.gateway,
                        checkoutInfo?.availableOffers)
                }
            }

            override fun onFailure(statusCode: Int, errorCode: Int, error: Exception?, rawCheckoutModel: CheckoutPaymentInfoModel?) {
                showLoadingView(HIDDEN)
                dismissLoadingDialog()
                paymentViewModel?.getViewModel()?.loading?.value = false
                // Branches are tried in order and the first match wins. Example: a 417 while
                // hasNewCard is true shows the card dialog, not showCheckoutErrorDialog. A failure
                // that matches none of the earlier branches with no gateway chosen ends in the
                // generic connection error.
                when {
                    hasNewCard -> {
                        // Both the confirm and the dismiss action reopen the loading dialog and
                        // clear the payment state, so the user always starts the card entry again.
                        showSingleConfirmButtonDialog(getString(R.string.credit_card_cannot_get_info),
                                getString(R.string.retry_upload),
                                {
                                    showLoadingDialog(false)
                                    clearPaymentState()
                                },
                                {
                                    showLoadingDialog(false)
                                    clearPaymentState()
                                },
                                true)
                    }

                    statusCode == 417 -> showCheckoutErrorDialog(rawCheckoutModel, statusCode)
                    // Status 499 carries a server-chosen presentation. A URL reason opens the
                    // browser, a dialog or toast reason shows the message, and a response without
                    // a message shows the network-unavailable prompt. handled stays false when the
                    // activity is missing or the reason code matches neither type, and the
                    // fallback prompt below then covers it.
                    statusCode == 499 -> {
                        var handled = false
                        if (rawCheckoutModel != null) {
                            if (rawCheckoutModel.additionalInfo?.url != null && rawCheckoutModel.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_URL) {
                                activity?.let { activity ->
                                    activity.openExternalBrowser(rawCheckoutModel.additionalInfo.url)
                                    handled = true
                                }
                            } else if (rawCheckoutModel.message != null) {
                                when (rawCheckoutModel.reasonCode) {
                                    APIControlledModel.REASON_CODE_ERROR_TYPE_DIALOG_MESSAGE -> {
                                        norviTixSuperActivity?.let { superActivity ->
                                            superActivity.showPromptDialog(
                                                    -1,
                                                    null,
                                                    rawCheckoutModel.message, null, null,
                                                    { clearPaymentState() }, null, null, false)
                                            handled = true
                                        }
                                    }

                                    APIControlledModel.REASON_CODE_ERROR_TYPE_TOAST -> {
                                        context?.let { c ->
                                            Toast.makeText(c, rawCheckoutModel.message, Toast.LENGTH_LONG).show()
                                            handled = true
                                        }
                                    }
                                }
                            } else {
                                norviTixSuperActivity?.let { superActivity ->
                                    superActivity.showPromptDialog(
                                            -1,
                                            null,
                                            getString(R.string.empty_network_unavailable_message), null, null,
                                            { clearPaymentState() }, null, null, false)
                                    handled = true
                                }
                            }
                        }
                        // Example: a message with a reason code that is neither the dialog nor the
                        // toast type leaves handled false, so the generic prompt appears instead.
                        if (!handled) {
                            norviTixSuperActivity?.showPromptDialog(
                                    -1,
                                    null,
                                    getString(R.string.empty_network_unavailable_message), null, null,
                                    { clearPaymentState() }, null, null, false)
                        }
                    }

                    // With a gateway chosen, only these four reason codes react; any other code,
                    // or a null model, shows nothing.
                    gatewayModel != null -> {
                        rawCheckoutModel?.let {
                            when (it.reasonCode) {
                                OrderErrorEnum.DiningOrderErrorPaymentOfferInvalid.value() -> showOfferInvalidDialog()
                                OrderErrorEnum.DiningOrderErrorPaymentOfferQuotafilled.value() -> showOfferUsedDialog()
                                OrderErrorEnum.DiningOrderErrorPaymentOfferQuotaUsed.value() -> refreshPaymentMethods()
                                OrderErrorEnum.DiningOrderErrorPaymentMpgsSessionExpired.value() -> showCreditCardError(it.reasonCode)
                            }
                        }
                    }

                    else -> {
                        showConnectionError(statusCode) { clearPaymentState() }
                    }
                }
            }
        }, this)
    }

    /**
     * Maps a 417 quote failure to its reaction. Loyalty failures show the loyalty error, the three
     * general booking-payment failures finish with the booking id, an already-completed booking
     * leads to the booking detail, an unavailable offer shows its dialog and everything else is
     * treated as a promo-code error. Without a body it falls back to the connection error.
     */
    private fun showCheckoutErrorDialog(rawCheckoutModel: CheckoutPaymentInfoModel?, statusCode: Int) {
        if (rawCheckoutModel != null) {
            val model = rawCheckoutModel
            // get() on missing arguments gives null, and toString on null gives the text "null",
            // which is then passed as the booking id.
            val bookingId = arguments?.get(BOOKING_ID_KEY).toString()
            when (model.reasonCode) {
                OrderErrorEnum.LoyaltyProgramInsufficientAmount.value(),
                OrderErrorEnum.LoyaltyProgramPartnerFail.value() -> {
                    showLoyaltyError(model.additionalInfo?.unavailableMembershipPointTypes, model.reasonCode)
                }

                BookingPaymentErrorEnum.BizApiErrorBookingWithMenuPaymentGeneralError.valueOf(),
                BookingPaymentErrorEnum.BizApiErrorBookingWithMenuPaymentFailed.valueOf(),
                BookingPaymentErrorEnum.BizApiErrorBookingWithMenuPaymentMethodNotSupport.valueOf() -> {
                    // The host activity is finished with RESULT_OK even though the payment failed;
                    // the caller receives only the booking id.
                    finishWithOrderId(bookingId)
                }

                BookingPaymentErrorEnum.BizApiErrorBookingWithMenuPaymentAlreadyCompleted.valueOf() -> {
                    showSingleConfirmButtonDialog(
                        getString(R.string.booking_menu_already_completed),
                        getString(R.string.ok),
                        { showBookingDialog(bookingId) },
                        false
                    )
                }

                OrderErrorEnum.ApiErrorUnavailableOffer.value() -> {
                    showUnavailableOfferDialog(model.message, model.additionalInfo, false)
                }

                else -> {
                    showPromoCodeError(model)
                }
            }
        } else {
            // The retry shows the page loader again before clearing the payment state.
            showConnectionError(statusCode) {
                showLoadingView(View.VISIBLE)
                clearPaymentState()
            }
        }
    }

    /**
     * Only reason codes 500 to 560 get a promo-code dialog. A code in that range without its own
     * branch, such as 505, gives an empty message. Codes outside the range show a snackbar with
     * the generic API error text for 417.
     */
    private fun showPromoCodeError(errModel: CheckoutPaymentInfoModel) {
        if (errModel.reasonCode in 500..560) {
            val errMsg =
                    when (errModel.reasonCode) {
                        500, 510 -> getString(R.string.promo_code_invalid_reselect)
                        520 -> getString(R.string.promo_code_error_invalid_service)
                        530 -> getString(R.string.promo_code_error_quota_filled)
                        // The per-user limit prefers additionalInfo.maxQuotaPerHead when it is
                        // positive. Example: maxQuotaPerHead 0 and maxPerUserQuota 3 show the
                        // limit as 3.
                        540 ->
                                if (errModel.additionalInfo != null && errModel.additionalInfo.maxQuotaPerHead > 0) {
                                    getString(R.string.promo_code_error_invalid_peruser_limit,
                                            errModel.additionalInfo.maxQuotaPerHead)
                                } else {
                                    getString(R.string.promo_code_error_invalid_peruser_limit,
                                            errModel.maxPerUserQuota)
                                }
                        550 -> getString(R.string.promo_code_error_invalid_poi)
                        // The amount message is used only when additionalInfo has a non-empty
                        // priceTag; otherwise the message is empty.
                        560 -> if (errModel.additionalInfo != null) {
                            val priceTag = errModel.additionalInfo.priceTag
                            if (!priceTag.isNullOrEmpty()) {
                                getString(
                                    R.string.promo_code_error_invalid_amount,
                                    errModel.additionalInfo.priceTag
                                )
                            } else {
                                ""
                            }
                        } else {
                            ""
                        }
                        else -> ""
                    }

            // Confirming and dismissing do the same thing: they reopen the reward list without
            // preselecting anything.
            showSingleConfirmButtonDialog(errMsg,
                    getString(R.string.ok),
                    { showRewardList(null, false, false) },
                    { showRewardList(null, false, false) },
                    true)
        } else {
            SnackbarBuilder.showMessage(
                rootView,
                getString(R.string.empty_api_error_message, 417), R.drawable.common_toast_error)
        }
    }

    override fun submitOrder() {
        // A plain submit never asks for AML verification, so placeOrder always goes through the
        // gateway and card branch here.
        placeOrder(false)
    }

    /**
     * Creates the booking-menu order, then sends the user to the payment flow that the response
     * selects. The same fields go both in the JSON body and, as strings, in the query map. If
     * building the body throws, a toast is shown and the call goes on with a null body. The
     * response either opens a payment page or an app flow, or completes the booking directly when
     * payment is skipped or the gateway is UnionPay.
     */
    override fun placeOrder(performAMLVerification: Boolean) {
        var paymentParameters: PaymentParameters? = null
        // Only the first selected promotion's paymentParameters are used; they are copied into
        // mpgsData further down.
        cardInfo?.promotions?.let {
            paymentParameters = it.find { promotion -> promotion.isSelected }?.paymentParameters
        }

        val jsonStr = try {
            val params = JSONObject()
            if (promoCode != null) {
                params.put("promoCode", promoCode)
            }
            if (deliveryCodeModel != null) {
                params.put("deliveryCode", deliveryCodeModel!!.code)
            }
            params.put("regionId", this.regionId)
            params.put("bookingId", if (arguments != null) arguments!!.getInt(BOOKING_ID_KEY) else 0)
            poiModel?.let {
                params.put("PoiID", it.poiId.toString())
            }
            dateString?.let {
                params.put("date", it)
            }
            if (gatewayModel != null) {
                params.put("gateway", gatewayModel?.gateway.toString())
            }
            // resolvePaymentGatewayId is called twice, once to test for null and once for the
            // value.
            if (cardInfo != null && resolvePaymentGatewayId() != null) {
                params.put("paymentGatewayAccountId", resolvePaymentGatewayId())
            }
            cardInfo?.let {
                it.walletRegion?.let { walletRegion ->
                    params.put("walletRegion", walletRegion)
                }
            }
            // Without AML verification a gateway is required. A null gatewayModel returns from
            // placeOrder itself here, so neither request goes out and the loading state is left as
            // it was.
            if (!performAMLVerification) {
                val gateway = gatewayModel?.gateway ?: return
                PaymentGateway.fromCode(gateway)
                if (mpgsModel != null) {
                    val mpgsData = JSONObject()
                    mpgsModel?.let {
                        mpgsData.put("userCreditCardId", it.userCreditCardId)
                        mpgsData.put("cardType", it.cardType)
                        mpgsData.put("bankCode", it.bankCode)
                    }

                    paymentParameters?.let { parameters ->
                        mpgsData.put("paymentGatewayAccountId", parameters.paymentGatewayAccountId)
                        mpgsData.put("membershipPointType", parameters.membershipPointType)
                        mpgsData.put("useMembershipPoint", parameters.useMembershipPoint)
                    }

                    // A live card session's id takes priority; otherwise the id stored on
                    // mpgsModel is used unless it is blank; with neither, mpgsData has no
                    // sessionId.
                    if (creditCardSession != null) {
                        mpgsData.put("sessionId", creditCardSession?.sessionId)
                    } else if (mpgsModel != null && !mpgsModel?.sessionId.isNullOrBlank()) {
                        mpgsData.put("sessionId", mpgsModel?.sessionId)
                    }

                    appendCardData(mpgsData)
                    params.put("mpgsData", mpgsData)
                }
            }
            ThirdPartyPaymentHelper.getAvailableAppIds()?.let { params.put("gatewayAppInstalled", JSONArray(it)) }
            // Fixed success and cancel return URLs are sent with every order.
            params.put("successUrl", "https://localhost/payment/success")
            params.put("cancelUrl", "https://localhost/payment/cancel")
            appendExtraParams(params)
            params.toString()
        } catch (ex: Exception) {
            dismissLoadingDialog()
            Toast.makeText(context, getString(R.string.empty_general_api_error_message), Toast.LENGTH_SHORT).show()
            Log.e("Error", ex)
            null
        }

        // The query map repeats the body's identifiers as strings; the booking id becomes "0" when
        // arguments are null.
        val params = hashMapOf<String, String>()
        params["bookingId"] = if (arguments != null) arguments!!.getInt(BOOKING_ID_KEY).toString() else "0"
        params["regionId"] = regionId.toString()
        gatewayModel?.let {
            params["gateway"] = it.gateway.toString()
        }
        promoCode?.let { params["promoCode"] = it }
        deliveryCodeModel?.let { params["deliveryCode"] = it.code }
        poiModel?.let { params["PoiID"] = it.poiId.toString() }
        dateString?.let { params["date"] = it }
        CouponManager.getInstance().bookingMenuOrder(params, jsonStr, object : IResponseHandler<BookingPaymentDetailModel> {
            override fun onSuccess(statusCode: Int, errorCode: Int, response: ByteArray?, rawResponse: BookingPaymentDetailModel?) {
                // The card session is captured once at the start, and that same object is what the
                // 3-D Secure step receives below.
                val session = creditCardSession
                rawResponse?.let { bookingDetailModel ->
                    orderId = bookingDetailModel.bookingId.toString()
                    bookingPaymentDetail = bookingDetailModel
                    // Only an explicit true skips payment; a null flag counts as payment needed.
                    val skipPayment = bookingPaymentDetail?.skipPayment == true
                    if (!skipPayment && gatewayModel?.gateway != PaymentGateway.UnionPay.value()) {
                        // Each branch below returns, so only the first match runs. The order is:
                        // urlPayment aimed at the in-app web view, any other urlPayment, the plain
                        // url, WeChat data, MineSec, Alipay, UnionPayApp, then 3-D Secure.
                        val urlPayment = bookingDetailModel.urlPayment
                        if (urlPayment != null && !urlPayment.url.isNullOrBlank()) {
                            // The target is compared ignoring case, so "inappwebview" also opens
                            // the in-app page; the payment object is kept so startPaymentAuth can
                            // later read its order and transaction ids.
                            if ("InAppWebview".equals(bookingDetailModel.urlPayment?.target, true)) {
                                val url = bookingDetailModel.urlPayment?.url
                                val bookingId = "${bookingDetailModel.bookingId}"
                                val txId = bookingDetailModel.paymentTransactionId.toLong()
                                inAppWebPayment =
                                    InAppWebPayment(
                                        url,
                                        bookingId,
                                        txId)
                                inAppWebPayment?.open(this@BookingMenuPaymentMethodsFragment)
                                return
                            }
                            val url = bookingDetailModel.urlPayment?.url
                            // gatewayModel is non-null on this path when placeOrder was called
                            // without AML verification, because that case returned earlier without
                            // a gateway.
                            openPaymentPage(Uri.parse(url),
                                    PaymentGateway.fromCode(gatewayModel!!.gateway),
                                    "BookingMenu",
                                    "${bookingDetailModel.bookingId}")
                            return
                        }

                        if (bookingDetailModel.url?.isNotEmpty() == true) {
                            openPaymentPage(Uri.parse(bookingDetailModel.url),
                                PaymentGateway.fromCode(gatewayModel!!.gateway),
                                "BookingMenu",
                                "${bookingDetailModel.bookingId}")

                            return
                        }

                        // WeChat needs both the gateway and wechatPayData; if the data is missing,
                        // the checks go on to the next gateways.
                        if (gatewayModel!!.gateway == PaymentGateway.WeChat.value() && bookingDetailModel.wechatPayData != null) {
                            launchWechatPay(activity, bookingDetailModel.wechatPayData, bookingDetailModel.bookingId.toString())
                            return
                        }

                        if (gatewayModel!!.gateway == PaymentGateway.MineSec.value()) {
                            // Reported through this handler's own onFailure with status -10, which
                            // matches neither 417 nor 499 and so shows the network error snackbar
                            // while the fragment is active.
                            onFailure(-10, 0, Exception("SoftPhoneNotSupport"), null)
                            return
                        }

                        if (gatewayModel!!.gateway == PaymentGateway.Alipay.value()) {
                            bookingDetailModel.alipayData?.let { data ->
                                startAlipay(data.parameters, bookingDetailModel.internalReferenceId)
                            } ?: let {
                                onFailure(-10, 0, NullPointerException("no Alipay data"), null)
                            }
                            return
                        }
                        if (gatewayModel!!.gateway == PaymentGateway.UnionPayApp.value()) {
                            // If unionPayAppData is null, nothing is launched and the method still
                            // returns.
                            bookingDetailModel.unionPayAppData?.let { handleSign(it) }
                            return
                        }
                        // The 3-D Secure step needs both an interactor and the captured session;
                        // its amount is the finalPrice from the last checkout quote, and when
                        // there is no billing the session keeps its previous amount.
                        if (gatewayInteractor != null && session != null) {
                            session.paymentTransactionId = "${bookingDetailModel.paymentTransactionId}"
                            checkoutInfo?.billing?.let { billing ->
                                session.amount = billing.finalPrice
                            }
                            gatewayInteractor?.start3DSecureWithParameters(session, regionId, activity, paymentParameters)
                        }
                        return
                    }

                    // Skipped payment and UnionPay continue with the transaction of the created order.
                    val bookingId = bookingDetailModel.bookingId
                    // A missing transaction id becomes 0.
                    val txId = (bookingPaymentDetail?.paymentTransactionId ?: 0).toLong()
                    completeBypassPayment(bookingId.toString(), txId)
                }
            }

            // Payment is enabled again and the dialog dismissed before any check, so even an
            // inactive fragment leaves the button usable.
            override fun onFailure(statusCode: Int, errorCode: Int, error: Exception?, rawResponse: BookingPaymentDetailModel?) {
                setPaymentEnabled(true)
                dismissLoadingDialog()
                if (isActive) {
                    when (statusCode) {
                        417 -> {
                            // The 417 reaction reads the raw Volley response body itself rather
                            // than rawResponse.
                            showOrderError(rawResponse, error)
                        }

                        // Same 499 handling as in loadPaymentInfo, but the prompts here carry no
                        // action, so the payment state is not cleared.
                        499 -> {
                            if (rawResponse?.additionalInfo?.url != null) {
                                val currentActivity = activity ?: return
                                currentActivity.openExternalBrowser(rawResponse.additionalInfo?.url)
                            } else if (rawResponse?.message != null) {
                                when (rawResponse.reasonCode) {
                                    APIControlledModel
                                            .REASON_CODE_ERROR_TYPE_DIALOG_MESSAGE -> {
                                        norviTixSuperActivity?.showPromptDialog(
                                                -1,
                                                null,
                                                rawResponse.message, null, null, null, null, null, false)
                                    }

                                    APIControlledModel.REASON_CODE_ERROR_TYPE_TOAST -> {
                                        context?.let { context ->
                                            Toast
                                                    .makeText(
                                                            context,
                                                            rawResponse.message,
                                                            Toast.LENGTH_LONG)
                                                    .show()
                                        }
                                    }
                                }
                            } else {
                                norviTixSuperActivity?.showPromptDialog(
                                        -1,
                                        null,
                                        getString(R.string.empty_network_unavailable_message), null, null, null, null, null, false)
                            }
                        }

                        else -> {
                            SnackbarBuilder.showMessage(
                                rootView,
                                getString(R.string.voucher_network_error),
                                R.drawable.no_network_toast_icon)
                        }
                    }
                }
            }
        }, this)
    }

    /**
     * Starts the UnionPay app payment when the sign data has a transaction reference, recording
     * the pending gateway first. Without a reference it treats the payment as cancelled: it shows
     * a toast, closes the booking order through cancelOrder and enables payment again.
     */
    private fun handleSign(data: UnionPayAppData) {
        if (data.transactionReferenceId != null) {
            val mApp: UnionPayLauncher = UnionPayHandler()
            setPendingGateway(PaymentGateway.UnionPayApp)
            context?.let {
                // If the context is gone, the gateway stays marked as pending but no payment is
                // launched.
                mApp.startPayment(it, data.transactionReferenceId, this)
            }
        } else {
            Toast.makeText(context, getString(R.string.payment_sr2_cancelledpayment), Toast.LENGTH_LONG).show()
            cancelOrder(orderId, "")
            setPaymentEnabled(true)
        }
    }

    /**
     * Handles a 417 order failure by parsing the Volley response body as a BookingModel and acting
     * on its reason code. Any exception that is not a VolleyError, or a body that parses to null,
     * is ignored. Every mapped code returns, except 400, which falls through to a second parse of
     * the body as an ApiErrorModel whose message goes into the unavailable-offer dialog.
     */
    private fun showOrderError(rawOrderModel: BookingPaymentDetailModel?, ex: Exception?) {
        try {
            // With null arguments this becomes the text "null"; getInt on a missing key gives "0".
            val bookingId = (if (arguments != null) arguments!!.getInt(BOOKING_ID_KEY) else null).toString()
            if (ex !is VolleyError) {
                return
            }
            val gson = Gson()
            val resp = gson.fromJson(String(ex.networkResponse.data, Charsets.UTF_8), BookingModel::class.java)
                ?: return

            when (resp.reasonCode) {
                OrderErrorEnum.LoyaltyProgramInsufficientAmount.value(),
                OrderErrorEnum.LoyaltyProgramPartnerFail.value() -> {
                    showLoyaltyError(resp.additionalInfo?.unavailableMembershipPointTypes, resp.reasonCode)
                    return
                }

                // Codes 32000 and 32003 finish the host activity with RESULT_OK and the booking
                // id; 32002 shows the already-completed dialog instead.
                32000, 32003 -> {
                    finishWithOrderId(bookingId)
                    return
                }

                32002 -> {
                    showBookingCompletedDialog(bookingId)
                    return
                }

                2010 -> {
                    showOfferInvalidDialog()
                    return
                }

                2011 -> {
                    showOfferUsedDialog()
                    return
                }

                2012 -> {
                    refreshPaymentMethods()
                    return
                }

                // Promo-code reasons are rebuilt as a CheckoutPaymentInfoModel so that
                // showPromoCodeError can be reused. The price tag defaults to an empty string and
                // the per-user quota to 0.
                500, 510, 520, 530, 540, 550, 560 -> {
                    val errorModel = CheckoutPaymentInfoModel()
                    val offerModel = TMOfferModel()
                    offerModel.priceTag = resp.additionalInfo?.priceTag ?: ""
                    errorModel.maxPerUserQuota = resp.additionalInfo?.maxPerUserQuota ?: 0
                    errorModel.additionalInfo = offerModel
                    errorModel.reasonCode = resp.reasonCode
                    showPromoCodeError(errorModel)
                    return
                }

                // The empty branch lets 400 leave the when and reach the second parse below.
                400 -> {
                }

                else -> return
            }
        } catch (e: Exception) {
            Log.e("Error on handling HTTP 417 error", e)
            return
        }

        try {
            // If the second parse fails, the dialog is still shown with a null message.
            val errorModel = try {
                Gson().fromJson(String((ex as VolleyError).networkResponse.data, Charsets.UTF_8), ApiErrorModel::class.java)
            } catch (e: Exception) {
                null
            }
            showUnavailableOfferDialog(errorModel?.message, null, true)
        } catch (e: Exception) {
            Log.e("Error on handling HTTP 417 error", e)
        }
    }

    /**
     * Opens BookingDetailActivity for the given booking, along with the country id and a fixed GA
     * label.
     */
    private fun showBookingDialog(bookingId: String) {
        val intent = Intent(activity, BookingDetailActivity::class.java)
        val bundle = Bundle()
        bundle.putString("bookingId", bookingId)
        bundle.putInt("countryId", mCountryId)
        bundle.putString("gaTagLabelName", "Sr:bookingSuccess")
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Shows a non-cancelable one-button dialog whose OK opens the booking detail.
     * commitAllowingStateLoss lets this run even after the activity has saved its state, where a
     * plain commit would throw.
     */
    private fun showBookingCompletedDialog(bookingId: String) {
        activity?.let { activity ->
            val ft = activity.supportFragmentManager.beginTransaction()
            val commonConfirmDialogFragment = SingleButtonConfirmDialogFragment()
            val bundle = Bundle()
            bundle.putString("message", activity.getString(R.string.booking_menu_already_completed))
            bundle.putString("btnString", activity.getString(R.string.ok))
            commonConfirmDialogFragment.setArguments(bundle)
            commonConfirmDialogFragment.setCancelable(false)
            commonConfirmDialogFragment.setOkListener {
                commonConfirmDialogFragment.dismissAllowingStateLoss()
                showBookingDialog(bookingId)
            }

            ft.add(commonConfirmDialogFragment, CommonConfirmDialogFragment::class.java.name)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Both arguments are ignored; cancelling always enables payment and closes the booking order
     * named by the fragment arguments.
     */
    override fun cancelOrder(bookingId: String?, message: String?) {
        setPaymentEnabled(true)
        getBookingMenuOrderClose()
    }

    /**
     * Picks an activity that can still show the message: this fragment's own activity if it is not
     * finishing, otherwise the entry just before it in the application's activity stack. Example:
     * with a null activity, indexOf returns -1, prevIndex is -2 and no activity is chosen; a null
     * stack gives index 0 and prevIndex -1, with the same result. The message is posted to the
     * main looper so it runs after the current callback.
     */
    override fun showCreditCardError(reasonCode: Int) {
        val activity = when {
            getActivity() != null && getActivity()?.isFinishing != true -> {
                getActivity()
            }

            else -> {
                val activities = (NorviTixApplication.getInstance(arrayOfNulls<Any>(0), -2146534999, 2146535001,
                    System.currentTimeMillis().toInt()) as NorviTixApplication).getActivityStack()
                val index = activities?.indexOf(getActivity()) ?: 0
                val prevIndex = index - 1
                if (prevIndex >= 0) {
                    (NorviTixApplication.getInstance(arrayOfNulls<Any>(0), -2146534999, 2146535001,
                        System.currentTimeMillis().toInt()) as NorviTixApplication).getActivityStack()?.get(prevIndex)
                } else {
                    null
                }
            }
        }
        Handler(Looper.getMainLooper()).post { showTimeoutMessage(activity, reasonCode) }
    }

    /**
     * Does nothing unless the activity is alive and has a view with id container, and in that case
     * payment is not enabled again either. Otherwise it shows the card message for the reason
     * code, enables payment and reloads the preview.
     */
    private fun showTimeoutMessage(activity: Activity?, reasonCode: Int) {
        if ((activity != null && !activity.isFinishing) && activity.findViewById<View?>(R.id.container) != null) {
            val errorMsg =
                    when (reasonCode) {
                        3000 -> {
                            val message = activity.getString(
                                R.string.credit_card_timeout_lose_info)
                            // Reason 3000 also drops the card session, so the next order is sent
                            // without a session id from it.
                            creditCardSession = null
                            message
                        }

                        3020 -> activity.getString(R.string.credit_card_error_3020)
                        3050 -> activity.getString(R.string.credit_card_error_3050)
                        3060 -> activity.getString(R.string.credit_card_error_3060)
                        else -> activity.getString(R.string.credit_card_payment_fail)
                    }

            ToastUtils.showIconToast(activity, Gravity.TOP, errorMsg,
                    R.drawable.common_toast_error)

            setPaymentEnabled(true)
            refreshPreview()
        }
    }

    /**
     * Returns the booking id to the caller with RESULT_OK and closes the host activity; with no
     * activity nothing happens.
     */
    override fun finishWithOrderId(bookingId: String?) {
        activity?.let {
            val data = Intent()
            data.putExtra("bookingId", bookingId)
            it.setResult(Activity.RESULT_OK, data)
            it.finish()
        }
    }

    /**
     * Priority: a non-zero poiId on the chosen gateway, then the first entry of the POI_LIST
     * argument, then 0. Example: a gateway poiId of 0 with POI_LIST [77, 80] returns 77.
     */
    override fun getPoiId(): Int {
        gatewayModel?.poiId?.takeIf { it != 0 }?.let {
            return it
        }
        arguments?.getParcelableArrayList<PoiModel>("POI_LIST")?.firstOrNull()?.let {
            return it.poiId
        }
        return 0
    }

    /**
     * Without a chosen gateway, it uses the first quoted gateway that has any selected card, and
     * returns 0 when there is none or no quote yet.
     */
    override fun getCommodityType(): Int {
        val model = gatewayModel
        return if (model != null) {
            model.commodityType
        } else {
            checkoutInfo?.gateway?.firstOrNull { gateway ->
                gateway?.cardInfos?.map { cardInfo -> cardInfo.isSelected }?.any { it } == true
            }?.let {
                return it.commodityType
            }
            0
        }
    }

    override fun getCancelPaymentText(): Int = R.string.credit_card_cancel_payment

    /**
     * Stores the reference and starts the Alipay payment. The payer in bookingTime is created only
     * once and reused on later calls, and onResume restarts its timeout. Skipping the timeout
     * clears the order state, dismisses the dialog, enables payment and returns true. Any result
     * clears the order state, whatever the result string is.
     */
    override fun startAlipay(parameters: String, thirdPartyRef: String?) {
        // Nothing starts without an activity, and thirdPartyRef is not updated in that case.
        activity ?: return
        this.thirdPartyRef = thirdPartyRef
        if (bookingTime == null) {
            bookingTime = activity?.let {
                AlipayPayer(it, object : AlipayPayer.PayCallback {
                    override fun onTimeout() {}

                    override fun isSkipTimeout(): Boolean {
                        clearOrderState()
                        dismissLoadingDialog()
                        setPaymentEnabled(true)
                        return true
                    }

                    override fun onResult(result: String?) {
                        clearOrderState()
                    }
                })
            }
        }
        bookingTime?.startPay(parameters, true)
    }

    /**
     * Finishes the host activity with RESULT_OK, returning the order's internalReferenceId under
     * bookingId, which may be null if no order response was stored.
     */
    private fun clearOrderState() {
        activity?.let {
            val data = Intent()
            data.putExtra("bookingId", bookingPaymentDetail?.internalReferenceId)
            it.setResult(Activity.RESULT_OK, data)
            it.finish()
        }
    }

    /**
     * Only request code 1 with RESULT_OK is handled here; its data is forwarded unchanged as this
     * activity's result. All other results go to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            activity?.let {
                it.setResult(Activity.RESULT_OK, data)
                it.finish()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private var pointsText: TextView? = null

    override fun getGaActionGroup(): GAActionGroupEnum? = null

    override fun getPaymentFlowType(): Int {
        return 6
    }

    override fun updatePriceAndGateways(
        totalPrice: Double,
        finalPrice: Double,
        gateways: List<GatewayModel>?,
        availableOffers: List<TakeAwayCheckOutModel.BillingModel.OfferModel>?
    ) {
        // The base class updates first; the points line is then rebuilt from the stored
        // checkoutInfo.
        super.updatePriceAndGateways(totalPrice, finalPrice, gateways, availableOffers)
        context?.let {
            showPointsText(it)
        }
    }

    /**
     * The points line is hidden first and shown only when a text is built. Example: finalPrice 80
     * against a baseAmountForPointMiles of 100 keeps it hidden. A positive AML membership number
     * selects the miles variant, with baseAsiaMilesPoint; otherwise basePoint is used, and a count
     * of 0 leaves the line hidden.
     */
    private fun showPointsText(context: Context) {
        pointsText?.visibility = View.GONE
        checkoutInfo?.pointInfo?.let { pointInfo ->
            checkoutInfo?.billing?.let { billing ->
                if (billing.finalPrice >= pointInfo.baseAmountForPointMiles) {
                    var text: SpannableStringBuilder? = null
                    if (ProfileStore.getAmlMembershipNo() > 0L) {
                        if (pointInfo.baseAsiaMilesPoint > 0) {
                            // The leading "@" is a placeholder character; the span below covers
                            // only index 0 to 1 and draws the condition icon in its place.
                            val tempText = "@${getString(R.string.takeaway_payment_aml, "{mile icon}")}"
                            val span = SpannableStringBuilder(tempText)
                            val drawable = ContextCompat.getDrawable(context, R.drawable.condition_aml_pts_54_x_54)
                            // Example: at a density of 2.0 the margin is 8 px and the icon 32 px,
                            // so the bounds are 40 by 32, with the margin as an inset on the
                            // right.
                            val iconMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
                            val iconWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()

                            val mDrawable = InsetDrawable(drawable, 0, 0, iconMargin, 0)
                            mDrawable.setBounds(0, 0, iconMargin + iconWidth, iconWidth)
                            span.setSpan(BetterImageSpan(mDrawable, BetterImageSpan.ALIGN_CENTER),
                                    0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            // The placeholder text and the miles count are handed to
                            // appendImageSpan together with the miles currency icon at size 15.
                            text = S2OTakeAwayFragment.appendImageSpan(
                                    ContextCompat.getDrawable(context, R.drawable.currency_aml_s),
                                    span, "{mile icon}", pointInfo.baseAsiaMilesPoint, 15f)
                        }
                    } else {
                        if (pointInfo.basePoint > 0) {
                            val tempText = "@${getString(R.string.takeaway_payment_aml, "{point icon}")}"
                            val span = SpannableStringBuilder(tempText)
                            val drawable = ContextCompat.getDrawable(context, R.drawable.condition_aml_pts_54_x_54)
                            val iconMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
                            val iconWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()

                            val mDrawable = InsetDrawable(drawable, 0, 0, iconMargin, 0)
                            mDrawable.setBounds(0, 0, iconMargin + iconWidth, iconWidth)
                            span.setSpan(BetterImageSpan(mDrawable, BetterImageSpan.ALIGN_CENTER),
                                    0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            // Same layout as the miles branch, but with the points placeholder,
                            // the points currency icon and basePoint.
                            text = S2OTakeAwayFragment.appendImageSpan(
                                    ContextCompat.getDrawable(context, R.drawable.currency_or_s),
                                    span, "{point icon}", pointInfo.basePoint, 15f)
                        }
                    }

                    text?.let {
                        pointsText?.visibility = View.VISIBLE
                        pointsText?.text = it
                    }
                }
            }
        }
    }

    override fun updatePayButton() {
        // Only the background is refreshed; the button's enabled state is left to other code.
        payButton.setBackgroundResource(getButtonBackground())
    }

    /**
     * Sends the close request for this booking's menu order and then runs the base close. The
     * result is ignored in both callbacks, so the base step runs without waiting for the server.
     */
    override fun getBookingMenuOrderClose() {
        val jsonStr = try {
            val params = JSONObject()
            params.put("regionId", this.regionId)
            params.put("bookingId", if (arguments != null) arguments!!.getInt(BOOKING_ID_KEY) else 0)
            params.toString()
        } catch (ex: Exception) {
            Log.e("Error", ex)
            null
        }

        val params = hashMapOf<String, String>()
        params["bookingId"] = if (arguments != null) arguments!!.getInt(BOOKING_ID_KEY).toString() else "0"
        params["regionId"] = regionId.toString()
        CouponManager.getInstance().bookingMenuOrderClose(params, jsonStr, object : IResponseHandler<String> {
            override fun onSuccess(statusCode: Int, errorCode: Int, response: ByteArray?, rawResponse: String?) {}

            override fun onFailure(statusCode: Int, errorCode: Int, error: Exception?, rawResponse: String?) {}
        }, this)

        super.getBookingMenuOrderClose()
    }

    /**
     * isSuccess is only logged. The Alipay gateway finishes with the order's internalReferenceId;
     * every other gateway finishes with the booking id read from the arguments. gatewayModel must
     * be set before this is called.
     */
    override fun onThirdPartyPaymentConfirm(isSuccess: Boolean) {
        val isAliPay = gatewayModel!!.gateway == PaymentGateway.Alipay.value()

        when {
            isAliPay -> {
                Log.d("onThirdPartyPaymentConfirm: $isSuccess -> aliPayPaidSuccess")
                clearOrderState()
            }
            else -> {
                Log.d("onThirdPartyPaymentConfirm -> else($thirdPartyRef, false)")
                // With null arguments, the text "null" is returned as the booking id.
                finishWithOrderId(arguments?.get(BOOKING_ID_KEY).toString())
            }
        }
    }

    override fun onThirdPartyPaymentCancel() {
        Log.d("onThirdPartyPaymentCancel -> cancelPayment")
        getBookingMenuOrderClose()
        // The close request is sent first; without a context only the toast is skipped.
        Toast.makeText(context ?: return, R.string.voucher_cancel_payment, Toast.LENGTH_LONG).show()
    }

    override fun onInAppPaymentCancel() {
        getBookingMenuOrderClose()
    }

    override fun startPaymentAuth() {
        // Completes the booking only when the in-app web payment from placeOrder exists and has
        // both ids; otherwise nothing happens.
        val bookingId = inAppWebPayment?.orderId
        val txId = inAppWebPayment?.transactionId
        if (bookingId != null && txId != null) {
            completeBypassPayment(bookingId, txId)
        }
    }

    override fun handlePaymentResult(paymentCode: String) {}

    /**
     * Builds the loyalty preview request and stores it in the activity-scoped
     * LoyaltyRedeemLayerViewModel before sending it. Unlike loadPaymentPreview, vouchers and
     * offers that show an error text are left out even when they are selected, and card offers are
     * not sent. previewError is cleared before the call and set to the status and error on
     * failure.
     */
    override fun loadLoyaltyPreview(shouldReloadRedeemable: Boolean) {
        if (activity == null) return

        val params = JSONObject()
        try {
            var cashVouchers: MutableList<Any?>? = null
            var offerIds: IntArray? = null
            // With no preview yet, both lists stay null and their keys are left out.
            getPreviewLiveData()?.let { loyaltyPoints ->
                loyaltyPoints.value?.let {
                    val points = it
                    cashVouchers = ArrayList<Any?>().apply {
                        points.cashVouchers?.forEach { voucher ->
                            if (voucher.isSelected && voucher.errorText.isNullOrEmpty()) add(voucher.toRequestModel())
                        }
                    }
                    offerIds = Ints.toArray(ArrayList<Int>().apply {
                        points.extraOffers?.forEach { offer ->
                            if (offer.isSelected && offer.errorText.isNullOrEmpty()) add(offer.offerId)
                        }
                        points.revisitOffers?.forEach { offer ->
                            if (offer.isSelected && offer.errorText.isNullOrEmpty()) add(offer.offerId)
                        }
                    })
                }
            }

            var gateway: Int = 0
            gatewayModel?.let {
                gateway = it.gateway
            }

            params.put("regionId", this.regionId)
            // With org.json, putting a null value removes the key, so a missing promo code sends
            // no promoCode field.
            params.put("promoCode", promoCode)
            if (cashVouchers?.isNotEmpty() == true) {
                params.put("cashVouchers",
                        JSONArray(Gson().toJson(cashVouchers)))
            }
            if (offerIds?.isNotEmpty() == true) {
                params.put("offerIds",
                        JSONArray(Gson().toJson(offerIds)))
            }
            params.put("reload", shouldReloadRedeemable)
            ThirdPartyPaymentHelper.getAvailableAppIds()?.let {
                params.put("gatewayAppInstalled",
                        JSONArray(Gson().toJson(ThirdPartyPaymentHelper.getAvailableAppIds())))
            }
            // A gateway code of 0 means no gateway was chosen, and the key is then left out.
            if (gateway > 0) {
                params.put("gateway", gateway)
            }
            // The card model is serialised by Gson as a whole, unlike the hand-picked fields used
            // by loadPaymentInfo and placeOrder.
            mpgsModel?.let {
                params.put("mpgsData",
                        JSONObject(Gson().toJson(it)))
            }
            getRedeemableLoyaltyPoints()?.let {
                params.put("loyaltyPointRedeem",
                        JSONArray(Gson().toJson(getRedeemableLoyaltyPoints())))
            }
            var tipsPercent = paymentViewModel?.getViewModel()?.tipsOption?.value?.percent
            var tipsAmount = paymentViewModel?.getViewModel()?.tipsOption?.value?.amount
            var amlToggleIsEnabled = paymentViewModel?.getViewModel()?.amlToggleEnabled?.value

            tipsPercent?.let {
                params.put("tipsPercent", it)
            }
            tipsAmount?.let {
                params.put("tipsAmount", it)
            }
            amlToggleIsEnabled?.let {
                params.put("amlToggleIsEnabled", it)
            }

            val id = try {
                arguments?.get(BOOKING_ID_KEY)?.toString()
            } catch (ex: Exception) {
                Log.e("error", ex)
                null
            }
            // The booking id goes as a string here, while loadPaymentInfo and placeOrder send it
            // as an Int.
            id?.let { params.put("bookingId", it) }
        } catch (ex: Exception) {
            // A failure while building is only logged; the fields already put stay in params, and
            // the request is still sent with them.
            Log.e("error", ex)
        }

        val viewModel = ViewModelProvider(
            requireActivity()).get(LoyaltyRedeemLayerViewModel::class.java)
        viewModel.setPreviewRequest(LoyaltyPreviewManager.Service.BookingMenu, params)
        showLoadingView(HIDDEN)
        dismissLoadingDialog()
        paymentViewModel?.getViewModel()?.loadingState?.value = true
        viewModel.previewError.value = null
        LoyaltyPreviewManager.getLoyaltyPreview(context, LoyaltyPreviewManager.Service.BookingMenu, params.toString(),
            object : IResponseHandler<RewardListRewardResponse> {
                override fun onSuccess(
                    statusCode: Int,
                    errorCode: Int,
                    response: ByteArray?,
                    rawResponse: RewardListRewardResponse?
                ) {
                    onLoyaltyPreviewLoaded(rawResponse)
                    showLoadingView(HIDDEN)
                    dismissLoadingDialog()
                    paymentViewModel?.getViewModel()?.loadingState?.value = false
                }

                override fun onFailure(
                    statusCode: Int,
                    errorCode: Int,
                    error: Exception?,
                    rawResponse: RewardListRewardResponse?
                ) {
                    // The failure is published as a Pair of status code and error for observers of
                    // the shared view model; no retry is offered here.
                    viewModel.previewError.value = Pair(statusCode, error)
                    showLoadingView(HIDDEN)
                    dismissLoadingDialog()
                    paymentViewModel?.getViewModel()?.loadingState?.value = false
                }
            })
    }
}
