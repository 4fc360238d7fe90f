package com.peltero.sdk.headless.model.transaction

/** Represents the payment method of a transaction. */
enum class PaymentMethod {
    VISA,
    MASTERCARD,
    UNIONPAY,
    AMEX,
    JCB,
    DISCOVER,
    DINERS,
    UNKNOWN,
    ;

    companion object {
        /** Convert raw SDK card scheme string to [PaymentMethod] */
        internal fun String.fromSdkToPaymentMethod(): PaymentMethod {
            // Matching ignores case, so "VISA" and "Visa" both give VISA. Any string not listed
            // yields UNKNOWN rather than failing.
            return when (this.lowercase()) {
                "mastercard" -> MASTERCARD
                "unionpay" -> UNIONPAY
                "jcb" -> JCB
                "amex" -> AMEX
                "visa" -> VISA
                "discover" -> DISCOVER
                else -> UNKNOWN
            }
        }
    }
}
