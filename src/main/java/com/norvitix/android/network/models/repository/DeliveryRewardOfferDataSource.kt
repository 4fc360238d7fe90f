/*
 * Carries the inputs of a delivery payment-preview request, and retreive sends the whole object to
 * RewardService.getDeliveryPaymentPreview for a RewardListRewardResponse. It has no booking
 * identifier; equals and hashCode cover one shared set of fields, so equal instances always hash
 * alike.
 */
package com.norvitix.android.network.models.repository

import android.content.Context
import com.norvitix.android.network.models.RewardListRewardResponse
import com.norvitix.android.network.services.RewardService
import com.norvitix.android.network.services.module.RetrofitModule
import retrofit2.Response

class DeliveryRewardOfferDataSource(
    override val regionId: Int,
    override val promoCode: String?,
    override val cashVouchers: List<RewardListRewardResponse.RewardModelRequestModel>?,
    override val offerIds: IntArray?,
    override val reload: Boolean,
    override val gatewayAppInstalled: List<String>?,
    override val quantity: Int?,
    override val couponId: Int?,
    override val tipsPercent: Double?,
    override val tipsAmount: Double?,
    override val amlToggleIsEnabled: Boolean?,
    val poiId: Int?,
    val bizService: String?,
    override val loyaltyPointRedeem: List<RewardListRewardResponse.LoyaltyPointRedeem>?,
    override val orderSearchId: String?,
    override val clientOrderId: String?
) : RewardOfferDataSource() {
    /**
     * A fresh RetrofitModule builds the service on each call. A null service gives a null result
     * rather than sending a request.
     */
    override suspend fun retreive(context: Context?): Response<RewardListRewardResponse>? {
        return RetrofitModule().createApiService(context, RewardService::class.java)?.getDeliveryPaymentPreview(this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so a booking source never equals a delivery one even with
        // matching values.
        if (javaClass != other?.javaClass) return false

        other as DeliveryRewardOfferDataSource

        if (regionId != other.regionId) return false
        if (promoCode != other.promoCode) return false
        if (cashVouchers != other.cashVouchers) return false
        // Array contents, not references, decide equality here. Both being null counts as a match,
        // and only one being null is a mismatch.
        if (offerIds != null) {
            if (other.offerIds == null) return false
            if (!offerIds.contentEquals(other.offerIds)) return false
        } else if (other.offerIds != null) return false
        if (reload != other.reload) return false
        if (gatewayAppInstalled != other.gatewayAppInstalled) return false
        if (quantity != other.quantity) return false
        if (couponId != other.couponId) return false
        if (tipsPercent != other.tipsPercent) return false
        if (tipsAmount != other.tipsAmount) return false
        if (amlToggleIsEnabled != other.amlToggleIsEnabled) return false
        if (poiId != other.poiId) return false
        if (bizService != other.bizService) return false
        // This is the last check. orderSearchId and clientOrderId are left out, so they never
        // affect equality.
        if (loyaltyPointRedeem != other.loyaltyPointRedeem) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from regionId and mixes in each remaining compared field in order as 31*result +
        // fieldHash, with null values contributing 0. offerIds uses contentHashCode so that it
        // matches the content comparison in equals.
        var result = regionId
        result = 31 * result + (promoCode?.hashCode() ?: 0)
        result = 31 * result + (cashVouchers?.hashCode() ?: 0)
        result = 31 * result + (offerIds?.contentHashCode() ?: 0)
        result = 31 * result + reload.hashCode()
        result = 31 * result + (gatewayAppInstalled?.hashCode() ?: 0)
        result = 31 * result + (quantity ?: 0)
        result = 31 * result + (couponId ?: 0)
        result = 31 * result + (tipsPercent?.hashCode() ?: 0)
        result = 31 * result + (tipsAmount?.hashCode() ?: 0)
        result = 31 * result + (amlToggleIsEnabled?.hashCode() ?: 0)
        result = 31 * result + (poiId ?: 0)
        result = 31 * result + (bizService?.hashCode() ?: 0)
        result = 31 * result + (loyaltyPointRedeem?.hashCode() ?: 0)
        return result
    }
}
