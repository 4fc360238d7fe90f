/*
 * Backs one row in a checkout payment-method list: callers post a gateway and a card into two
 * mutable LiveData sources, and every displayed value (icon, spanned title, checkbox and add-card
 * drawables, visibilities, margins, discount and promotion adapters) is derived from them by map
 * or combine. Many derivations read the other source's current value instead of observing it, so
 * the order in which gatewayModel, cardInfoModel and flag are set decides what each one computes.
 * The title is laid out against a pixel budget from getTextRight that leaves room for the alert
 * and circle icons. Two click listeners tag the clicked view with the current models and pass it
 * to the outer listener set through setOnCardClickListener.
 */
package com.norvitix.android.ui.activity.emenu.item.checkout

import android.app.Application
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.facebook.widget.text.span.BetterImageSpan
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.GatewayModel
import com.norvitix.android.network.models.PaymentCardType
import com.norvitix.android.network.models.PaymentGateway
import com.norvitix.android.network.models.TakeAwayCheckOutModel
import com.norvitix.android.ui.activity.widget.RoundedBackgroundSpanKt
import unnamed.CheckoutPaymentMethodDiscountAdapter
import unnamed.CheckoutPaymentMethodPromotionAdapter
import unnamed.combine
import unnamed.PaymentResourceResolver
import unnamed.CommonUtils
import unnamed.ScreenUtils

/**
 * type and orderMode are shared with the checkbox and add-card drawables and handed on to the
 * adapters; statusCode is fixed for the life of the view model and only changes the checkbox
 * drawable for types 3, 4 and 6.
 */
