/*
 * Builds an ORPay payment-preview request body from the values held by the instance and sends it
 * through RewardService.getORPayPaymentPreview, returning the Retrofit response unchanged. Each
 * call to invoke asks RetrofitModule for a new service instance. A null quantity or couponId is
 * sent as 0. When no service can be created, the result is null instead of a response.
 */
package com.norvitix.android.network.services.module

import android.content.Context
import com.norvitix.android.network.models.RewardListRewardResponse
import com.norvitix.android.network.models.RewardListRewardResponse.LoyaltyPointRedeem
import com.norvitix.android.network.models.RewardListRewardResponse.RewardModelRequestModel
import com.norvitix.android.network.models.repository.OrpayRewardOfferDataSource
import com.norvitix.android.network.services.RewardService
import retrofit2.Response

internal class ORPayPaymentPreviewInvoke(
    private val context: Context?,
    private val poiId: Int,
    private val paymentSessionId: String?,
    private val regionId: Int,
    private val promoCode: String?,
    private val cashVouchers: List<RewardModelRequestModel>?,
    private val offerIds: IntArray?,
    private val reload: Boolean,
    private val gatewayAppInstalled: List<String>?,
    private val quantity: Int?,
    private val couponId: Int?,
    private val tipsPercent: Double?,
    private val tipsAmount: Double?,
    private val amlToggleIsEnabled: Boolean?,
    private val bizService: String?,
    private val loyaltyPointRedeem: List<LoyaltyPointRedeem>?,
    private val orderSearchId : String?,
    private val clientOrderId : String?
) {
    /**
     * HTTP error codes come back inside the returned Response rather than as exceptions, but
     * network or conversion failures are thrown to the caller.
     */
    suspend operator fun invoke(): Response<RewardListRewardResponse>? {
        // The safe call skips the block when createApiService gives null, so control then falls
        // through to the final return.
        RetrofitModule().createApiService(context, RewardService::class.java)?.run {
            // Of the nullable inputs, only quantity and couponId get defaults. For example,
            // quantity = null and couponId = 7 send quantity 0 and couponId 7, and all other
            // nullable fields go out as given.
            return this.getORPayPaymentPreview(
                OrpayRewardOfferDataSource(
                    poiId = poiId,
                    paymentSessionId = paymentSessionId,
                    regionId = regionId,
                    promoCode = promoCode,
                    cashVouchers = cashVouchers,
                    offerIds = offerIds,
                    reload = reload,
                    gatewayAppInstalled = gatewayAppInstalled,
                    quantity = quantity ?: 0,
                    couponId = couponId ?: 0,
                    tipsPercent = tipsPercent,
                    tipsAmount = tipsAmount,
                    amlToggleIsEnabled = amlToggleIsEnabled,
                    bizService = bizService,
                    loyaltyPointRedeem = loyaltyPointRedeem,
                    orderSearchId = orderSearchId,
                    clientOrderId = clientOrderId
                )
            )
        }
        // Reached only when no RewardService could be created.
        return null
    }
}
