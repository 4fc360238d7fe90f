package com.peltero.sdk.headless.model.transaction

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Return the [ActionType] of this [PoiRequest], or null if it is a [PoiRequest.Query] operation.
 */
val PoiRequest.actionType: ActionType?
    get() = when (this) {
        is PoiRequest.ActionAuthComp -> ActionType.AUTH_COMP
        is PoiRequest.ActionVoid -> ActionType.VOID
        is PoiRequest.ActionLinkedRefund -> ActionType.LINK_REFUND
        is PoiRequest.ActionAdjust -> ActionType.ADJUST
        is PoiRequest.ActionNew -> ActionType.NEW
        is PoiRequest.Query -> null
    }

@Serializable
sealed class PoiRequest {

    /**
     * Defines a new transaction request
     * @param tranType transaction type
     * @param amount amount
     * @param profileId profile Id
     *
     * @param primaryTid optional, the original Transaction Id
     * @param description optional description
     * @param posReference optional POS reference
     * @param preferredAcceptanceTag optional preferred acceptance tag
     *
     * @param cvmSignatureMode cvm mode, defaulted to [CvmSignatureMode.SIGN_ON_PAPER]
     * @param forcePaymentMethod optional list of payment methods to force
     * @param forceFetchProfile force Profile fetching, defaulted to false
     * @param tapToOwnDevice optional, defaulted to false
     * @param installmentPlan optional installment plan, defaulted to null
     * @param extra optional extra key/value data
     * */
    @Serializable
    @SerialName("NEW")
    data class ActionNew(
            val tranType: TranType,
            val amount: Amount,
            val profileId: String,
            val primaryTid: String? = null,
            val description: String? = null,
            val posReference: String? = null,
            val preferredAcceptanceTag: String? = null,
            val cvmSignatureMode: CvmSignatureMode = CvmSignatureMode.SIGN_ON_PAPER,
            val forcePaymentMethod: List<PaymentMethod>? = null,
            val forceFetchProfile: Boolean = false,
            val tapToOwnDevice: Boolean? = false,
            val installmentPlan: String? = null,
            val extra: Map<String, String>? = null
    ) : PoiRequest()

    /**
     * Issue an adjust after a transaction has been created
     * @param tranId transaction Id
     *
     * @param amount the new amount after the adjust
     * */
    @Serializable
    @SerialName("ADJUST")
    data class ActionAdjust(override val tranId: String, val amount: Amount) : PoiRequest(), WithTranId

    /**
     * Issue a void
     * @param tranId transaction Id
     * */
    @Serializable
    @SerialName("VOID")
    data class ActionVoid(override val tranId: String) : PoiRequest(), WithTranId

    /**
     * Complete an existing auth with a new amount
     * @param tranId transaction Id
     *
     * @param amount the new amount to be completed
     * */
    @Serializable
    @SerialName("AUTH_COMP")
    data class ActionAuthComp(override val tranId: String, val amount: Amount) : PoiRequest(), WithTranId

    /**
     * Issue a refund linked to another transaction
     * @param tranId transaction Id
     *
     * @param amount optional amount
     * */
    @Serializable
    @SerialName("LINK_REFUND")
    data class ActionLinkedRefund(override val tranId: String, val amount: Amount? = null) : PoiRequest(),
            WithTranId

    /**
     * Query existing tran with structured reference
     * @param reference what identifier to be used to query transaction details
     * */
    @Serializable
    @SerialName("QUERY")
    data class Query(val reference: Referencable) : PoiRequest()
}
