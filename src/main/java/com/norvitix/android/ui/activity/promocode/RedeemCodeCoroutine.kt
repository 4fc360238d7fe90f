/*
 * Redeems a promo code by building a RedeemCodeRequest from the order details and suspending until
 * TakeAwayManager answers. The checkout model from either outcome is written into the caller's
 * Ref, so the caller reads it only after this function returns.
 */
package com.norvitix.android.ui.activity.promocode

import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.TakeAwayManager
import com.norvitix.android.network.models.RedeemCodeRequest
import com.norvitix.android.network.models.TakeAwayCheckOutModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import com.norvitix.android.ui.activity.takeaway.basket.DineInBasketManager

suspend fun redeemCode(
    orderType: String,
    viewModel: AddPromoCodeViewModel,
    shopId: Int,
    orderId: Int,
    orderNumber: String,
    otaOrderId: String?,
    promoCode: TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel?,
    platform: String?,
    checkOutMethod: TakeAwayManager.TakeAwayApiMethod,
    checkOutCallback: Ref.ObjectRef<TakeAwayCheckOutModel>) {
    // The match is exact and case-sensitive, so "DineIn" would count as not dine-in and send null
    // table fields.
    val isDineIn = (orderType == "dinein")
    // The view model's promoCode value becomes the request's first argument.
    val scheduleTime = viewModel.promoCode.value
    // Dine-in details come from the decoded table QR code; they are null for other order types
    val redeemCodeRequest = RedeemCodeRequest(
        scheduleTime,
        shopId.toString(),
        orderId.toString(),
        orderNumber,
        otaOrderId,
        (if (isDineIn) DineInBasketManager.getInstance().getDineQrCodeResult()?.poi?.dineInInfo?.tableName else null),
        (if (isDineIn) DineInBasketManager.getInstance().getDineQrCodeResult()?.poi?.dineInInfo?.referenceId else null),
        (if (isDineIn) DineInBasketManager.getInstance().getDineQrCodeResult()?.poi?.dineInInfo?.referenceIdType?.toString() else null),
        promoCode?.code,
        platform
    )

    // Resumes once, from whichever handler fires; if the manager never calls back, the caller
    // stays suspended.
    suspendCoroutine<Unit> {
        TakeAwayManager.getInstance().redeemCode(
            shopId, redeemCodeRequest, checkOutMethod,
            object : IResponseHandler<TakeAwayCheckOutModel> {
                override fun onSuccess(status: Int, subStatus: Int, response: ByteArray?, originalResponse: TakeAwayCheckOutModel?) {
                    // The element may be set to null when the response has no parsed model.
                    checkOutCallback.element = originalResponse
                    it.resume(Unit)
                }

                override fun onFailure(status: Int, subStatus: Int, response: Exception?, originalResponse: TakeAwayCheckOutModel?) {
                    // Only failures update responseCode, so after success it keeps its earlier
                    // value.
                    viewModel.responseCode.value = status
                    checkOutCallback.element = originalResponse
                    it.resume(Unit)
                }
            }, null)
    }
}
