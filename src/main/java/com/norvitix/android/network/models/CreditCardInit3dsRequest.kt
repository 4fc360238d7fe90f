package com.norvitix.android.network.models

/** The body that starts 3-D Secure for a card session (sent as JSON). */
data class CreditCardInit3dsRequest(
    val sessionId: String?,
    val paymentTransactionId: String?,
    val threeDSecureId: String?,
    val captchaRequestId: String?
)
