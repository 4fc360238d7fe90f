/*
 * Runs a delivery payment preview request on the IO dispatcher and reports the outcome to an
 * optional listener. The request is made only while the calling scope is active, and any exception
 * is logged and handled as if no response came back. A successful response's body is cast to the
 * listener's type and passed to onSuccess. Every other outcome goes to onFailure with the HTTP
 * code, or -1 when there is no response.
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
import retrofit2.Response

internal suspend fun <T> CoroutineScope.getDeliveryPaymentPreview(
    tag: String,
    listener: IResponseHandler<T>?,
    context: Context?,
    regionId: Int,
    promoCode: String?,
    cashVouchers: kotlin.collections.List<RewardListRewardResponse.RewardModelRequestModel>?,
    offerIds: IntArray?,
    reload: Boolean,
    gatewayAppInstalled: kotlin.collections.List<String>?,
    quantity: Int?,
    couponId: Int?,
    tipsPercent: Double?,
    tipsAmount: Double?,
    amlToggleIsEnabled: Boolean?,
    poiId: Int?,
    loyaltyPointRedeem: kotlin.collections.List<RewardListRewardResponse.LoyaltyPointRedeem>?,
    orderSearchId: String?,
    clientOrderId: String?
) {
    // Fixed view type sent with every request from this function, which sets it apart from the
    // dine-in variant.
    val deViewType = "delivery"
    var response: Response<*>? = null
    if (isActive) {
        try {
            // The tag becomes the coroutine name, so this request can be identified in coroutine
            // debugging output.
            response = withContext(Dispatchers.IO + CoroutineName(tag)) {
                fetchDeliveryPaymentPreview(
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
                    deViewType,
                    loyaltyPointRedeem,
                    orderSearchId,
                    clientOrderId
                )
            }
        } catch (e: Exception) {
            Log.e("error", e)
        }
    }
    // Without a listener the request still runs and its result is simply dropped.
    if (listener == null) {
        return
    }
    if (response != null && response.isSuccessful) {
        listener.onSuccess(response.code(), 0, null, response.body() as T)
    } else {
        // A -1 code means no HTTP response existed at all, because the scope was inactive or the
        // call threw.
        listener.onFailure(response?.code() ?: -1, 0, null, null)
    }
}
