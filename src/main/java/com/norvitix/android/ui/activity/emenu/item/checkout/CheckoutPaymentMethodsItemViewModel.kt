/*
 * Prepares the display data for one payment-method row in a checkout list: its icon, its name, a
 * masked card suffix and the selected card offer. The caller sets the mutable fields paymentInfo,
 * gateway, cardInfo and colorResId before binding. Every getter reads those fields again on each
 * call, so results follow whatever is set at that moment. Each offer getter rebuilds the same
 * candidate list from cardInfo's offers and disabledOffers, skips it entirely for an expired card,
 * and takes the first selected entry. Click listeners, drawable ids and two LiveData flags are
 * held here for the bound view to use.
 */
package com.norvitix.android.ui.activity.emenu.item.checkout

import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.CheckoutPaymentInfoModel
import com.norvitix.android.network.models.GatewayModel
import com.norvitix.android.network.models.PaymentCardType
import com.norvitix.android.network.models.PaymentGateway
import com.norvitix.android.network.models.TakeAwayCheckOutModel
import com.norvitix.android.ui.activity.webview.WebViewActivity
import java.io.Serializable
import unnamed.DrawableUtil
import unnamed.PaymentResourceResolver

/**
 * The AndroidViewModel is built with the object returned by NorviTixApplication.dispatch, cast to
 * NorviTixApplication. Every method that needs a Context repeats that same call.
 */
