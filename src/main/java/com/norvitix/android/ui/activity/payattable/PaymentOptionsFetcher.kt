/*
 * Asks the server for the payment options of one order, and returns the Retrofit response, or null
 * when no service can be created. execute reads the region, promo code, enabled flag and selected
 * promotion from the fragment, and keeps the card model only when it carries a card id. It packs
 * these, with the order, category, reward, amount and coupon values passed in, into one
 * ORPaymentOptionsRequest.
 */
package com.norvitix.android.ui.activity.payattable

import com.norvitix.android.network.models.CheckoutPaymentInfoModel
import com.norvitix.android.network.models.ORPaymentOptionsRequest
import com.norvitix.android.network.models.RewardListRewardResponse
import com.norvitix.android.network.models.creditcard.MpgsModel
import com.norvitix.android.network.services.ORPaymentService
import com.norvitix.android.network.services.module.RetrofitModule
import retrofit2.Response
import unnamed.ThirdPartyPaymentHelper

internal class PaymentOptionsFetcher(
    private val fragment: ORPaymentMethodsFragment,
    private val orderId: String,
    private val categoryId: Int?,
    private val rewards: List<RewardListRewardResponse.RewardModelRequestModel>?,
    private val itemIds: IntArray?,
    private val amount: Double?,
    private val discount: Double?,
    private val useMembershipPoint: Boolean?,
    private val couponCode: String?
) {
    suspend fun execute(): Response<CheckoutPaymentInfoModel>? {
        val service: ORPaymentService = RetrofitModule().createApiService(
            fragment.context,
            ORPaymentService::class.java
        ) ?: return null
        val poiId = fragment.regionId
        val requestToken = fragment.promoCode
        val flag = fragment.enabled
        val cardInfo = fragment.cardInfo
        // Takes the first promotion flagged as selected; the result is null when there is no card
        // info, no promotions list, or no selected promotion.
        val promotionId = cardInfo?.promotions?.firstOrNull { it.isSelected }?.promotionId

        // Only a saved card with an id is sent along
        var mpgsModel = fragment.mpgsModel
        if (mpgsModel == null || mpgsModel.userCreditCardId.isNullOrEmpty()) {
            mpgsModel = null
        } else {
            // temp holds the non-null model so the apply block can read it while mpgsModel is
            // reassigned. Unlike CreateTransactionRunner, cardType is copied as it is, and
            // saveCard stays null when there is no credit card session.
            val temp = mpgsModel
            mpgsModel = MpgsModel().apply {
                this.userCreditCardId = temp.userCreditCardId
                this.cardType = temp.cardType
                this.bankCode = temp.bankCode
                this.sessionId = temp.sessionId
                this.saveCard = fragment.creditCardSession?.saveCard
            }
        }

        val supportedTypes = ThirdPartyPaymentHelper.getAvailableAppIds()
        // This is null if any link in the view model chain, or the LiveData value itself, is null.
        val jsFingerprint = fragment.paymentViewModel?.viewModel?.creditCardMetaData?.value
        val prepareRewards = fragment.redeemableLoyaltyPoints

        // Rewards go in as a new mutable list, and a null rewards list stays null.
        val body = ORPaymentOptionsRequest(
            orderId, poiId, mpgsModel, requestToken, categoryId, flag,
            promotionId, supportedTypes, rewards?.toMutableList(), itemIds, amount, discount,
            useMembershipPoint, jsFingerprint, prepareRewards, couponCode
        )

        return service.getPaymentOptions(body)
    }
}
