/*
 * Requests a payment preview for takeaway party-food orders through
 * RewardService.getTakeawayPartyFoodPaymentPreview and returns the Retrofit response unchanged. It
 * builds a TakeawayRewardOfferDataSource from the stored values and always marks the order type as
 * PARTY_FOOD. Unlike the ORPay request, it passes quantity, couponId and poiId through as
 * nullable, with no defaults, and the caller must supply a non-null bizService. When
 * RetrofitModule cannot create the service, it returns null.
 */
package com.norvitix.android.network.services.module

import android.content.Context
import com.norvitix.android.network.models.RewardListRewardResponse
import com.norvitix.android.network.models.RewardListRewardResponse.LoyaltyPointRedeem
import com.norvitix.android.network.models.RewardListRewardResponse.RewardModelRequestModel
import com.norvitix.android.network.models.repository.TakeawayRewardOfferDataSource
import com.norvitix.android.network.services.RewardService
import com.norvitix.android.ui.enums.TakeawayTypeEnum
import retrofit2.Response

internal class TakeawayPartyFoodPaymentPreviewInvoke(
    private val context: Context?,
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
    private val poiId: Int?,
    private val bizService: String,
    private val loyaltyPointRedeem: List<LoyaltyPointRedeem>?,
    private val orderSearchId : String?,
    private val clientOrderId : String?
) {
    /**
     * HTTP error codes arrive inside the Response, while network and conversion failures propagate
     * as exceptions.
     */
    suspend operator fun invoke(): Response<RewardListRewardResponse>? {
        RetrofitModule().createApiService(context, RewardService::class.java)?.run {
            // takeawayType carries the enum ordinal, so reordering the TakeawayTypeEnum constants
            // changes the number sent to the server.
            return this.getTakeawayPartyFoodPaymentPreview(
                TakeawayRewardOfferDataSource(
                    regionId = regionId,
                    promoCode = promoCode,
                    cashVouchers = cashVouchers,
                    offerIds = offerIds,
                    reload = reload,
                    gatewayAppInstalled = gatewayAppInstalled,
                    quantity = quantity,
                    couponId = couponId,
                    tipsPercent = tipsPercent,
                    tipsAmount = tipsAmount,
                    amlToggleIsEnabled = amlToggleIsEnabled,
                    bizService = bizService,
                    poiId = poiId,
                    loyaltyPointRedeem = loyaltyPointRedeem,
                    takeawayType = TakeawayTypeEnum.PARTY_FOOD.ordinal,
                    orderSearchId = orderSearchId,
                    clientOrderId = clientOrderId
                )
            )
        }
        // Only reached when createApiService returned null.
        return null
    }
}
