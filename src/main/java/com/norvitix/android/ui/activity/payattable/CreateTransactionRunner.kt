/*
 * Builds and sends a create-transaction request from the fragment's current payment state and the
 * values passed in, and returns the Retrofit response, or null when no service can be created.
 * execute first reads the selected payment parameters and runs a device check. It then copies any
 * card model from the fragment and, when payment parameters exist, wraps that copy in an MPGS
 * request. Finally it gathers the POI id, gateway and supported app ids into one
 * CreateORPaymentRequest. execute suspends on the network call, so it must run inside a coroutine.
 */
package com.norvitix.android.ui.activity.payattable

import com.norvitix.android.network.models.CreateORPaymentRequest
import com.norvitix.android.network.models.ORPaymentResponse
import com.norvitix.android.network.models.RewardListRewardResponse
import com.norvitix.android.network.models.creditcard.CreditCardMpgsRequest
import com.norvitix.android.network.models.creditcard.MpgsModel
import com.norvitix.android.network.services.ORPaymentService
import com.norvitix.android.network.services.module.RetrofitModule
import retrofit2.Response
import unnamed.DeviceStateChecker
import unnamed.ThirdPartyPaymentHelper

internal class CreateTransactionRunner(
    private val fragment: ORPaymentMethodsFragment,
    private val useCondiment: Boolean,
    private val itemIds: IntArray?,
    private val metaData: String?,
    private val amount: Double?,
    private val discount: Double?,
    private val rewards: List<RewardListRewardResponse.RewardModelRequestModel>?,
    private val useMembershipPoint: Boolean?,
    private val couponCode: String?
) {
    suspend fun execute(): Response<ORPaymentResponse>? {
        val paymentParameters = fragment.findSelectedPaymentParameters()
        val activity = fragment.context
        // The device check runs only when the fragment has a context; with no context, null is
        // passed to createTransaction in its place.
        val injector = activity?.let { DeviceStateChecker(it) }
        val authenticityProvider = injector?.check()

        // The request gets a new MpgsModel rather than the fragment's own object; a missing card
        // type becomes 0 and a missing save-card choice becomes false.
        var mpgsModel = if (fragment.mpgsModel != null) {
            MpgsModel().apply {
                this.userCreditCardId = fragment.mpgsModel?.userCreditCardId
                this.cardType = fragment.mpgsModel?.cardType ?: 0
                this.bankCode = fragment.mpgsModel?.bankCode
                this.sessionId = fragment.mpgsModel?.sessionId
                this.saveCard = fragment.creditCardSession?.saveCard ?: false
            }
        } else null

        // Wrap the card in an MPGS request when payment parameters are known
        if (mpgsModel != null && paymentParameters != null) {
            // If createRequest returns null, the unwrapped copy is kept, so the card still reaches
            // the request.
            mpgsModel = CreditCardMpgsRequest.CREATOR.createRequest(
                mpgsModel,
                paymentParameters.paymentGatewayAccountId,
                paymentParameters.membershipPointType,
                paymentParameters.useMembershipPoint
            ) ?: mpgsModel
        }

        val service: ORPaymentService = RetrofitModule().createApiService(
            fragment.context,
            ORPaymentService::class.java
        ) ?: return null

        // This is null when the fragment has no arguments, and Bundle.getInt gives 0 when the key
        // is absent.
        val poiId = fragment.arguments?.getInt("EXTRA_POI_ID")
        val promotionId = fragment.resolvePaymentGatewayId()
        // When useCondiment is true, no gateway is sent, whatever the fragment holds.
        val gateway = if (useCondiment) null else fragment.gatewayModel?.gateway
        val supportedTypes = ThirdPartyPaymentHelper.getAvailableAppIds()

        val body = CreateORPaymentRequest(
            poiId, itemIds, metaData, gateway, mpgsModel,
            promotionId, supportedTypes, amount, discount, rewards,
            useMembershipPoint, fragment.promoCode,
            "https://localhost/payment/success", "https://localhost/payment/cancel",
            fragment.redeemableLoyaltyPoints, couponCode
        )

        // The device check result is sent alongside the body as its own argument.
        return service.createTransaction(authenticityProvider, body)
    }
}
