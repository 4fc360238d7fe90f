/*
 * Models a dine-in reward-offer request that RewardService turns into a payment preview. retreive
 * builds the service through RetrofitModule on each call and passes this whole object to
 * getDineInPaymentPreview. equals and hashCode are overridden as a pair so that instances with
 * equal values, with offerIds compared by content, are treated as one request. orderSearchId and
 * clientOrderId are left out of both.
 */
package com.norvitix.android.network.models.repository

import android.content.Context

import com.norvitix.android.network.models.RewardListRewardResponse
import com.norvitix.android.network.services.RewardService
import com.norvitix.android.network.services.module.RetrofitModule

import retrofit2.Response

/**
 * tableName, poiId, bizService, referenceId and referenceIdType are added to the overridden
 * properties, and all five take part in equals and hashCode.
 */
class DineInRewardOfferDataSource(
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
    val tableName: String?,
    val poiId: Int?,
    val bizService: String?,
    val referenceId: String?,
    val referenceIdType: Int?,
    override val loyaltyPointRedeem: List<RewardListRewardResponse.LoyaltyPointRedeem>?,
    override val orderSearchId: String?,
    override val clientOrderId: String?
): RewardOfferDataSource()
{
    override suspend fun retreive(context: Context?): Response<RewardListRewardResponse>?
    {
        // A new service is created on every call, and if it comes back null the safe call below
        // makes retreive return null without sending anything.
        val service = RetrofitModule().createApiService(context, RewardService::class.java)
        // The data source itself is the argument, so its property values are what the call
        // receives.
        return service?.getDineInPaymentPreview(this)
    }

    override fun equals(other: Any?): Boolean
    {
        if(this === other) return true
        // Because runtime classes are compared, other RewardOfferDataSource subtypes with the same
        // values are never equal.
        if(javaClass != other?.javaClass) return false

        other as DineInRewardOfferDataSource

        if(regionId != other.regionId) return false
        if(promoCode != other.promoCode) return false
        if(cashVouchers != other.cashVouchers) return false
        // IntArray == compares references, so contentEquals is used; two nulls count as equal, and
        // one null counts as different.
        if(offerIds != null)
        {
            if(other.offerIds == null) return false
            if(!offerIds.contentEquals(other.offerIds)) return false
        }
        else if(other.offerIds != null) return false
        if(reload != other.reload) return false
        if(gatewayAppInstalled != other.gatewayAppInstalled) return false
        if(quantity != other.quantity) return false
        if(couponId != other.couponId) return false
        if(tipsPercent != other.tipsPercent) return false
        if(tipsAmount != other.tipsAmount) return false
        if(amlToggleIsEnabled != other.amlToggleIsEnabled) return false
        if(tableName != other.tableName) return false
        if(poiId != other.poiId) return false
        if(bizService != other.bizService) return false
        if(referenceId != other.referenceId) return false
        if(referenceIdType != other.referenceIdType) return false
        if(loyaltyPointRedeem != other.loyaltyPointRedeem) return false

        return true
    }

    /**
     * Each field compared in equals is folded in as result = 31*result + value, with null counting
     * as 0; for example, regionId 5 and a null promoCode give 31*5+0 = 155. A field added to
     * equals needs a matching line here.
     */
    override fun hashCode(): Int
    {
        var result = regionId
        result = 31*result + (promoCode?.hashCode() ?: 0)
        result = 31*result + (cashVouchers?.hashCode() ?: 0)
        // contentHashCode pairs with contentEquals above, because the array's own hashCode is
        // based on identity.
        result = 31*result + (offerIds?.contentHashCode() ?: 0)
        result = 31*result + reload.hashCode()
        result = 31*result + (gatewayAppInstalled?.hashCode() ?: 0)
        result = 31*result + (quantity ?: 0)
        result = 31*result + (couponId ?: 0)
        result = 31*result + (tipsPercent?.hashCode() ?: 0)
        result = 31*result + (tipsAmount?.hashCode() ?: 0)
        result = 31*result + (amlToggleIsEnabled?.hashCode() ?: 0)
        result = 31*result + (tableName?.hashCode() ?: 0)
        result = 31*result + (poiId ?: 0)
        result = 31*result + (bizService?.hashCode() ?: 0)
        result = 31*result + (referenceId?.hashCode() ?: 0)
        result = 31*result + (referenceIdType ?: 0)
        result = 31*result + (loyaltyPointRedeem?.hashCode() ?: 0)
        return result
    }

}
