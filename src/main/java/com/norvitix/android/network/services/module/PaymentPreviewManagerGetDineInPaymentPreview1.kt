/*
 * Builds a dine-in payment preview request and sends it through the reward service on the IO
 * dispatcher, then reports the result to an optional listener. Before the call, table name and
 * reference details are read from the shared basket manager's last QR code result and combined
 * with the caller's arguments into one request model. Any exception is logged and leaves the
 * response null. A successful body goes to onSuccess, and every other outcome goes to onFailure
 * with the HTTP code or -1.
 */
package com.norvitix.android.network.services.module

import android.content.Context
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.RewardListRewardResponse
import com.norvitix.android.network.models.repository.DineInRewardOfferDataSource
import com.norvitix.android.network.services.RewardService
import com.belritec.util.Log
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import retrofit2.Response
import unnamed.TakeAwayBasketManager

internal suspend fun <T> CoroutineScope.getDineInPaymentPreview(
    tag: String,
    listener: IResponseHandler<T>?,
    poiId: Int?,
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
    loyaltyPointRedeem: kotlin.collections.List<RewardListRewardResponse.LoyaltyPointRedeem>?,
    orderSearchId: String?,
    clientOrderId: String?
) {
    val deViewType = "dinein"
    var response: Response<RewardListRewardResponse>? = null
    if (isActive) {
        // These stay null when there is no QR result, its POI does not match, or it has no dine-in
        // info, and the request is still sent with null table fields.
        var tableName: String? = null
        var referenceId: String? = null
        var referenceIdType: Int? = null
        // Table details are only taken from the scanned QR code when it belongs to the same POI
        TakeAwayBasketManager.getInstance().dineQrCodeResult?.let {
            // For example, a QR result for POI 12 with a poiId of 15 leaves all three fields null,
            // while a poiId of 12 copies them. A null QR POI id also counts as equal to a null
            // poiId.
            if (it.poi?.poiId == poiId) {
                it.poi?.dineInInfo?.let { dineInFixedInfo ->
                    tableName = dineInFixedInfo.tableName
                    referenceId = dineInFixedInfo.referenceId
                    referenceIdType = dineInFixedInfo.referenceIdType
                }
            }
        }
        try {
            response = withContext(Dispatchers.IO + CoroutineName(tag)) {
                val rewardApiService = RetrofitModule().createApiService(context, RewardService::class.java)
                // If the service could not be created, run is skipped and the block yields null,
                // which leads to onFailure with -1.
                rewardApiService?.run {
                    getDineInPaymentPreview(
                        DineInRewardOfferDataSource(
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
                            tableName,
                            poiId,
                            deViewType,
                            referenceId,
                            referenceIdType,
                            loyaltyPointRedeem,
                            orderSearchId,
                            clientOrderId
                        )
                    )
                }
            }
        } catch (e: Exception) {
            Log.e("error", e)
        }
    }
    if (listener == null) {
        return
    }
    if (response != null && response.isSuccessful) {
        listener.onSuccess(response.code(), 0, null, response.body() as T)
    } else {
        // A -1 code covers an inactive scope, a thrown exception, and a missing service alike.
        listener.onFailure(response?.code() ?: -1, 0, null, null)
    }
}
