/*
 * Runs the ORPay payment preview off the caller's thread and reports the outcome to an optional
 * IResponseHandler rather than returning it. The request goes through ORPayPaymentPreviewInvoke on
 * the IO dispatcher with bizService fixed to "norviTixPay", so callers cannot pick it. After
 * withContext returns, the result or the caught exception decides which callback fires. Those
 * callbacks run back in the caller's coroutine context.
 */
package com.norvitix.android.network.services.module

import android.content.Context
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.RewardListRewardResponse
import com.norvitix.android.network.models.RewardListRewardResponse.LoyaltyPointRedeem
import com.norvitix.android.network.models.RewardListRewardResponse.RewardModelRequestModel
import com.belritec.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import retrofit2.Response

internal class ORPayPaymentPreviewSuspend<T>(
    private val tag: String,
    private val listener: IResponseHandler<T>?,
    private val context: Context?,
    private val poiId: Int,
    private val paymentSessionId: String?,
    private val regionId: Int,
    private val promoCode: String?,
    private val cashVouchers: List<RewardModelRequestModel>?,
    private val offerIds: IntArray?,
    private val reload: Boolean,
    private val gatewayAppInstalled: List<String>?,
    private val quantity: Int?,
    private val couponId: Int?,
    private val tipsPercent: Double?,
    private val tipsAmount: Double?,
    private val amlToggleIsEnabled: Boolean?,
    private val loyaltyPointRedeem: List<LoyaltyPointRedeem>?,
    private val orderSearchId : String?,
    private val clientOrderId : String?
) {
    /**
     * If the scope is already inactive, no request is sent. Both locals stay null, so the listener
     * still gets onFailure(-1, 0, null, null).
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // These are written inside the withContext lambda and read afterwards to pick the
        // callback.
        var response: Response<RewardListRewardResponse>? = null
        var exception: Exception? = null
        if (scope.isActive) {
            try {
                // Runs the request on the IO dispatcher, named after the tag
                withContext(Dispatchers.IO + CoroutineName(tag)) {
                    response = ORPayPaymentPreviewInvoke(
                        context = context,
                        poiId = poiId,
                        paymentSessionId = paymentSessionId,
                        regionId = regionId,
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
                        bizService = "norviTixPay",
                        loyaltyPointRedeem = loyaltyPointRedeem,
                        orderSearchId = orderSearchId,
                        clientOrderId = clientOrderId
                    )()
                }
            } catch (ex: Exception) {
                // Any exception from the request is logged and kept, not rethrown. This includes
                // cancellation, because CancellationException is a subclass of Exception.
                Log.e("error", ex)
                exception = ex
            }
        }
        listener?.run {
            response?.run {
                // A 2xx response passes its HTTP code and its body, cast to T, to onSuccess. Any
                // other code, for example 404, goes to onFailure with that code and no body.
                if (isSuccessful) onSuccess(
                    this.code(),
                    0,
                    null,
                    this.body() as T
                ) else onFailure(code(), 0, null, null)
            } ?: run {
                // A missing response with a CancellationException gives no callback at all. A null
                // response with no exception, from an inactive scope or no service, reports -1,
                // since null is never a CancellationException.
                if (exception !is CancellationException) {
                    onFailure(-1, 0, null, null)
                }
            }
        }
    }
}