class CheckoutPaymentMethodsItemViewModel:AndroidViewModel(
    NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication) {
    var paymentInfo: CheckoutPaymentInfoModel? = null
    var gateway: GatewayModel? = null
    var cardInfo: GatewayModel.CardInfoModel? = null
    var colorResId: Int? = null
    /**
     * Resolved on every read, so a change to colorResId takes effect on the next call. A null id
     * falls back to R.color.g; getOfferLabel uses this value to tint its arrow.
     */
    val colorValue get() = ContextCompat.getColor((NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication), (colorResId ?: R.color.g))

    var selectedGateway: Int? = null
    var selectedCardType: Int? = null
    /**
     * Returns null when the resolver has no icon id for this gateway, card type and region.
     * Otherwise it returns the Drawable loaded from that id, typed Any? to match resolveIcon.
     */
    fun paymentIcon(gateway: Int?, type: Int?, region: String?): Any? {
        val context = (NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
        val id = PaymentResourceResolver.instance.getIconRes(gateway, type, region)
        return id?.let {
            ContextCompat.getDrawable(context, it)
        }
    }

    fun resolveIcon(gateway: GatewayModel?, fallbackGateway: Int, fallbackCardType: Int): Any? {
        val context = (NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)

        // Always looks up the region from cardInfo's walletRegion, not from a parameter, so the
        // region comes from the field set on this item.
        fun iconForGateway(gw: Int, ct: Int): Drawable? {
            // A missing resource id makes this return null, which lets resolveIcon fall through to
            // the fallback ids.
            val resId = PaymentResourceResolver.instance.getIconRes(gw, ct, cardInfo?.walletRegion) ?: return null
            return when (gw) {
                PaymentGateway.GooglePay.value() -> {
                    val largeDrawable = ContextCompat.getDrawable(context, resId)
                    largeDrawable?.let {
                        // pad top and bottom so the wide icon becomes square
                        val centerY = (it.intrinsicWidth - it.intrinsicHeight) / 2
                        // For example, a 120 by 48 icon gets (120 - 48) / 2 = 36 pixels added
                        // above and below, giving 120 by 120. Integer division truncates, so a 101
                        // by 48 icon gets 26 each way.
                        DrawableUtil.insetDrawable(it, 0, centerY, 0, centerY)
                    }
                }
                // Every card type, including unknown ones, loads the same resId; the card type has
                // already shaped that id through the resolver.
                PaymentGateway.MPGS.value() -> {
                    when (ct) {
                        PaymentCardType.Visa.id -> ContextCompat.getDrawable(context, resId)
                        PaymentCardType.Mastercard.id -> ContextCompat.getDrawable(context, resId)
                        PaymentCardType.AmericanExpress.id -> ContextCompat.getDrawable(context, resId)
                        PaymentCardType.UnionPay.id -> ContextCompat.getDrawable(context, resId)
                        else -> ContextCompat.getDrawable(context, resId)
                    }
                }
                else -> ContextCompat.getDrawable(context, resId)
            }
        }
        // Returns either a String (the gateway's icon URL) or a Drawable, so callers must handle
        // both. The fallback gateway and card type are used when gateway is null or its own ids
        // have no icon; a non-null gateway without a URL tries its own ids first.
        return (gateway?.iconURL) ?: (gateway?.let { iconForGateway(it.gateway, it.cardType) } ?: iconForGateway(fallbackGateway, fallbackCardType))
    }

    /**
     * A blank ccn, or one shorter than four characters, yields an empty string. A ccn ending in
     * 4321 gives "(4321)", with no leading space, unlike the suffix built inside getPaymentName.
     */
    fun getCardSuffix(): String {
        return cardInfo?.metaData?.ccn?.takeIf { it.isNotBlank() && it.length >= 4 }?.let {
            val last4 = it.substring(it.length - 4)
            "($last4)"
        } ?: ""
    }

    fun getPaymentName(): SpannableStringBuilder {
        val context = (NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
        // A non-null gateway name wins outright; the when runs only when that name is null. A null
        // gateway makes the when see null and land in the else branch.
        val result = gateway?.name ?: when (gateway?.gateway) {
            PaymentGateway.Alipay.value() -> {
                // Only the exact region code "CN" selects the mainland label; any other value,
                // including null, shows the HK label.
                if (cardInfo?.walletRegion == "CN") {
                    context.getString(R.string.payment_alipaycn)
                } else {
                    context.getString(R.string.takeaway_payment_alipayhk)
                }
            }
            PaymentGateway.WeChat.value() -> context.getString(R.string.reportpoi_wechatpay)
            PaymentGateway.GooglePay.value() -> context.getString(R.string.payment_detail_googlepay)
            PaymentGateway.MPGS.value() -> {
                // The Visa, Mastercard and other branches differ only in the default label used
                // when cardDisplayName is blank. Each appends the last four ccn characters, so a
                // display name "My Card" with ccn ending 5678 gives "My Card (5678)".
                when (gateway?.cardType) {
                    PaymentCardType.Visa.id -> {
                        val builder = StringBuilder(cardInfo?.metaData?.cardDisplayName?.takeIf { it.isNotBlank() }
                            ?: context.getString(R.string.credit_card_visa))
                        cardInfo?.metaData?.ccn?.takeIf { it.isNotBlank() && it.length >= 4 }?.let {
                            val last4 = it.substring(it.length - 4)
                            builder.append(" (").append(last4).append(")")
                        }
                        builder.toString()
                    }
                    PaymentCardType.Mastercard.id -> {
                        val builder = StringBuilder(cardInfo?.metaData?.cardDisplayName?.takeIf { it.isNotBlank() }
                            ?: context.getString(R.string.credit_card_master))
                        cardInfo?.metaData?.ccn?.takeIf { it.isNotBlank() && it.length >= 4 }?.let {
                            val last4 = it.substring(it.length - 4)
                            builder.append(" (").append(last4).append(")")
                        }
                        builder.toString()
                    }
                    else -> {
                        val builder = StringBuilder(cardInfo?.metaData?.cardDisplayName?.takeIf { it.isNotBlank() }
                            ?: context.getString(R.string.credit_card_visa))
                        cardInfo?.metaData?.ccn?.takeIf { it.isNotBlank() && it.length >= 4 }?.let {
                            val last4 = it.substring(it.length - 4)
                            builder.append(" (").append(last4).append(")")
                        }
                        builder.toString()
                    }
                }
            }
            // Same pattern as the card branches above, with the Amex label as the default.
            PaymentGateway.Amex.value() -> {
                val builder = StringBuilder(cardInfo?.metaData?.cardDisplayName?.takeIf { it.isNotBlank() }
                    ?: context.getString(R.string.credit_card_amex))
                cardInfo?.metaData?.ccn?.takeIf { it.isNotBlank() && it.length >= 4 }?.let {
                    val last4 = it.substring(it.length - 4)
                    builder.append(" (").append(last4).append(")")
                }
                builder.toString()
            }
            PaymentGateway.BoCPay.value() -> {
                context.getString(R.string.payment_detail_bocpay)
            }
            PaymentGateway.PayMe.value() -> {
                context.getString(R.string.payment_gateway_payme_title)
            }
            PaymentGateway.UnionPayApp.value() -> {
                context.getString(R.string.payment_gatewaylist_unionpayapp)
            }
            PaymentGateway.OctopusApp.value() -> {
                context.getString(R.string.payment_gatewaylist_octopus_wallet)
            }
            PaymentGateway.MineSec.value() -> {
                context.getString(R.string.payment_tapcard)
            }
            PaymentGateway.ClickToPay.value() -> {
                // Click to Pay always shows its fixed title and ignores cardDisplayName. Any
                // non-empty ccn adds a suffix, and takeLast returns the whole value when it is
                // shorter than four characters, so "12" gives " (12)".
                val builder = StringBuilder().append(context.getString(R.string.credit_card_ctp_title))
                cardInfo?.metaData?.ccn?.takeIf { it.isNotEmpty() }?.let {
                    builder.append(" (")
                    builder.append(cardInfo?.metaData?.ccn?.takeLast(4))
                    builder.append(')')
                }
                builder.toString()
            }
            else -> {
                val builder = StringBuilder(cardInfo?.metaData?.cardDisplayName?.takeIf { it.isNotBlank() }
                    ?: context.getString(R.string.credit_card_visa))
                cardInfo?.metaData?.ccn?.takeIf { it.isNotBlank() && it.length >= 4 }?.let {
                    val last4 = it.substring(it.length - 4)
                    builder.append(" (").append(last4).append(")")
                }
                builder.toString()
            }
        }
        // The result is wrapped with no spans, so callers get the same type that getOfferLabel
        // returns.
        return SpannableStringBuilder(result)
    }

    /**
     * The selected card offer supplies only an id; the tag comes from the billing-level offer in
     * paymentInfo with that id. The result is an empty string when paymentInfo, its billing, or a
     * matching offer has no tag to give.
     */
    fun getOfferTag(): String {
        val list = arrayListOf<TakeAwayCheckOutModel.BillingModel.OfferModel>()
        // An expired card contributes no offers, so this getter and the other offer getters then
        // see an empty list.
        if (cardInfo?.metaData?.isExpired != true) {
            cardInfo?.offers?.let {
                list.addAll(it)
            }
            cardInfo?.disabledOffers?.let {
                list.addAll(it)
            }
        }
        return list.find { it.isSelected }?.offerId.let { offerId ->
            paymentInfo?.billing?.offers?.find { it.offerId == offerId }
        }?.tag ?: ""
    }

    fun getOfferLabel(): SpannableStringBuilder {
        val list = arrayListOf<TakeAwayCheckOutModel.BillingModel.OfferModel>()
        if (cardInfo?.metaData?.isExpired != true) {
            cardInfo?.offers?.let {
                list.addAll(it)
            }
            cardInfo?.disabledOffers?.let {
                list.addAll(it)
            }
        }
        // Offers are added before disabled offers, so when both lists hold a selected entry, the
        // one in offers is used.
        val offerName = list.firstOrNull { it.isSelected }?.name ?: ""
        return SpannableStringBuilder().apply {
            append(offerName)
            // The ">" arrow is appended only when the selected offer has a URL. The span tints
            // just that one character: a name "10% off" of seven characters colors index 7 to 8.
            getOfferUrl().takeIf { it.isNotEmpty() }?.let {
                append(">")
                setSpan(ForegroundColorSpan(colorValue), offerName.length, offerName.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Returns the URL of the first selected offer under the same list rules, or an empty string
     * when there is none; both getOfferLabel and clickListener depend on it.
     */
    fun getOfferUrl(): String {
        val list = arrayListOf<TakeAwayCheckOutModel.BillingModel.OfferModel>()
        if (cardInfo?.metaData?.isExpired != true) {
            cardInfo?.offers?.let {
                list.addAll(it)
            }
            cardInfo?.disabledOffers?.let {
                list.addAll(it)
            }
        }
        return list.firstOrNull { it.isSelected }?.url ?: ""
    }

    var secondaryClickListener: View.OnClickListener? = null
    var itemClickListener: View.OnClickListener? = null
    var buttonArrowDrawable: Int? = null
    var borderDrawable: Int? = null
    /**
     * Starts true; selectionLiveData below starts false.
     */
    val enabledState: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Opens WebViewActivity with the common type and the URL from getOfferUrl. The URL is read at
     * click time, so it reflects the cardInfo set at that moment.
     */
    val clickListener: View.OnClickListener = View.OnClickListener { v ->
        val eventUrl = getOfferUrl()
        val intent = Intent(v.context, WebViewActivity::class.java)
        intent.putExtra("type", WebViewActivity.WebViewType.COMMON as Serializable)
        intent.putExtra("url", eventUrl)
        v.context.startActivity(intent)
    }

    var selectionLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * True only when the selected offer has a non-empty name; a selected offer with a null or
     * empty name counts as no selection.
     */
    fun getHasSelectedOffer(): Boolean {
        val list = arrayListOf<TakeAwayCheckOutModel.BillingModel.OfferModel>()
        if (cardInfo?.metaData?.isExpired != true) {
            cardInfo?.offers?.let {
                list.addAll(it)
            }
            cardInfo?.disabledOffers?.let {
                list.addAll(it)
            }
        }
        return !TextUtils.isEmpty(list.firstOrNull { it.isSelected }?.name ?: "")
    }

    companion object {
        private const val SPAN_SIZE = 14

        @JvmField
        val VIEW_TYPE = 8
    }
}
