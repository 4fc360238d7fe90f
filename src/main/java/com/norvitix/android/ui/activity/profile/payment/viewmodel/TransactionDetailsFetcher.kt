/*
 * Loads one payment transaction's details into PaymentDetailViewModel. The request runs on the
 * caller's coroutine context, then all model writes move to the main dispatcher. Success stores
 * the response and, for paid NorvitixPayment transactions, may set the MineSec flag and initialise
 * the ORPay stages; failure publishes the HTTP code.
 */
package com.norvitix.android.ui.activity.profile.payment.viewmodel

import android.app.Application
import com.norvitix.android.network.models.ORPaymentResponse
import com.norvitix.android.network.models.PaymentGateway
import com.norvitix.android.network.models.TransactionStatus
import com.norvitix.android.network.services.ORPaymentService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.enums.CommodityTypeEnum
import com.norvitix.android.ui.enums.PartnerPromotionServiceEnum
import com.belritec.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal class TransactionDetailsFetcher(
    private val model: PaymentDetailViewModel
) {

    /**
     * If the service cannot be built or the call returns null, fetch returns without touching the
     * model, so isRefreshing keeps its value.
     */
    suspend fun fetch() {
        val paymentService =
            RetrofitModule().createApiService(model.getApplication<Application>().applicationContext, ORPaymentService::class.java)
                as ORPaymentService?
                ?: return
        val orderId = model.paymentTransactionId
        val orderId2 = model.paymentTransactionId
        // The transaction id fills both of the first two request arguments, and a request code
        // with no value is sent as 0.
        val fraudSession = model.getRequestCode().value ?: 0
        val resp: Response<ORPaymentResponse> = paymentService.getTransactionDetails(orderId, orderId2, fraudSession)
            ?: return

        withContext(Dispatchers.Main) {
            model.isRefreshing.value = false
            if (resp.isSuccessful) {
                model.showRefundNotice.value = true
                model.paymentResponse.value = resp.body()
                val payResp = model.paymentResponse.value
                // An empty body still leaves showRefundNotice set but skips the paid-transaction
                // handling.
                if (payResp == null) {
                    return@withContext
                }
                // The ORPay redirect happens only for paid transactions of the NorvitixPayment
                // commodity type.
                if (payResp.status == TransactionStatus.Paid) {
                    val commodityType = payResp.commodityType
                    if (commodityType != null && commodityType.toInt() == CommodityTypeEnum.NorvitixPayment.value()) {
                        val paymentGateway = model.paymentResponse.value?.paymentGateway
                        if (paymentGateway != null) {
                            val expectedGateway = PaymentGateway.MineSec.value()
                            // This method only ever sets the MineSec flag to true and never clears
                            // it.
                            if (paymentGateway == expectedGateway) {
                                model.getIsMineSecGateway().value = true
                            }
                        }
                        model.initializeStages(
                            payResp.paymentTransactionId.toString(),
                            PartnerPromotionServiceEnum.orpay.toString()
                        )
                    }
                }
            } else {
                model.isLoading.value = true
                Log.d("fetchData failed: ${resp.code()}")
                model.errorCode.value = resp.code()
            }
        }
    }
}
