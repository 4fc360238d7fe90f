/*
 * Builds the regular takeaway payment preview request body and sends it through the RewardService
 * Retrofit interface. The caller's arguments are packed by position into a
 * TakeawayRewardOfferDataSource together with a fixed takeaway type. The Retrofit Response is
 * returned as is for the caller to interpret.
 */
package com.norvitix.android.network.services.module

import android.content.Context
import com.norvitix.android.network.models.RewardListRewardResponse
import com.norvitix.android.network.models.repository.TakeawayRewardOfferDataSource
import com.norvitix.android.network.services.RewardService
import com.norvitix.android.ui.enums.TakeawayTypeEnum
import retrofit2.Response

/**
 * Does not switch dispatchers itself, so callers such as getTakeawayPaymentPreview run it inside
 * withContext(Dispatchers.IO), and thrown network exceptions propagate to that caller.
 */
internal suspend fun takeawayPaymentPreviewRequest(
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
    clientOrderId: String?
): Response<RewardListRewardResponse>? {
    // createApiService can yield null, and the safe call then makes this function return null
    // without sending anything; arguments reach TakeawayRewardOfferDataSource by position, so its
    // constructor order must match this list.
    return RetrofitModule().createApiService(context, RewardService::class.java)?.run {
        // The takeaway type is always NORMAL here; party food goes through
        // TakeawayPartyFoodPaymentPreviewInvoke.
        // The enum ordinal is what gets sent, so reordering TakeawayTypeEnum changes the value the
        // server receives.
        getTakeawayPaymentPreview(
            TakeawayRewardOfferDataSource(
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
                TakeawayTypeEnum.NORMAL.ordinal,
                orderSearchId,
                clientOrderId
            )
        )
    }
}
