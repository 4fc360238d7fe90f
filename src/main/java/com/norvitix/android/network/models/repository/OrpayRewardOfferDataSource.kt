/*
 * Holds the order details for a reward-offer payment preview and sends them through retreive,
 * which passes the whole object to RewardService.getORPayPaymentPreview using a service built by
 * RetrofitModule. equals and hashCode are written by hand so that the offerIds array is compared
 * by its contents. Both leave out the same two order ids, so equal objects always hash alike.
 */
package com.norvitix.android.network.models.repository

import android.content.Context
import com.norvitix.android.network.models.RewardListRewardResponse
import com.norvitix.android.network.services.RewardService
import com.norvitix.android.network.services.module.RetrofitModule
import retrofit2.Response

data class OrpayRewardOfferDataSource(
    private val poiId: Int?,
    private val paymentSessionId: String?,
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
    private val bizService: String?,
    override val loyaltyPointRedeem: List<RewardListRewardResponse.LoyaltyPointRedeem>?,
    override val orderSearchId: String?,
    override val clientOrderId: String?
) : RewardOfferDataSource() {

    override suspend fun retreive(context: Context?): Response<RewardListRewardResponse>? {
        // A new RetrofitModule is built on each call. If createApiService yields null, retreive
        // returns null before any request is made, so callers must handle a null result.
        val service = RetrofitModule().createApiService(context, RewardService::class.java) ?: return null
        // The data source passes itself as the request argument, and the response is returned
        // unchanged.
        return service.getORPayPaymentPreview(this)
    }

    // orderSearchId and clientOrderId take no part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because runtime classes are compared rather than using is, any other
        // RewardOfferDataSource subtype is never equal, even with matching fields.
        if (javaClass != other?.javaClass) return false

        other as OrpayRewardOfferDataSource

        if (poiId != other.poiId) return false
        if (paymentSessionId != other.paymentSessionId) return false
        if (regionId != other.regionId) return false
        if (promoCode != other.promoCode) return false
        if (cashVouchers != other.cashVouchers) return false
        // For an IntArray, == checks identity, so contentEquals is used instead. Two null arrays
        // match, null and non-null do not, and [1,2] equals a separate [1,2].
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
        if (bizService != other.bizService) return false
        if (loyaltyPointRedeem != other.loyaltyPointRedeem) return false

        return true
    }

    override fun hashCode(): Int {
        // This is a 31-multiplier fold that starts from poiId, and null fields add 0. For example,
        // poiId 5, a null paymentSessionId and regionId 2 give 5, then 155, then 4807.
        var result = poiId ?: 0
        result = 31 * result + (paymentSessionId?.hashCode() ?: 0)
        result = 31 * result + regionId
        result = 31 * result + (promoCode?.hashCode() ?: 0)
        result = 31 * result + (cashVouchers?.hashCode() ?: 0)
        // contentHashCode mirrors contentEquals, and orderSearchId and clientOrderId are skipped
        // here just as in equals.
        result = 31 * result + (offerIds?.contentHashCode() ?: 0)
        result = 31 * result + reload.hashCode()
        result = 31 * result + (gatewayAppInstalled?.hashCode() ?: 0)
        result = 31 * result + (quantity ?: 0)
        result = 31 * result + (couponId ?: 0)
        result = 31 * result + (tipsPercent?.hashCode() ?: 0)
        result = 31 * result + (tipsAmount?.hashCode() ?: 0)
        result = 31 * result + (amlToggleIsEnabled?.hashCode() ?: 0)
        result = 31 * result + (bizService?.hashCode() ?: 0)
        result = 31 * result + (loyaltyPointRedeem?.hashCode() ?: 0)
        return result
    }
}
