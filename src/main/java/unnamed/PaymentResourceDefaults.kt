/*
 * Maps payment gateway and card type ids to drawable and string resource ids for display. A
 * matching gateway id takes priority; when none matches, card type logic or the resolver's
 * fallbackIcon decides, and Alipay's choice turns on whether countryCode is "CN". labelWithDetail
 * asks the resolver for a label resource, resolves it through a Context and appends any card
 * detail. resolver() supplies the PaymentResourceResolver that these functions take as their first
 * argument.
 */
package unnamed

import android.content.Context

import com.daltelor.R as WidgetR
import com.norvitix.android.R
import com.norvitix.android.network.models.PaymentCardType
import com.norvitix.android.network.models.PaymentGateway

/**
 * Unknown or null card type ids fall to the generic card icon, so every input gets a drawable
 * here.
 */
fun cardIcon(resolver: PaymentResourceResolver, cardTypeId: Int?): Int? {
    return when(cardTypeId) {
        PaymentCardType.AmericanExpress.id -> R.drawable.payment_ae
        PaymentCardType.Mastercard.id -> R.drawable.payment_mc
        PaymentCardType.Visa.id -> R.drawable.ic_payment_icon_visa_w
        PaymentCardType.UnionPay.id -> R.drawable.logo_up
        else -> R.drawable.icon_payment_card
    }
}

fun gatewayIcon(
    resolver: PaymentResourceResolver,
    gatewayId: Int?,
    cardTypeId: Int?,
    countryCode: String?,
): Int? {
    // A null or unlisted gatewayId lands in the final branch, which returns null only when
    // cardTypeId is also null.
    return when(gatewayId) {
        PaymentGateway.Amex.value() -> R.drawable.payment_ae
        PaymentGateway.BoCPay.value() -> R.drawable.payment_boc
        PaymentGateway.PayMe.value() -> R.drawable.ui_card_bill_payment_icon_payme
        PaymentGateway.Alipay.value() -> {
            // The comparison is exact and case-sensitive; null or any other code, such as "HK",
            // gets the second icon.
            if (countryCode == "CN") R.drawable.icon_alipay_cn else R.drawable.icon_payment_ap
        }
        PaymentGateway.WeChat.value() -> R.drawable.icon_wechatpay
        PaymentGateway.PayPal.value() -> R.drawable.icon_logo_paypal_vertical
        PaymentGateway.GooglePay.value() -> R.drawable.payment_google_pay
        PaymentGateway.ApplePay.value() -> R.drawable.payment_apple_pay
        PaymentGateway.UnionPay.value() -> R.drawable.logo_up
        PaymentGateway.UnionPayApp.value() -> R.drawable.ic_payment_icon_upqr
        PaymentGateway.OctopusApp.value() -> R.drawable.ic_payment_icon_octopusapp
        PaymentGateway.MineSec.value() -> {
            // A known card type takes its own icon, otherwise the tap-to-pay icon is shown
            if (cardTypeId != null && cardTypeId > 0) {
                resolver.fallbackIcon(cardTypeId)
            } else {
                R.drawable.icon_card_ttp
            }
        }
        PaymentGateway.ClickToPay.value() -> R.drawable.icon_click_to_pay
        else -> if (cardTypeId != null) resolver.fallbackIcon(cardTypeId) else null
    }
}

/**
 * Amex and MineSec gateways have no entry here, so they fall into the card type branch; an Amex
 * gateway with a null cardTypeId gets the generic credit card label.
 */
fun gatewayLabel(resolver: PaymentResourceResolver, gatewayId: Int?, cardTypeId: Int?, countryCode: String?): Int {
    return when(gatewayId) {
        PaymentGateway.BoCPay.value() -> WidgetR.string.payment_detail_bocpay
        PaymentGateway.PayMe.value() -> WidgetR.string.payment_gateway_payme_title
        PaymentGateway.Alipay.value() -> {
            if (countryCode == "CN") WidgetR.string.payment_alipaycn else WidgetR.string.alipayhk
        }
        PaymentGateway.WeChat.value() -> WidgetR.string.reportpoi_wechatpay
        PaymentGateway.PayPal.value() -> WidgetR.string.voucher_paypal_name
        PaymentGateway.GooglePay.value() -> WidgetR.string.payment_detail_googlepay
        PaymentGateway.ApplePay.value() -> WidgetR.string.payment_detail_applypay
        PaymentGateway.UnionPay.value() -> WidgetR.string.credit_card_unionpay
        PaymentGateway.UnionPayApp.value() -> WidgetR.string.payment_gatewaylist_unionpayapp
        PaymentGateway.OctopusApp.value() -> WidgetR.string.payment_gatewaylist_octopus_wallet
        PaymentGateway.ClickToPay.value() -> WidgetR.string.credit_card_ctp_title
        else -> {
            when {
                cardTypeId == PaymentCardType.Visa.id -> WidgetR.string.credit_card_visa
                cardTypeId == PaymentCardType.AmericanExpress.id -> WidgetR.string.credit_card_amex
                cardTypeId == PaymentCardType.Mastercard.id -> WidgetR.string.credit_card_master
                cardTypeId == PaymentCardType.UnionPay.id -> WidgetR.string.credit_card_unionpay
                else -> WidgetR.string.credit_card
            }
        }
    }
}

fun labelWithDetail(
    resolver: PaymentResourceResolver,
    context: Context,
    gatewayId: Int?,
    cardTypeId: Int?,
    cardDetail: String?,
    countryCode: String?,
): String {
    // The label resource comes from the resolver rather than from gatewayLabel directly.
    val labelRes = resolver.labelRes(gatewayId, cardTypeId, countryCode)
    // Null and empty detail are treated alike; label text "Visa" with detail "1234" yields "Visa
    // (1234)".
    return if (cardDetail.isNullOrEmpty()) {
        context.getString(labelRes)
    } else {
        "${context.getString(labelRes)} ($cardDetail)"
    }
}

fun resolver(): PaymentResourceResolver {
    return PaymentResourceResolver.instance
}
