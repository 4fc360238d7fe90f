package com.norvitix.android.network.models

/**
 * The PayMe result passed back in the return URI ("res"): PayMe reports success or not, never a
 * cancel, so a result other than success is a failed payment.
 */
data class PayMeContentModel(
    private val success: Boolean
) : ThirdPartyPaymentModel {

    override fun isSuccess() = success

    override fun isCanceled() = false
}
