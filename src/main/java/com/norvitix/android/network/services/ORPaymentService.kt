package com.norvitix.android.network.services

import com.norvitix.android.network.models.ApiErrorModel
import com.norvitix.android.network.models.BookingRecordsResponse
import com.norvitix.android.network.models.CheckoutPaymentInfoModel
import com.norvitix.android.network.models.CreateORPaymentRequest
import com.norvitix.android.network.models.ORPaymentHistoryResponse
import com.norvitix.android.network.models.ORPaymentOptionsRequest
import com.norvitix.android.network.models.ORPaymentResponse
import com.norvitix.android.network.models.UpdateORPaymentSessionRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Pay at table (ORPay): options, transactions, history and the payment session. Written from its
 * callers; paths follow RewardService's biz/api/v1/payment/session ones and the legacy
 * /biz/api/v1/booking/list/upcomingFirst.
 */
interface ORPaymentService {

    @POST("biz/api/v1/payment/session/paymentoptions")
    suspend fun getPaymentOptions(@Body request: ORPaymentOptionsRequest): Response<CheckoutPaymentInfoModel>

    @POST("biz/api/v1/payment/session/paymentoptions/promocode")
    suspend fun addORPayPromoCode(@Body request: ORPaymentOptionsRequest): Response<ApiErrorModel>

    @POST("biz/api/v1/payment/transaction")
    suspend fun createTransaction(
        @Header("X-Authenticity") authenticity: String?,
        @Body request: CreateORPaymentRequest
    ): Response<ORPaymentResponse>

    @POST("biz/api/v1/payment/transaction/{transId}/cancel")
    suspend fun cancelTransaction(@Path("transId") transId: String): Response<ORPaymentResponse>

    @GET("biz/api/v1/payment/transaction/{orderId}")
    suspend fun getTransactionDetails(
        @Path("orderId") orderId: String?,
        @Query("orderKey") orderKey: String?,
        @Query("fraudSession") fraudSession: Int
    ): Response<ORPaymentResponse>

    @GET("biz/api/v1/payment/transaction/history")
    suspend fun getTransactionHistory(
        @Query("next") next: String?,
        @Query("rows") rows: Int
    ): Response<ORPaymentHistoryResponse>

    @GET("biz/api/v1/booking/list/upcomingFirst")
    suspend fun getUpComingService(
        @Query("poiId") poiId: Int,
        @Query("regionId") regionId: Int
    ): Response<BookingRecordsResponse>

    @PUT("biz/api/v1/payment/session/{sessionId}")
    suspend fun updatePaymentSession(
        @Path("sessionId") sessionId: String,
        @Body request: UpdateORPaymentSessionRequest
    ): Response<ApiErrorModel>
}
