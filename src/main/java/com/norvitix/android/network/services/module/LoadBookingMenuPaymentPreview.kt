/*
 * Runs the booking-menu payment preview on the IO dispatcher and reports the result to an optional
 * IResponseHandler. bizService is always sent as "booking". A thrown exception is logged and
 * treated as a null response. The callback runs after withContext returns, so it is back in the
 * caller's context.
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

internal suspend fun <T> CoroutineScope.loadBookingMenuPaymentPreview(
    tag: String,
    listener: IResponseHandler<T>?,
    context: Context?,
    regionId: Int,
    bookingId: String?,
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
    clientOrderId: String?,
) {
    // A null response here covers three cases: the scope is inactive, no service could be created,
    // or an exception was thrown.
    val response: Response<RewardListRewardResponse>? =
        if (isActive) {
            try {
                // CoroutineName(tag) labels the IO work so it can be told apart in coroutine
                // debugging.
                withContext(Dispatchers.IO + CoroutineName(tag)) {
                    fetchBookingMenuPaymentPreview(
                        context,
                        regionId,
                        bookingId,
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
                        "booking",
                        loyaltyPointRedeem,
                        orderSearchId,
                        clientOrderId,
                    )
                }
            } catch (cause: Exception) {
                // The exception is swallowed after logging, so the listener still gets a callback.
                Log.e("error", cause)
                null
            }
        } else {
            // An inactive scope skips the request, but onFailure(-1) still fires below.
            null
        }

    // For example, HTTP 200 calls onSuccess(200, 0, null, body), HTTP 404 calls onFailure(404, 0,
    // null, null), and a null response calls onFailure(-1, 0, null, null). A null listener gets no
    // callback at all.
    listener?.let { handler ->
        response
            ?.takeIf { it.isSuccessful }
            ?.let { handler.onSuccess(it.code(), 0, null, it.body() as T) }
            ?: handler.onFailure(response?.code() ?: -1, 0, null, null)
    }
}
