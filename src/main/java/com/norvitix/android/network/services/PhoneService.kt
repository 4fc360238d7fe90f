package com.norvitix.android.network.services

import com.norvitix.android.network.models.PhoneSMSRequest
import com.norvitix.android.network.models.RegisterVerificationPhoneModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Phone confirm codes; the path is the legacy /api/v3/user/send/phone/%s/confirmCode.
 */
interface PhoneService {

    @POST("api/v3/user/send/phone/{verifyType}/confirmCode")
    suspend fun sendPhoneSMS(
        @Header("X-Captcha-Request-Id") captchaRequestId: String?,
        @Path("verifyType") verifyType: String,
        @Body request: PhoneSMSRequest
    ): Response<RegisterVerificationPhoneModel>
}