class CheckoutPaymentMethodItemViewModel(application: Application, type: MutableLiveData<Int>, orderMode: MutableLiveData<String?>, statusCode: Int?) : AndroidViewModel(application) {
    /**
     * Main input, exposed as gatewayModel. Changing it recomputes the icon, selectability and
     * Alipay visibility, but not the title or the adapters, which are mapped from cardLiveData.
     */
    private val gatewayLiveData: MutableLiveData<GatewayModel?> = MutableLiveData<GatewayModel?>()
    /**
     * Second input, exposed as cardInfoModel. Most derived values are mapped from it and read
     * gatewayLiveData.value, so the gateway should be posted first.
     */
    private val cardLiveData: MutableLiveData<GatewayModel.CardInfoModel?> = MutableLiveData<GatewayModel.CardInfoModel?>()
    /**
     * Starts as false. When true it hides the promotion area and the circle icon, and it puts
     * onPromoClick into plain forwarding mode.
     */
    private val flagLiveData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    private var onCardClickListener: View.OnClickListener? = null
    /**
     * Pixel width of the decoded alert bitmap, read once at construction. getTextRight subtracts
     * it from the title budget for expired cards.
     */
    private val alertIconWidth: Int = BitmapFactory.decodeResource(application.resources, R.drawable.common_icon_alert).width
    private val circleIconWidth: Int = BitmapFactory.decodeResource(application.resources, R.drawable.a_common_circle).width
    /**
     * Returns the gateway's iconURL String when present, otherwise a Drawable for the resolver's
     * resource id, which falls back to 0 when the resolver returns null. The value is typed Any?
     * so the binding must handle both kinds. It reads cardLiveData.value for walletRegion and does
     * not observe it, so a card posted later does not refresh the icon.
     */
    private val gatewayIconLiveData: LiveData<Any?> = gatewayLiveData.map { gatewayModel ->
        cardLiveData.value?.disabledOffers?.any { !it.tag.isNullOrEmpty() && it.discountValue > 0.0 }
        val iconRes = PaymentResourceResolver.instance.getIconRes(gatewayModel?.gateway, gatewayModel?.cardType, cardLiveData.value?.walletRegion) ?: 0
        val iconUrl = gatewayModel?.iconURL
        if (iconUrl != null) {
            return@map iconUrl
        }
        val gateway = gatewayModel?.gateway
        if (gatewayModel == null || gateway != PaymentGateway.MPGS.value()) {
            ContextCompat.getDrawable(application, iconRes)
        } else {
            when (gatewayModel.cardType) {
                PaymentCardType.Visa.id -> ContextCompat.getDrawable(application, iconRes)
                PaymentCardType.Mastercard.id -> ContextCompat.getDrawable(application, iconRes)
                PaymentCardType.AmericanExpress.id -> ContextCompat.getDrawable(application, iconRes)
                PaymentCardType.UnionPay.id -> ContextCompat.getDrawable(application, iconRes)
                else -> ContextCompat.getDrawable(application, iconRes)
            }
        }
    }
    /**
     * True for gateway 26, or for ClickToPay while isValidSelection is currently false; every
     * other gateway, including null, is not selectable. buttonEnabledLiveData is read, not
     * observed.
     */
    private val selectableLiveData: LiveData<Boolean> = gatewayLiveData.map {
        var isSelectable: Boolean
        if (it == null || it.gateway != 26) {
            isSelectable = false
            if (it != null && it.gateway == PaymentGateway.ClickToPay.value() && buttonEnabledLiveData.value == false) {
                isSelectable = true
            }
        } else {
            isSelectable = true
        }
        isSelectable
    }
    /**
     * Builds the spanned title from the card and the current gateway. A non-null gateway name
     * wins; otherwise the gateway and card type pick a label. Card labels use the ellipsized
     * display name from setRight when it is not blank, else a default string, followed by the last
     * four ccn digits, e.g. ccn ending 5678 gives "Name (5678)".
     */
    private val subtitleLiveData: LiveData<SpannableStringBuilder> = cardLiveData.map { cardInfo ->
        val maxWidth = getTextRight(cardInfo)
        val displayName = setRight(cardInfo, maxWidth)
        val gatewayModel = gatewayLiveData.value
        var description = ""
        var title: String? = gatewayModel?.name
        if (title == null) {
            title = when (gatewayModel?.gateway) {
                PaymentGateway.Alipay.value() ->
                    if (cardInfo?.walletRegion == "CN") {
                        application.getString(R.string.payment_alipaycn)
                    } else {
                        application.getString(R.string.takeaway_payment_alipayhk)
                    }
                PaymentGateway.WeChat.value() -> application.getString(R.string.reportpoi_wechatpay)
                PaymentGateway.GooglePay.value() -> application.getString(R.string.payment_detail_googlepay)
                PaymentGateway.UnionPayApp.value() -> application.getString(R.string.payment_gatewaylist_unionpayapp)
                // Inside MPGS the card type chooses only the fallback string when the display name
                // is blank; every branch appends the same suffix.
                PaymentGateway.MPGS.value() -> when (gatewayModel!!.cardType) {
                    PaymentCardType.Visa.id -> {
                        val cardName = StringBuilder(displayName?.takeIf { it.isNotBlank() } ?: application.getString(R.string.credit_card_visa))
                        val ccn = cardInfo?.metaData?.ccn
                        // The suffix needs at least four characters, so a ccn of "123" adds
                        // nothing and the label is the name alone.
                        if (ccn != null && ccn.isNotBlank() && ccn.length >= 4) {
                            cardName.append(" (")
                            cardName.append(ccn.substring(ccn.length - 4))
                            cardName.append(")")
                        }
                        cardName.toString()
                    }
                    PaymentCardType.Mastercard.id -> {
                        val cardName = StringBuilder(displayName?.takeIf { it.isNotBlank() } ?: application.getString(R.string.credit_card_master))
                        val ccn = cardInfo?.metaData?.ccn
                        if (ccn != null && ccn.isNotBlank() && ccn.length >= 4) {
                            cardName.append(" (")
                            cardName.append(ccn.substring(ccn.length - 4))
                            cardName.append(")")
                        }
                        cardName.toString()
                    }
                    PaymentCardType.AmericanExpress.id -> {
                        val cardName = StringBuilder(displayName?.takeIf { it.isNotBlank() } ?: application.getString(R.string.credit_card_amex))
                        val ccn = cardInfo?.metaData?.ccn
                        if (ccn != null && ccn.isNotBlank() && ccn.length >= 4) {
                            cardName.append(" (")
                            cardName.append(ccn.substring(ccn.length - 4))
                            cardName.append(")")
                        }
                        cardName.toString()
                    }
                    PaymentCardType.UnionPay.id -> {
                        val cardName = StringBuilder(displayName?.takeIf { it.isNotBlank() } ?: application.getString(R.string.credit_card_unionpay))
                        val ccn = cardInfo?.metaData?.ccn
                        if (ccn != null && ccn.isNotBlank() && ccn.length >= 4) {
                            cardName.append(" (")
                            cardName.append(ccn.substring(ccn.length - 4))
                            cardName.append(")")
                        }
                        cardName.toString()
                    }
                    else -> {
                        val cardName = StringBuilder(displayName?.takeIf { it.isNotBlank() } ?: application.getString(R.string.credit_card))
                        val ccn = cardInfo?.metaData?.ccn
                        if (ccn != null && ccn.isNotBlank() && ccn.length >= 4) {
                            cardName.append(" (")
                            cardName.append(ccn.substring(ccn.length - 4))
                            cardName.append(")")
                        }
                        cardName.toString()
                    }
                }
                PaymentGateway.Amex.value() -> {
                    val cardName = StringBuilder(displayName?.takeIf { it.isNotBlank() } ?: application.getString(R.string.credit_card_amex))
                    val ccn = cardInfo?.metaData?.ccn
                    if (ccn != null && ccn.isNotBlank() && ccn.length >= 4) {
                        cardName.append(" (")
                        cardName.append(ccn.substring(ccn.length - 4))
                        cardName.append(")")
                    }
                    cardName.toString()
                }
                PaymentGateway.UnionPay.value() -> {
                    val cardName = StringBuilder(displayName?.takeIf { it.isNotBlank() } ?: application.getString(R.string.credit_card_unionpay))
                    val ccn = cardInfo?.metaData?.ccn
                    if (ccn != null && ccn.isNotBlank() && ccn.length >= 4) {
                        cardName.append(" (")
                        cardName.append(ccn.substring(ccn.length - 4))
                        cardName.append(")")
                    }
                    cardName.toString()
                }
                PaymentGateway.BoCPay.value() -> application.getString(R.string.payment_detail_bocpay)
                PaymentGateway.PayMe.value() -> application.getString(R.string.payment_gateway_payme_title)
                PaymentGateway.OctopusApp.value() -> application.getString(R.string.payment_gatewaylist_octopus_wallet)
                PaymentGateway.MineSec.value() ->
                    (NorviTixApplication.dispatch(arrayOf<Any?>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
                        .getString(R.string.payment_tapcard)
                PaymentGateway.ClickToPay.value() -> {
                    val ccn = cardInfo?.metaData?.ccn
                    StringBuilder()
                        .append((NorviTixApplication.dispatch(arrayOf<Any?>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
                            .getString(R.string.credit_card_ctp_title))
                        .append(
                            if (ccn != null && ccn.isNotEmpty()) {
                                // Unlike the other card branches this one only checks isNotEmpty,
                                // so a two-character ccn such as "12" still yields " (12)".
                                StringBuilder(" (").append(cardInfo?.metaData?.ccn?.takeLast(4)).append(')').toString()
                            } else {
                                ""
                            }
                        )
                        .toString()
                }
                else -> {
                    val cardName = StringBuilder(displayName?.takeIf { it.isNotBlank() } ?: application.getString(R.string.credit_card))
                    val ccn = cardInfo?.metaData?.ccn
                    if (ccn != null && ccn.isNotBlank() && ccn.length >= 4) {
                        cardName.append(" (")
                        cardName.append(ccn.substring(ccn.length - 4))
                        cardName.append(")")
                    }
                    cardName.toString()
                }
            }
        }
        // An expired card gets two trailing spaces, the last one is replaced by the alert icon
        val cardDisplayName: String = if (cardInfo?.metaData?.isExpired == true) {
            "$title  "
        } else {
            title!!
        }
        // From here on the builder must hold exactly cardDisplayName, because appendSubtitle and
        // appendPromotionTags compute span offsets from the string lengths alone.
        val url = SpannableStringBuilder()
        url.append(cardDisplayName)
        if (cardInfo != null) {
            val metaData = cardInfo.metaData
            if (metaData != null && metaData.isExpired) {
                val drawable = ContextCompat.getDrawable(application, R.drawable.common_icon_alert)
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                // The image replaces the last of the two trailing spaces.
                // BetterImageSpan alignment 2 centers the icon on
                // the text.
                url.setSpan(BetterImageSpan(drawable, BetterImageSpan.ALIGN_CENTER), url.length - 1, url.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        // Only MineSec gets a description, and it starts with a newline so appendSubtitle can size
        // that first character on its own.
        if (gatewayModel != null && gatewayModel.gateway == PaymentGateway.MineSec.value()) {
            description = NEWLINE + (NorviTixApplication.dispatch(arrayOf<Any?>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
                .getString(R.string.payment_tapcard_desc)
        }
        // Must run before appendPromotionTags: the tag index starts after the description, and a
        // non-empty description forces every tag onto its own line.
        appendSubtitle(url, cardDisplayName, description)
        appendPromotionTags(url, cardDisplayName, description, cardInfo)
        url
    }
    /**
     * Two lines when the card has a non-blank promotionTag, otherwise one; null cards give 1.
     */
    private val maxLinesLiveData: LiveData<Int> = cardLiveData.map {
        val promotionTag = it?.promotionTag
        if (promotionTag != null && promotionTag.isNotBlank()) {
            return@map 2
        }
        1
    }
    /**
     * Only Alipay shows the view.
     */
    private val alipayVisibilityLiveData: LiveData<Int> = gatewayLiveData.map { gatewayModel ->
        if (gatewayModel != null && gatewayModel.gateway == PaymentGateway.Alipay.value()) {
            return@map View.VISIBLE
        }
        View.GONE
    }
    /**
     * Type 2 or 7 uses _o. Type 1 or 10 uses _o only for orderMode "dinein" and _or otherwise.
     * Types 3, 4 and 6 use _r only when statusCode is exactly 201 and _g otherwise, including
     * null. Any other type, or null, uses _o.
     */
    private val drawableLiveData: LiveData<Drawable?> =
        combine(type, orderMode) { typeValue: Int?, modeValue: String? ->
            if (typeValue == 2 || typeValue == 7) {
                ContextCompat.getDrawable(application, R.drawable.checkbox_cycler_o)
            } else if (typeValue == 1 || typeValue == 10) {
                if (modeValue == "dinein") {
                    ContextCompat.getDrawable(application, R.drawable.checkbox_cycler_o)
                } else {
                    ContextCompat.getDrawable(application, R.drawable.checkbox_cycler_or)
                }
            } else if (typeValue == 3 || typeValue == 4 || typeValue == 6) {
                ContextCompat.getDrawable(
                    application,
                    if (statusCode == null || statusCode != 201) R.drawable.checkbox_cycler_g else R.drawable.checkbox_cycler_r
                )
            } else {
                ContextCompat.getDrawable(application, R.drawable.checkbox_cycler_o)
            }
        }

    /**
     * The non-null assertion requires flag never be posted as null; the initial value false keeps
     * it valid.
     */
    private val flagVisibilityLiveData: LiveData<Int> = flagLiveData.map {
        if (it!!) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
    /**
     * Same type and order-mode branching as the checkbox, but with add-card drawables; types 3, 4
     * and 6 and all unknown types share _g, and statusCode plays no part.
     */
    private val iconLiveData: LiveData<Drawable?> =
        combine(type, orderMode) { typeValue: Int?, modeValue: String? ->
            if (typeValue == 2 || typeValue == 7) {
                ContextCompat.getDrawable(application, R.drawable.addcard_o)
            } else if (typeValue == 1 || typeValue == 10) {
                if (modeValue == "dinein") {
                    ContextCompat.getDrawable(application, R.drawable.addcard_o)
                } else {
                    ContextCompat.getDrawable(application, R.drawable.addcard_or)
                }
            } else if (typeValue == 3 || typeValue == 4 || typeValue == 6) {
                ContextCompat.getDrawable(application, R.drawable.addcard_g)
            } else {
                ContextCompat.getDrawable(application, R.drawable.addcard_g)
            }
        }
    /**
     * Exposed as promotionVisibility. GONE while flag is true. Otherwise VISIBLE for expired
     * cards, and for valid cards only when no offer has a url or a positive tagged discount and at
     * most one promotion passes the filter; e.g. 0 offers and 2 promotions gives GONE. This is the
     * same test getTextRight uses to reserve the circle icon. flag is read, not observed, so
     * changing flag alone does not recompute it.
     */
    private val heightLiveData: LiveData<Int> = cardLiveData.map { cardInfo ->
        var visibility: Int
        if (flagLiveData.value != true) {
            visibility = View.VISIBLE
            if (cardInfo?.metaData?.isExpired != true) {
                val offerCount = cardInfo?.offers?.filter { !it.url.isNullOrEmpty() || (!it.tag.isNullOrEmpty() && it.discountValue > 0.0) }?.size ?: 0
                // A promotion counts if its pop-up has a membership point type, or, when the card
                // has no userCreditCardId, every promotion counts.
                val promotionCount = cardInfo?.promotions?.filter { !(it?.popUp?.membershipPointType).isNullOrEmpty() || cardInfo?.userCreditCardId.isNullOrEmpty() }?.size ?: 0
                if (offerCount != 0 || promotionCount > 1) {
                    visibility = View.GONE
                }
            }
        } else {
            visibility = View.GONE
        }
        visibility
    }
    /**
     * Exposed as iconMargin. It yields a pixel margin, not a visibility: 0 unless
     * promotionVisibility is VISIBLE and no disabled offer has a tag with a positive discount. It
     * is recomputed on promotionVisibility changes only.
     */
    private val expiredVisibilityLiveData: LiveData<Int> = heightLiveData.map { visibility ->
        val hasDisabledOffer: Boolean? = cardLiveData.value?.disabledOffers?.any { !it.tag.isNullOrEmpty() && it.discountValue > 0.0 }
        var margin = 0
        if (visibility == View.VISIBLE && hasDisabledOffer != true) {
            // dp values are converted with the display density, e.g. Alipay's 32dp at density 3.0
            // gives 96px. MPGS cards other than Visa and Mastercard, and unlisted gateways, keep
            // 0.
            when (gatewayLiveData.value?.gateway) {
                PaymentGateway.Alipay.value() ->
                    margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0f, application.resources.displayMetrics).toInt()
                PaymentGateway.GooglePay.value() ->
                    margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 34.0f, application.resources.displayMetrics).toInt()
                PaymentGateway.MPGS.value() -> when (gatewayLiveData.value?.cardType) {
                    PaymentCardType.Visa.id ->
                        margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22.0f, application.resources.displayMetrics).toInt()
                    PaymentCardType.Mastercard.id ->
                        margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0f, application.resources.displayMetrics).toInt()
                }
                PaymentGateway.Amex.value() ->
                    margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0f, application.resources.displayMetrics).toInt()
            }
        }
        margin
    }
    /**
     * Exposed as isValidSelection. False for a null or unselected card. A selected card stays true
     * unless all of the lock, preselect, read-only, default, single-method and summary flags are
     * false, the gateway is not UnionPayApp, and the metadata is missing or expired. Those flags
     * are plain vars read at map time, so they must be set before the card is posted.
     */
    private val buttonEnabledLiveData: LiveData<Boolean> = cardLiveData.map { cardInfo ->
        var isEnabled: Boolean
        if (cardInfo != null) {
            isEnabled = true
            if (cardInfo.isSelected) {
                if (!isLocked && !isPreselected && !isReadOnly && !isDefaultMethod) {
                    if (gatewayLiveData.value?.gateway != PaymentGateway.UnionPayApp.value() && !isSingleMethod && !isSummary) {
                        val metaData = cardInfo.metaData
                        if (metaData == null || metaData.isExpired) {
                            isEnabled = false
                        }
                    }
                }
            } else {
                isEnabled = false
            }
        } else {
            isEnabled = false
        }
        isEnabled
    }
    /**
     * Gives the alert drawable only for expired cards and null otherwise, including when metadata
     * is missing.
     */
    private val expiredDrawableLiveData: LiveData<Drawable?> = cardLiveData.map {
        val metaData = it?.metaData
        if (metaData != null && metaData.isExpired) {
            return@map ContextCompat.getDrawable(application, R.drawable.common_icon_alert)
        }
        null
    }
    /**
     * Enabled offers come first, then disabled ones, in one list. The adapter is null for expired
     * cards or when both lists are empty or null, so the binding must handle null.
     */
    private val offersLiveData: LiveData<CheckoutPaymentMethodDiscountAdapter?> = cardLiveData.map { cardInfo ->
        val isExpired = cardInfo?.metaData?.isExpired == true
        var request: CheckoutPaymentMethodDiscountAdapter? = null
        if (!isExpired) {
            val offers = ArrayList<TakeAwayCheckOutModel.BillingModel.OfferModel>()
            cardInfo?.offers?.let { offers.addAll(it) }
            cardInfo?.disabledOffers?.let { offers.addAll(it) }
            if (offers.isNotEmpty()) {
                request = CheckoutPaymentMethodDiscountAdapter(onCardClick, cardInfo, offers, type, orderMode, flagLiveData, statusCode)
            }
        }
        request
    }
    /**
     * Null for expired cards, null cards, or a null promotions list. A non-null but empty list
     * still yields an adapter. The filter is the same one used for counting in
     * promotionVisibility.
     */
    private val promotionsLiveData: LiveData<CheckoutPaymentMethodPromotionAdapter?> = cardLiveData.map { cardInfo ->
        val isExpired = cardInfo?.metaData?.isExpired == true
        var promotionList: CheckoutPaymentMethodPromotionAdapter? = null
        if (!isExpired && cardInfo != null) {
            val promotions = cardInfo.promotions
            if (promotions != null) {
                val list = promotions.filter { !(it?.popUp?.membershipPointType).isNullOrEmpty() || cardInfo.userCreditCardId.isNullOrEmpty() }
                val offers = cardInfo.offers
                // The adapter starts expanded when the only filtered promotion stands alone with
                // no offers, or when flag is currently true. It gets its own LiveData, so later
                // flag changes do not reach it.
                val isSinglePromotion = (offers == null || offers.isEmpty()) && list.size == 1
                val isExpanded = isSinglePromotion || flagLiveData.value == true
                promotionList = CheckoutPaymentMethodPromotionAdapter(onCardClick, cardInfo, list, type, MutableLiveData(isExpanded))
            }
        }
        promotionList
    }
    /**
     * Passed to both adapters. It sets isSelected on the card object in place without reposting
     * cardLiveData, so derived values such as isValidSelection stay stale until the card is posted
     * again. The outer listener receives the gateway as the default tag and both models under
     * their tag ids.
     */
    private val onCardClick: View.OnClickListener = View.OnClickListener { view ->
        cardLiveData.value?.isSelected = true
        view.tag = gatewayLiveData.value
        view.setTag(R.id.tag, cardLiveData.value)
        view.setTag(R.id.payment_gateway_model, gatewayLiveData.value)
        view.setTag(R.id.payment_card_info_model, cardLiveData.value)
        onCardClickListener?.onClick(view)
    }
    /**
     * With flag true it always forwards, adding the card and gateway tags only for ClickToPay.
     * Otherwise it acts only while promotionVisibility is VISIBLE and isValidSelection is false,
     * and silently ignores the click in every other state.
     */
    private val onPromoClick: View.OnClickListener = View.OnClickListener { view ->
        if (flagLiveData.value == true) {
            val gatewayModel = gatewayLiveData.value
            if (gatewayModel != null && gatewayModel.gateway == PaymentGateway.ClickToPay.value()) {
                view.setTag(R.id.tag, cardLiveData.value)
                view.tag = gatewayLiveData.value
            }
            onCardClickListener?.onClick(view)
        } else {
            val visibility = heightLiveData.value
            if (visibility != null && visibility == View.VISIBLE && buttonEnabledLiveData.value == false) {
                val isExpired = cardLiveData.value?.metaData?.isExpired == true
                // Expired cards are only marked with isExpired true. Their selection and default
                // tag stay untouched, so the outer listener can tell the two cases apart.
                if (isExpired) {
                    view.setTag(R.id.isExpired, true)
                } else {
                    val cardInfo = cardLiveData.value
                    if (cardInfo != null) {
                        // Toggles selection in place; like onCardClick this does not repost
                        // cardLiveData.
                        cardInfo.isSelected = !cardLiveData.value!!.isSelected
                    }
                    view.tag = gatewayLiveData.value
                    view.setTag(R.id.isExpired, false)
                }
                view.setTag(R.id.tag, cardLiveData.value)
                view.setTag(R.id.promotion_model, cardLiveData.value?.promotions?.firstOrNull())
                view.setTag(R.id.payment_gateway_model, gatewayLiveData.value)
                view.setTag(R.id.payment_card_info_model, cardLiveData.value)
                onCardClickListener?.onClick(view)
            }
        }
    }

    companion object {
        private const val SPACE = " "
        private const val NEWLINE = "\n"
        /**
         * Extra dp added to each measured promotion tag width in appendPromotionTags.
         */
        private const val TEXT_MARGIN_SIZE = 14
    }

    /**
     * isLocked through isSummary below are read only by isValidSelection at the moment a card is
     * mapped.
     */
    var isLocked = false

    var isPreselected = false

    var isReadOnly = false

    var isDefaultMethod = false

    var isSingleMethod = false

    var isSummary = false

    /**
     * Written by appendPromotionTags for each tag, so it holds the wrap decision of the last tag.
     * With no tags it keeps its previous value.
     */
    var wrapText = false

    var isWeChatSelected = false

    var isAlipaySelected = false

    var isGooglePaySelected = false

    var isMineSecSelected = false

    var isClickToPaySelected = false

    var isPayByUrl = false

    /**
     * Returns the pixel width left for the title: screen width minus 124dp, minus the alert width
     * plus 5dp for expired cards, minus the circle width plus 16dp when the circle icon shows.
     * E.g. 1080px at density 3.0: 1080 − 372 = 708; expired with a 48px alert icon gives 708 − 63
     * = 645; with a 60px circle icon, 645 − 108 = 537.
     */
    private fun getTextRight(model: GatewayModel.CardInfoModel?): Float {
        TextViewCompat.setTextAppearance(TextView(getApplication<Application>()), R.style.BGY19M)
        var showCircleIcon = false
        val shouldShowExpired = model?.metaData?.isExpired == true
        if (flagLiveData.value != true) {
            if (model?.metaData?.isExpired != true) {
                val offerCount = model?.offers?.filter { !it.url.isNullOrEmpty() || (!it.tag.isNullOrEmpty() && it.discountValue > 0.0) }?.size ?: 0
                val promotionCount = model?.promotions?.filter { !(it?.popUp?.membershipPointType).isNullOrEmpty() || model?.userCreditCardId.isNullOrEmpty() }?.size ?: 0
                if (offerCount == 0 && promotionCount <= 1) {
                    showCircleIcon = true
                }
            } else {
                showCircleIcon = true
            }
        }
        var width = ScreenUtils.getScreenWidth(getApplication<Application>()) - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 124.0f, getApplication<Application>().resources.displayMetrics)
        if (shouldShowExpired) {
            width -= alertIconWidth + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, getApplication<Application>().resources.displayMetrics)
        }
        return if (showCircleIcon) {
            width - (circleIconWidth + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, getApplication<Application>().resources.displayMetrics))
        } else {
            width
        }
    }

    /**
     * Returns null when the card has no metaData.cardDisplayName. subtitleLiveData then uses the
     * default card string.
     */
    private fun setRight(model: GatewayModel.CardInfoModel?, width: Float): String? {
        val textView = TextView(getApplication<Application>())
        TextViewCompat.setTextAppearance(textView, R.style.BGY19M)
        val cardDisplayName = model?.metaData?.cardDisplayName ?: return null
        val paint = textView.paint
        var availableWidth = width
        val ccn = model.metaData?.ccn
        // The room for the suffix is measured on a fixed sample of equal length, so the width does
        // not depend on the real digits.
        if (ccn != null && ccn.length >= 4) {
            // leave room for the " (1234)" suffix
            availableWidth -= textView.paint.measureText(" (0000)")
        }
        // Truncates at the end with an ellipsis, so a long name keeps its start and always leaves
        // room for the suffix within the budget.
        return TextUtils.ellipsize(cardDisplayName, paint, availableWidth, TextUtils.TruncateAt.END).toString()
    }

    /**
     * The first appended character (the newline) gets the 5.0f-based size and the rest of the
     * description the 12.0f-based size. Does nothing when there is
     * no description.
     */
    private fun appendSubtitle(builder: SpannableStringBuilder, str: String, str2: String) {
        // start is str.length because the builder is expected to hold str exactly before the
        // description is appended.
        if (str2.isNotEmpty()) {
            builder.append(str2)
            val start = str.length
            // Both sizes come from CommonUtils.dispatch, given the object from
            // NorviTixApplication.dispatch and a float; the result is cast to Int and used as an
            // AbsoluteSizeSpan size.
            val newlineSize = CommonUtils.dispatch(
                arrayOf<Any?>(NorviTixApplication.dispatch(arrayOf<Any?>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication, 5.0f),
                1160793809, -1160793801, System.currentTimeMillis().toInt()
            ) as Int
            val textSize = CommonUtils.dispatch(
                arrayOf<Any?>(NorviTixApplication.dispatch(arrayOf<Any?>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication, 12.0f),
                1160793809, -1160793801, System.currentTimeMillis().toInt()
            ) as Int
            builder.setSpan(AbsoluteSizeSpan(newlineSize), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(AbsoluteSizeSpan(textSize), start + 1, str.length + str2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Appends each promotion tag behind a space or a newline and gives it a rounded background
     * span. It tracks the width of the current line against getTextRight's budget so that a tag
     * which would overflow starts a new line.
     */
    private fun appendPromotionTags(builder: SpannableStringBuilder, str: String, str2: String, model: GatewayModel.CardInfoModel?) {
        // A null card or a null tag array leaves the builder unchanged apart from the getTextRight
        // call.
        val promotionTags = model?.promotionTags ?: arrayOf<String>()
        val application = (NorviTixApplication.dispatch(arrayOf<Any?>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication?)
            ?: throw NullPointerException("application == null")
        val context: Context = application
        val textView = TextView(context)
        // The title is measured at this 12 size. setTextAppearance inside the loop then replaces
        // the paint settings, so tags after the first are measured with the BGY19M appearance.
        textView.textSize = 12.0f
        val maxWidth = getTextRight(model)
        var lineWidth = textView.paint.measureText(str)
        // Offset of the next separator. It assumes the builder holds exactly str followed by str2.
        var index = str.length + str2.length
        for (tag in promotionTags) {
            val tagWidth = textView.paint.measureText(tag + "   ") + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TEXT_MARGIN_SIZE.toFloat(), getApplication<Application>().resources.displayMetrics)
            TextViewCompat.setTextAppearance(textView, R.style.BGY19M)
            lineWidth += tagWidth
            val separator: String
            // A non-empty description forces a newline even when the tag would fit. E.g. budget
            // 537, title 300, tags 150 each: the first totals 450 and gets a space; the second
            // totals 600 and gets a newline.
            if (!(lineWidth > maxWidth) && str2.isEmpty()) {
                wrapText = false
                separator = SPACE
            } else {
                wrapText = true
                separator = NEWLINE
            }
            builder.append(separator).append(tag)
            val color = ContextCompat.getColor(context, R.color.a_rg)
            val separatorSize = CommonUtils.dispatch(
                arrayOf<Any?>(NorviTixApplication.dispatch(arrayOf<Any?>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication, 5.0f),
                1160793809, -1160793801, System.currentTimeMillis().toInt()
            ) as Int
            val tagTextSize = CommonUtils.dispatch(
                arrayOf<Any?>(context, if (tagWidth > maxWidth) 10.0f else 12.0f),
                1160793809, -1160793801, System.currentTimeMillis().toInt()
            ) as Int
            // The one-character separator gets its own small size span, like the description's
            // newline.
            builder.setSpan(AbsoluteSizeSpan(separatorSize), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(RoundedBackgroundSpanKt(color, color, tagTextSize.toFloat()), separator.length + index, separator.length + index + tag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            index += separator.length + tag.length
            if (wrapText) {
                // After a wrap the new line holds only this tag, so its width restarts from
                // tagWidth; otherwise widths keep adding up.
                lineWidth = tagWidth
            }
        }
    }

    /**
     * Returns the mutable source itself, so callers post into it directly and drive every
     * gateway-mapped value.
     */
    val gatewayModel: MutableLiveData<GatewayModel?>
        get() = gatewayLiveData

    /**
     * Callers post cards here; post the gateway first so the title and validity see it.
     */
    val cardInfoModel: MutableLiveData<GatewayModel.CardInfoModel?>
        get() = cardLiveData

    val flag: MutableLiveData<Boolean?>
        get() = flagLiveData

    fun getOnCardClickListener(): View.OnClickListener? {
        return onCardClickListener
    }

    fun setOnCardClickListener(onclicklistener: View.OnClickListener?) {
        onCardClickListener = onclicklistener
    }

    /**
     * Same pixel value that getTextRight subtracts for expired cards.
     */
    fun getAlertIconWidth(): Int {
        return alertIconWidth
    }

    fun getCircleIconWidth(): Int {
        return circleIconWidth
    }

    val gatewayIcon: LiveData<Any?>
        get() = gatewayIconLiveData

    val isSelectable: LiveData<Boolean>
        get() = selectableLiveData

    val cardTitle: LiveData<SpannableStringBuilder>
        get() = subtitleLiveData

    val titleMaxLines: LiveData<Int>
        get() = maxLinesLiveData

    val alipayVisibility: LiveData<Int>
        get() = alipayVisibilityLiveData

    val checkboxDrawable: LiveData<Drawable?>
        get() = drawableLiveData

    val flagVisibility: LiveData<Int>
        get() = flagVisibilityLiveData

    val addCardDrawable: LiveData<Drawable?>
        get() = iconLiveData

    val promotionVisibility: LiveData<Int>
        get() = heightLiveData

    val iconMargin: LiveData<Int>
        get() = expiredVisibilityLiveData

    val isValidSelection: LiveData<Boolean>
        get() = buttonEnabledLiveData

    val expiredDrawable: LiveData<Drawable?>
        get() = expiredDrawableLiveData

    val offers: LiveData<CheckoutPaymentMethodDiscountAdapter?>
        get() = offersLiveData

    val promotions: LiveData<CheckoutPaymentMethodPromotionAdapter?>
        get() = promotionsLiveData

    /**
     * For the promotion area; behaviour depends on flag, promotionVisibility and isValidSelection
     * at the moment of the click.
     */
    fun getOnPromoClickListener(): View.OnClickListener {
        return onPromoClick
    }
}
