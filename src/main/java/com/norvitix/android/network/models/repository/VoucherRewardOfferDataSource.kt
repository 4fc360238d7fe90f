/*
 * Holds the inputs for a voucher payment preview and fetches that preview itself through a
 * Retrofit service. retreive builds a RewardService from RetrofitModule and passes the whole
 * object to getVoucherPaymentPreview. The hand-written equals and hashCode compare offerIds by
 * content, so two instances built from the same values match.
 */
package com.norvitix.android.network.models.repository

import android.content.Context
import com.norvitix.android.network.models.ContactInfoModel
import com.norvitix.android.network.models.RewardListRewardResponse
import com.norvitix.android.network.services.RewardService
import com.norvitix.android.network.services.module.RetrofitModule
import retrofit2.Response

/**
 * Parameters marked override implement RewardOfferDataSource; contactInfo, specialRequest and
 * bizService exist only here but still take part in equals and hashCode.
 */
data class VoucherRewardOfferDataSource(
    override val regionId: Int,
    val contactInfo: ContactInfoModel? = null,
    val specialRequest: String? = null,
    override val promoCode: String?,
    override val cashVouchers: List<RewardListRewardResponse.RewardModelRequestModel>?,
    override val offerIds: IntArray?,
    override val reload: Boolean,
    override val gatewayAppInstalled: List<String>?,
    override val quantity: Int,
    override val couponId: Int,
    override val tipsPercent: Double?,
    override val tipsAmount: Double?,
    override val amlToggleIsEnabled: Boolean?,
    val bizService: String?,
    override val loyaltyPointRedeem: List<RewardListRewardResponse.LoyaltyPointRedeem>?,
    override val orderSearchId: String?,
    override val clientOrderId: String?
) : RewardOfferDataSource() {

    override suspend fun retreive(context: Context?): Response<RewardListRewardResponse>? {
        // createApiService's result is used with a safe call, so when it is null retreive returns
        // null and no request is made.
        val service = RetrofitModule().createApiService(context, RewardService::class.java)

        // The object itself is the argument, so every field, including the two left out of
        // equality, goes to the service.
        return service?.getVoucherPaymentPreview(this)
    }

    // orderSearchId and clientOrderId are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because a data class is final, this check accepts only other
        // VoucherRewardOfferDataSource instances; a null other gives a null class and returns
        // false.
        if (javaClass != other?.javaClass) return false

        other as VoucherRewardOfferDataSource

        if (regionId != other.regionId) return false
        if (contactInfo != other.contactInfo) return false
        if (specialRequest != other.specialRequest) return false
        if (promoCode != other.promoCode) return false
        if (cashVouchers != other.cashVouchers) return false
        // == on IntArray compares references, so contentEquals is used: two separate arrays
        // holding 1 and 2 count as equal. Both null counts as equal, and only one null as unequal.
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

    /**
     * Must cover exactly the fields equals compares, with offerIds hashed by content, or equal
     * objects could land in different hash buckets.
     */
    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, with null adding 0. For
        // example, regionId 1 and a null contactInfo give 31 * 1 + 0 = 31.
        var result = regionId
        result = 31 * result + (contactInfo?.hashCode() ?: 0)
        result = 31 * result + (specialRequest?.hashCode() ?: 0)
        result = 31 * result + (promoCode?.hashCode() ?: 0)
        result = 31 * result + (cashVouchers?.hashCode() ?: 0)
        result = 31 * result + (offerIds?.contentHashCode() ?: 0)
        result = 31 * result + reload.hashCode()
        result = 31 * result + (gatewayAppInstalled?.hashCode() ?: 0)
        result = 31 * result + quantity
        result = 31 * result + couponId
        result = 31 * result + (tipsPercent?.hashCode() ?: 0)
        result = 31 * result + (tipsAmount?.hashCode() ?: 0)
        result = 31 * result + (amlToggleIsEnabled?.hashCode() ?: 0)
        result = 31 * result + (bizService?.hashCode() ?: 0)
        result = 31 * result + (loyaltyPointRedeem?.hashCode() ?: 0)
        return result
    }
}
