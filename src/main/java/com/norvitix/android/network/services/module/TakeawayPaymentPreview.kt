/*
 * Runs a regular takeaway payment preview as a suspend call and turns its outcome into a single
 * listener callback. takeawayPaymentPreviewRequest sends the Retrofit request on the IO
 * dispatcher. After withContext returns, the Response is examined on the calling dispatcher. A 2xx
 * result goes to onSuccess with its body, and everything else goes to onFailure.
 */
package com.norvitix.android.network.services.module

import android.content.Context
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.RewardListRewardResponse
import com.belritec.util.Log
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Requests a payment preview for regular takeaway on the IO dispatcher and always reports to
 * listener, if one is given. It matches getTakeawayPartyFoodPaymentPreview except for bizService,
 * the takeaway type and the endpoint.
 */
suspend fun <T> CoroutineScope.getTakeawayPaymentPreview(
    tag: String,
    listener: IResponseHandler<T>?,
    context: Context?,
    regionId: Int,
    promoCode: String?,
    cashVouchers: List<RewardListRewardResponse.RewardModelRequestModel>?,
    offerIds: IntArray?,
    reload: Boolean,
    gatewayAppInstalled: List<String>?,
    quantity: Int?,
    couponId: Int?,
    tipsPercent: Double?,
    tipsAmount: Double?,
    amlToggleIsEnabled: Boolean?,
    poiId: Int?,
    loyaltyPointRedeem: List<RewardListRewardResponse.LoyaltyPointRedeem>?,
    orderSearchId: String?,
    clientOrderId: String?
) {
    val result = if (isActive) {
        try {
            withContext(Dispatchers.IO + CoroutineName(tag)) {
                // This call can itself return null when no API service is created, which ends up
                // as onFailure(-1), the same as a thrown exception.
                takeawayPaymentPreviewRequest(
                    context,
                    regionId,
                    promoCode,
                    cashVouchers,
                    offerIds,
                    reload,
                    gatewayAppInstalled,
                    quantity,
                    couponId,
                    tipsPercent,
                    tipsAmount,
                    amlToggleIsEnabled,
                    poiId,
                    bizService = "takeaway",
                    loyaltyPointRedeem,
                    orderSearchId,
                    clientOrderId
                )
            }
        } catch (e: Exception) {
            // Network errors that Retrofit throws, such as IOException, land here; HTTP error
            // statuses do not, because a Response-returning call hands them back as a normal
            // Response.
            Log.e("error", e)
            null
        }
    } else {
        null
    }
    // With a null listener the request still runs and its result is simply discarded.
    listener?.let {
        if (result?.isSuccessful == true) {
            // isSuccessful covers status 200 through 299, so a 204 reaches onSuccess even though
            // Retrofit gives it a null body.
            it.onSuccess(result.code(), 0, null, result.body() as T)
        } else {
            // A 404 arrives as onFailure(404, ...), while a skipped or failed call arrives as
            // onFailure(-1, ...).
            it.onFailure(result?.code() ?: -1, 0, null, null)
        }
    }
}
