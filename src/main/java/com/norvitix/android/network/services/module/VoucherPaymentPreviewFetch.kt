/*
 * Runs the voucher payment preview request on the IO dispatcher and reports the outcome to the
 * optional listener. Control goes from the active check to requestVoucherPaymentPreview with the
 * fixed business service "voucher", then to the listener. A success needs a non-null response
 * whose isSuccessful is true. An inactive scope, a thrown exception or a null result from the
 * request all end as a failure with code -1.
 */
package com.norvitix.android.network.services.module

import android.content.Context

import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.ContactInfoModel
import com.norvitix.android.network.models.RewardListRewardResponse
import com.belritec.util.Log

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

import retrofit2.Response

/**
 * Fetch voucher payment preview data.
 */
@Suppress("LongParameterList")
internal suspend fun <T> CoroutineScope.fetchVoucherPaymentPreview(
    tag: String,
    listener: IResponseHandler<T>?,
    context: Context?,
    regionId: Int,
    contactInfoModel: ContactInfoModel?,
    specialRequest: String?,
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
    loyaltyPointRedeem: List<RewardListRewardResponse.LoyaltyPointRedeem>?,
    orderSearchId: String?,
    clientOrderId: String?
) {
    // Stays null unless a request completes, so every skipped or failed path reaches the
    // listener's failure branch.
    var response: Response<RewardListRewardResponse>? = null

    // When the scope is already cancelled, no request is sent, but the listener is still called.
    if (isActive) {
        try {
            val bizService = "voucher"
            // withContext suspends until the call finishes on the IO pool, with the tag as the
            // coroutine name.
            response = withContext(Dispatchers.IO + CoroutineName(tag)) {
                requestVoucherPaymentPreview(
                    context = context,
                    regionId = regionId,
                    contactInfoModel = contactInfoModel,
                    specialRequest = specialRequest,
                    promoCode = promoCode,
                    cashVouchers = cashVouchers,
                    offerIds = offerIds,
                    reload = reload,
                    gatewayAppInstalled = gatewayAppInstalled,
                    quantity = quantity,
                    couponId = couponId,
                    tipsPercent = tipsPercent,
                    tipsAmount = tipsAmount,
                    amlToggleIsEnabled = amlToggleIsEnabled,
                    bizService = bizService,
                    loyaltyPointRedeem = loyaltyPointRedeem,
                    orderSearchId = orderSearchId,
                    clientOrderId = clientOrderId
                )
            }
        } catch (e: Exception) {
            // The exception is logged here but not passed on, since onFailure gets a generic
            // exception.
            Log.e("error", e)
            response = null
        }
    }

    listener?.let {
        // A local val lets the null and success checks smart-cast the response.
        val itResponse = response
        if (itResponse != null && itResponse.isSuccessful) {
            listener.onSuccess(itResponse.code(), 0, null, itResponse.body() as T)
        } else {
            // Gives the HTTP code for an unsuccessful response, or -1 when there is no response at
            // all.
            listener.onFailure(itResponse?.code() ?: -1, 0, Exception("unknown"), null)
        }
    }
}
