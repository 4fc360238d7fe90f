/*
 * Holds the parsed reward-list response as a Parcelable object: top-level flags, several lists of
 * RewardModel offers, payment gateway and card type arrays, tip options and loyalty point data.
 * The outer class replaces the generated equals, hashCode and toString so the two IntArray
 * properties are compared, hashed and printed by content. Equality and hashing cover only the
 * first eleven constructor properties, while toString prints all of them. RewardModel identity
 * rests on offerId alone, and toRequestModel reduces it to offerId plus selectedQuantity. Some
 * properties are var, so screens can change them after parsing.
 */
package com.norvitix.android.network.models

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every primary constructor property, so each nested type used in a property must
 * also be Parcelable.
 */
@Parcelize
data class RewardListRewardResponse(
        val disableAddPromoCode: kotlin.Boolean,
        val promoCodes: kotlin.collections.List<RewardListRewardResponse.RewardModel>?,
        val billing: com.norvitix.android.network.models.BillingModel?,
        val promptRewardList: kotlin.Boolean?,
        val cashVouchers: kotlin.collections.List<RewardListRewardResponse.RewardModel>?,
        val extraOffers: kotlin.collections.List<RewardListRewardResponse.RewardModel>?,
        val revisitOffers: kotlin.collections.List<RewardListRewardResponse.RewardModel>?,
        val supportPaymentGateways: kotlin.IntArray?,
        val supportCardTypes: kotlin.IntArray?,
        val tipsOptions: kotlin.collections.List<RewardListRewardResponse.TipsOption>?,
        val showAsiaMilesToggle: kotlin.Boolean?,
        val asiaMilesAllowOfferType: kotlin.collections.List<kotlin.Int>?,
        val loyaltyPointEarn: com.norvitix.android.network.models.LoyaltyPointEarn?,
        var loyaltyPointRedeem: kotlin.collections.List<RewardListRewardResponse.LoyaltyPointRedeem>?,
        val disableLoyaltyPoint: kotlin.Boolean?,
        val promptLoyaltyPointList: kotlin.Boolean?,
        val disableLoyaltyPointForPrice: kotlin.Boolean?,
        val promptPaymentList: kotlin.Boolean?,
        val loyaltyPointTag: kotlin.String?,
        val disableDiscountOffer: kotlin.Boolean?,
        val amlToggleDefaultEnabled: kotlin.Boolean?,
        val isDeposit: kotlin.Boolean?,
        val supportPaymentGatewayIcons: kotlin.collections.List<com.norvitix.android.network.models.SupportPaymentGatewayIcon>?,
) : android.os.Parcelable {

    // Overridden because a data class compares array properties by reference, so two parsed
    // responses with identical gateway arrays would otherwise never be equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // The javaClass check above makes this cast safe and gives smart-cast access to other's
        // properties.
        other as RewardListRewardResponse

        if (disableAddPromoCode != other.disableAddPromoCode) return false
        // List equality is element by element through RewardModel.equals, so lists with the same
        // offerIds in the same order count as equal even if selection or quantity differ.
        if (promoCodes != other.promoCodes) return false
        if (billing != other.billing) return false
        if (promptRewardList != other.promptRewardList) return false
        if (cashVouchers != other.cashVouchers) return false
        if (extraOffers != other.extraOffers) return false
        if (revisitOffers != other.revisitOffers) return false
        // Both null counts as equal, exactly one null as unequal, and otherwise the elements are
        // compared in order.
        if (supportPaymentGateways != null) {
            if (other.supportPaymentGateways == null) return false
            if (!supportPaymentGateways.contentEquals(other.supportPaymentGateways)) return false
        } else if (other.supportPaymentGateways != null) return false
        if (supportCardTypes != null) {
            if (other.supportCardTypes == null) return false
            if (!supportCardTypes.contentEquals(other.supportCardTypes)) return false
        } else if (other.supportCardTypes != null) return false
        if (tipsOptions != other.tipsOptions) return false
        if (showAsiaMilesToggle != other.showAsiaMilesToggle) return false

        // Properties from asiaMilesAllowOfferType onward are not compared, so two responses that
        // differ only in those fields are equal.
        return true
    }

    // Hashes the same eleven properties that equals compares, so equal objects hash alike. A null
    // property adds 0. For example, false hashes to 1237, and with promoCodes null the next step
    // gives 31 * 1237 + 0 = 38347.
    override fun hashCode(): kotlin.Int {
        var result = disableAddPromoCode.hashCode()
        result = 31 * result + (promoCodes?.hashCode() ?: 0)
        result = 31 * result + (billing?.hashCode() ?: 0)
        result = 31 * result + (promptRewardList?.hashCode() ?: 0)
        result = 31 * result + (cashVouchers?.hashCode() ?: 0)
        result = 31 * result + (extraOffers?.hashCode() ?: 0)
        result = 31 * result + (revisitOffers?.hashCode() ?: 0)
        // contentHashCode matches the contentEquals used in equals.
        result = 31 * result + (supportPaymentGateways?.contentHashCode() ?: 0)
        result = 31 * result + (supportCardTypes?.contentHashCode() ?: 0)
        result = 31 * result + (tipsOptions?.hashCode() ?: 0)
        result = 31 * result + (showAsiaMilesToggle?.hashCode() ?: 0)
        return result
    }

    // contentToString prints the array elements, such as [1, 2], instead of an array identity. A
    // null array prints as null.
    override fun toString(): kotlin.String {
        return "RewardListRewardResponse(disableAddPromoCode=$disableAddPromoCode, promoCodes=$promoCodes, billing=$billing, promptRewardList=$promptRewardList, cashVouchers=$cashVouchers, extraOffers=$extraOffers, revisitOffers=$revisitOffers, supportPaymentGateways=${supportPaymentGateways?.contentToString()}, supportCardTypes=${supportCardTypes?.contentToString()}, tipsOptions=$tipsOptions, showAsiaMilesToggle=$showAsiaMilesToggle, asiaMilesAllowOfferType=$asiaMilesAllowOfferType, loyaltyPointEarn=$loyaltyPointEarn, loyaltyPointRedeem=$loyaltyPointRedeem, disableLoyaltyPoint=$disableLoyaltyPoint, promptLoyaltyPointList=$promptLoyaltyPointList, disableLoyaltyPointForPrice=$disableLoyaltyPointForPrice, promptPaymentList=$promptPaymentList, loyaltyPointTag=$loyaltyPointTag, disableDiscountOffer=$disableDiscountOffer, amlToggleDefaultEnabled=$amlToggleDefaultEnabled, isDeposit=$isDeposit, supportPaymentGatewayIcons=$supportPaymentGatewayIcons)"
    }


    // The defaults let a missing field parse as 0, empty or false. promoCode has no default, so
    // every constructor call must pass it.
    @Parcelize
    data class RewardModel(
        val offerId: kotlin.Int = 0,
        val entityId: kotlin.String? = "",
        val promoCode: kotlin.String?,
        val expiryDate: kotlin.String? = "",
        val readableExpiryDate: kotlin.String? = "",
        val title: kotlin.String? = "",
        val poiName: kotlin.String? = "",
        val doorPhoto: com.norvitix.android.network.models.PhotoModel? = null,
        val quotaTag: kotlin.String? = "",
        val isReward: kotlin.Boolean? = false,
        val tag: kotlin.String? = "",
        val header: kotlin.String? = "",
        val currentStatus: kotlin.Int = 0,
        val type: kotlin.Int = 0,
        var quantity: kotlin.Int = 0,
        val selectedQuantity: kotlin.Int = 0,
        var isSelected: kotlin.Boolean = false,
        val groupIds: kotlin.Array<kotlin.String>? = null,
        val errorText: kotlin.String? = null,
        val totalQuantity: kotlin.Int = 0,
        val redemptionLimit: kotlin.Int = 0,
        @Transient var rewardType: com.norvitix.android.ui.activity.emenu.RewardType? = null
    ) : android.os.Parcelable {
        /**
         * Only offerId decides equality, so a copy with a changed isSelected or quantity still
         * matches the original in contains or indexOf calls.
         */
        override fun equals(other: Any?): kotlin.Boolean {
            return other is RewardModel && other.offerId == this.offerId
        }

        /**
         * Uses only offerId to stay consistent with equals, so sets and map keys also treat two
         * rewards with the same offerId as one.
         */
        override fun hashCode(): kotlin.Int {
            return offerId.hashCode()
        }

        /**
         * Sends selectedQuantity, not quantity. A reward with quantity 3 and selectedQuantity 1
         * produces a request with quantity 1.
         */
        fun toRequestModel() : RewardModelRequestModel {
            return RewardModelRequestModel(this.offerId, this.selectedQuantity)
        }
    }

    // Carries the offerId and quantity pair built by toRequestModel.
    @Parcelize
    data class RewardModelRequestModel(
        val offerId: kotlin.Int,
        val quantity: kotlin.Int,
    ) : android.os.Parcelable

    // Both values are nullable, so a tip option may carry a percent, an amount or neither.
    @Parcelize
    data class TipsOption(
        val percent: kotlin.Double?,
        val amount: kotlin.Double?,
    ) : android.os.Parcelable


    // Uses the generated data class equality across all fields. redeemPrice is the only var, so it
    // can be changed after parsing.
    @Parcelize
    data class LoyaltyPointRedeem(
        val membershipPointType: kotlin.String?,
        val name: kotlin.String?,
        val availablePoints: kotlin.Int?,
        val minRedeemPrice: kotlin.Float?,
        val maxRedeemPrice: kotlin.Float?,
        val conversionRate: kotlin.Float?,
        val redeemPoints: kotlin.Int?,
        var redeemPrice: kotlin.Float?,
        val pointPerDollar: kotlin.Int?,
        val isDisable: kotlin.Boolean?,
        val remark: kotlin.String?,
    ) : android.os.Parcelable
}
