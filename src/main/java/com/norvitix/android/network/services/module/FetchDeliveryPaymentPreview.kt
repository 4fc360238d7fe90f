/*
 * Does the same as the booking variant but for delivery: it takes no bookingId, packs the
 * remaining arguments into DeliveryRewardOfferDataSource and sends them through
 * getDeliveryPaymentPreview. A missing service makes the function return null.
 */
package com.norvitix.android.network.services.module

import android.content.Context
import com.norvitix.android.network.models.RewardListRewardResponse
import com.norvitix.android.network.models.repository.DeliveryRewardOfferDataSource
import com.norvitix.android.network.services.RewardService
import retrofit2.Response

/**
 * The parameter list matches the booking fetch without bookingId, so callers that reuse its
 * argument order must drop that one value.
 */
internal suspend fun fetchDeliveryPaymentPreview(
    context: Context?,
    regionId: Int,
    promoCode: String?,
    cashVouchers: List<RewardListRewardResponse.RewardModelRequestModel>?,
    offerIds: IntArray?,
    reload: Boolean,
    gatewayAppInstalled: List<String>?,
    quantity: Int?,
    couponId: Int?,
    tipsPercent: Double?,
    tipsAmount: Double?,
    amlToggleIsEnabled: Boolean?,
    poiId: Int?,
    bizService: String,
    loyaltyPointRedeem: List<RewardListRewardResponse.LoyaltyPointRedeem>?,
    orderSearchId: String?,
    clientOrderId: String?,
): Response<RewardListRewardResponse>? {
    val service = RetrofitModule().createApiService(context, RewardService::class.java) ?: return null
    // The arguments are positional and must follow the DeliveryRewardOfferDataSource constructor
    // order exactly.
    val dataSource =
        DeliveryRewardOfferDataSource(
            regionId,
            promoCode,
            cashVouchers,
            offerIds,
            reload,
            gatewayAppInstalled,
            quantity,
            couponId,
            tipsPercent,
            tipsAmount,
            amlToggleIsEnabled,
            poiId,
            bizService,
            loyaltyPointRedeem,
            orderSearchId,
            clientOrderId,
        )
    // An exception from this call goes to the caller.
    return service.getDeliveryPaymentPreview(dataSource)
}
