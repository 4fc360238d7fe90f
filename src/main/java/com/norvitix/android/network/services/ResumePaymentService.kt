package com.norvitix.android.network.services

import com.norvitix.android.network.models.TakeAwayCheckOutModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Resumes a takeaway payment; the path follows TakeAwayManager's dine-in
 * /biz/api/v1/dinein/order/resume/payment.
 */
interface ResumePaymentService {

    @POST("biz/api/v1/takeaway/order/resume/payment")
    suspend fun requestResumePayment(@Body request: Request): Response<TakeAwayCheckOutModel>

    data class Request(
        val regionId: Int,
        val orderSearchId: String?,
        val clientOrderId: String?
    )
}
