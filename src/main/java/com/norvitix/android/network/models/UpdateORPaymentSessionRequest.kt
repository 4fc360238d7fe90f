package com.norvitix.android.network.models

/**
 * Body of ORPaymentService.updatePaymentSession: the order the payment session is tied to.
 */
data class UpdateORPaymentSessionRequest(
    val orderType: OrderType,
    val orderId: String?
)
