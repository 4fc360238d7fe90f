/*
 * Lists card brands with numeric ids, optional Google Pay network names and the gateway that
 * processes each brand. Each entry adds itself to a file-level id map as the enum initialises, and
 * the lookup functions read that map.
 */
package com.norvitix.android.network.models

import com.belritec.util.Log

private val CODE_MAP = HashMap<Int, PaymentCardType>()

enum class PaymentCardType (
    val id: Int,
    val googlePayName: String? = null
) {
    Visa(1, "VISA"),
    Mastercard(2, "MASTERCARD"),
    UnionPay(3, null),
    AmericanExpress(4, "AMEX"),
    JCB(5, "JCB"),
    Null(0, null)
    ;

    init {
        if (CODE_MAP.put(id, this) != null) Log.wtf("Duplicated card type: $id - $name")
    }

    companion object {

        /**
         * Null, non-numeric or unknown ids all fall back to Null; for example "4" gives
         * AmericanExpress and "x" gives Null.
         */
        @JvmStatic
        fun fromString(id: String?): PaymentCardType =
            id?.toIntOrNull()?.let { CODE_MAP[it] } ?: Null

        @JvmStatic
        fun fromCode(code: Int?): PaymentCardType =
            code?.let { CODE_MAP[code] } ?: Null
    }

    // Visa and Mastercard share MPGS, while JCB and Null have no gateway.
    fun toPaymentGateway(): PaymentGateway? {
        return when (this) {
            Visa -> PaymentGateway.MPGS
            Mastercard -> PaymentGateway.MPGS
            UnionPay -> PaymentGateway.UnionPay
            AmericanExpress -> PaymentGateway.Amex
            JCB -> null
            Null -> null
        }
    }
}
