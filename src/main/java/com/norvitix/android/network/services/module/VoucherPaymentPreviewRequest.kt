/*
 * Creates the reward API service, packs the preview arguments into a VoucherRewardOfferDataSource
 * and sends them with getVoucherPaymentPreview. The result is null when the service cannot be
 * created.
 */
package com.norvitix.android.network.services.module

import android.content.Context

import com.norvitix.android.network.models.ContactInfoModel
import com.norvitix.android.network.models.RewardListRewardResponse
import com.norvitix.android.network.models.repository.VoucherRewardOfferDataSource
import com.norvitix.android.network.services.RewardService

import retrofit2.Response

/**
 * Performs the actual network call for getVoucherPaymentPreview.
 */
@Suppress("LongParameterList")
internal suspend fun requestVoucherPaymentPreview(
    context: Context?,
    regionId: Int,
    contactInfoModel: ContactInfoModel?,
    specialRequest: String?,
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
    bizService: String?,
    loyaltyPointRedeem: List<RewardListRewardResponse.LoyaltyPointRedeem>?,
    orderSearchId: String?,
    clientOrderId: String?
): Response<RewardListRewardResponse>? {
    // A null service ends the call with null, which the fetch function reports as failure code -1.
    val rewardService = RetrofitModule().createApiService(context, RewardService::class.java)
        ?: return null

    // Arguments are positional, so their order must match the constructor. A null quantity or
    // couponId becomes 0, and every other nullable value passes through unchanged.
    val rewardOfferDataSource = VoucherRewardOfferDataSource(
        regionId,
        contactInfoModel,
        specialRequest,
        promoCode,
        cashVouchers,
        offerIds,
        reload,
        gatewayAppInstalled,
        quantity ?: 0,
        couponId ?: 0,
        tipsPercent,
        tipsAmount,
        amlToggleIsEnabled,
        bizService,
        loyaltyPointRedeem,
        orderSearchId,
        clientOrderId
    )

    // Suspends until the Retrofit response arrives.
    return rewardService.getVoucherPaymentPreview(rewardOfferDataSource)
}
