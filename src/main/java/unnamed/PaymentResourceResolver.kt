package unnamed

import android.content.Context

/**
 * Icon and label resources of a payment gateway / card type. The bodies are the interface's
 * DefaultImpls that the first commit holds in PaymentResourceDefaults.kt.
 */
interface PaymentResourceResolver {
    fun fallbackIcon(cardTypeId: Int?): Int? = cardIcon(this, cardTypeId)

    fun getIconRes(gatewayId: Int?, cardTypeId: Int?, countryCode: String?): Int? =
        gatewayIcon(this, gatewayId, cardTypeId, countryCode)

    fun labelRes(gatewayId: Int?, cardTypeId: Int?, countryCode: String?): Int =
        gatewayLabel(this, gatewayId, cardTypeId, countryCode)

    fun labelWithDetail(context: Context, gatewayId: Int?, cardTypeId: Int?, cardDetail: String?, countryCode: String?): String =
        labelWithDetail(this, context, gatewayId, cardTypeId, cardDetail, countryCode)

    companion object {
        @JvmStatic
        val instance: PaymentResourceResolver = object : PaymentResourceResolver {}
    }
}
