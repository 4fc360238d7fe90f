/*
 * Declares the request fields that every reward-offer source must expose. retreive is redeclared
 * abstract, so each concrete source decides which service call turns these fields into a
 * RewardListRewardResponse.
 */
package com.norvitix.android.network.models.repository

import android.content.Context
import com.norvitix.android.network.models.RewardListRewardResponse
import retrofit2.Response
import unnamed.RewardRetriever

abstract class RewardOfferDataSource : RewardRetriever {

    /**
     * regionId and reload are the only non-nullable fields, so every source must supply them.
     */
    abstract val regionId: Int
    abstract val promoCode: String?
    abstract val cashVouchers: List<RewardListRewardResponse.RewardModelRequestModel>?
    abstract val offerIds: IntArray?
    abstract val reload: Boolean
    abstract val gatewayAppInstalled: List<String>?
    abstract val quantity: Int?
    abstract val couponId: Int?
    abstract val tipsPercent: Double?
    abstract val tipsAmount: Double?
    abstract val amlToggleIsEnabled: Boolean?
    abstract val loyaltyPointRedeem: List<RewardListRewardResponse.LoyaltyPointRedeem>?
    abstract val orderSearchId: String?
    abstract val clientOrderId: String?

    abstract override suspend fun retreive(context: Context?): Response<RewardListRewardResponse>?
}
