/*
 * Describes one booking payment-preview request as a value object: the constructor fields are the
 * inputs, and retreive hands the whole object to RewardService.getBookingMenuPaymentPreview to get
 * a RewardListRewardResponse. equals and hashCode give it value semantics over one shared set of
 * fields, so two instances built from the same inputs compare equal and hash alike.
 */
package com.norvitix.android.network.models.repository

import android.content.Context
import com.norvitix.android.network.models.RewardListRewardResponse
import com.norvitix.android.network.services.RewardService
import com.norvitix.android.network.services.module.RetrofitModule
import retrofit2.Response

class BookingRewardOfferDataSource(
    override val regionId: Int,
    val bookingId: String?,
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
     * Creates a new RetrofitModule on every call and passes this object itself to the service. If
     * createApiService yields null, the safe call makes the result null instead of throwing.
     */
    override suspend fun retreive(context: Context?): Response<RewardListRewardResponse>? {
        return RetrofitModule().createApiService(context, RewardService::class.java)?.getBookingMenuPaymentPreview(this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a DeliveryRewardOfferDataSource holding identical
        // values is never equal to this one.
        if (javaClass != other?.javaClass) return false

        other as BookingRewardOfferDataSource

        if (regionId != other.regionId) return false
        if (bookingId != other.bookingId) return false
        if (promoCode != other.promoCode) return false
        if (cashVouchers != other.cashVouchers) return false
        // IntArray uses identity for ==, so the contents are compared explicitly. Two null arrays
        // count as equal, while one null and one non-null array do not.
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
        // orderSearchId and clientOrderId are not compared, so instances that differ only in those
        // two fields are equal.
        if (loyaltyPointRedeem != other.loyaltyPointRedeem) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same fields that equals checks, using multiplier 31, with each null adding 0.
        // For example, regionId 5 with a null bookingId gives 31*5+0 = 155 after the first step.
        // Any field added to equals must also be added here so that equal objects keep equal
        // hashes.
        var result = regionId
        result = 31 * result + (bookingId?.hashCode() ?: 0)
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
