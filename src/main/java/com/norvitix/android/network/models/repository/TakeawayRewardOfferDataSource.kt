/*
 * Builds the request for reward offers on a takeaway payment preview. The constructor holds the
 * request parameters, and retreive sends the whole object to one of two RewardService preview
 * calls, chosen by takeawayType. Each call to retreive creates a new service through
 * RetrofitModule. equals and hashCode compare the request fields by value, so two sources built
 * from the same values are treated as equal.
 */
package com.norvitix.android.network.models.repository

import android.content.Context
import com.norvitix.android.network.models.RewardListRewardResponse
import com.norvitix.android.network.services.RewardService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.enums.TakeawayTypeEnum
import retrofit2.Response

class TakeawayRewardOfferDataSource(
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
  val takeawayType: Int?,
  override val orderSearchId: String?,
  override val clientOrderId: String?,
) : RewardOfferDataSource() {
  override suspend fun retreive(context: Context?): Response<RewardListRewardResponse>? {
    // Only a takeawayType equal to PARTY_FOOD's ordinal picks the party-food preview. A null value
    // or any other int falls through to the regular takeaway preview.
    if (takeawayType != null && takeawayType == TakeawayTypeEnum.PARTY_FOOD.ordinal) {
      // Casting to a nullable type lets a null service make retreive return null instead of
      // throwing.
      val rewardService = RetrofitModule().createApiService(context, RewardService::class.java) as RewardService?

      return rewardService?.getTakeawayPartyFoodPaymentPreview(this)
    } else {
      val rewardService = RetrofitModule().createApiService(context, RewardService::class.java) as RewardService?

      return rewardService?.getTakeawayPaymentPreview(this)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as TakeawayRewardOfferDataSource

    if (regionId != other.regionId) return false
    if (promoCode != other.promoCode) return false
    if (cashVouchers != other.cashVouchers) return false
    // For IntArray, != compares references, so contentEquals is used to compare the elements. Two
    // null arrays count as equal, and a single null counts as unequal.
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
    if (loyaltyPointRedeem != other.loyaltyPointRedeem) return false

    return true
  }

  override fun hashCode(): Int {
    // Starts from regionId and folds in each field with a multiplier of 31. Null fields add 0, and
    // offerIds uses contentHashCode so the hash agrees with the content check in equals.
    var result = regionId
    result = 31 * result + (promoCode?.hashCode() ?: 0)
    result = 31 * result + (cashVouchers?.hashCode() ?: 0)
    result = 31 * result + (offerIds?.contentHashCode() ?: 0)
    result = 31 * result + reload.hashCode()
    result = 31 * result + (gatewayAppInstalled?.hashCode() ?: 0)
    // Int fields add their own value. For example, quantity 3 adds 3 after the running result is
    // multiplied by 31.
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
