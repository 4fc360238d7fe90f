/*
 * Retrofit interface for sending and checking e-mail confirmation codes. Each call suspends and
 * returns the raw Response, so callers check the HTTP status and body themselves.
 */
package com.norvitix.android.network.services

import com.norvitix.android.network.models.APIControlledModel
import com.norvitix.android.network.models.EmailConfirmCodeData
import com.norvitix.android.network.models.EmailVerifyConfirmCodeData
import com.norvitix.android.network.models.VerifyResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * E-mail confirm codes; paths are the legacy /api/v3/user/send/email/confirmCode and its
 * validate sibling.
 */
interface EmailService {

    /**
     * This overload has no address in the path. An optional captcha request id goes in the
     * X-Captcha-Request-Id header, and Retrofit leaves the header out when its value is null.
     */
    @POST("api/v3/user/send/email/confirmCode")
    suspend fun sendEmailVerifyCode(
        @Header("X-Captcha-Request-Id") captchaRequestId: String?,
        @Body body: EmailConfirmCodeData
    ): Response<VerifyResponse>

    /**
     * Puts the address into the path, and Retrofit URL-encodes it by default.
     */
    @POST("api/v3/user/send/email/{email}/confirmCode")
    suspend fun sendEmailVerifyCode(
        @retrofit2.http.Path("email") emailAddress: String,
        @Body body: EmailVerifyConfirmCodeData
    ): Response<VerifyResponse>

    @POST("api/v3/user/validate/email/confirmCode")
    suspend fun verifyEmailCode(@Body body: EmailVerifyConfirmCodeData): Response<APIControlledModel>
}
