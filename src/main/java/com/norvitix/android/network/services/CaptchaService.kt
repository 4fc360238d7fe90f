/*
 * Fetches captcha setup data, tagging the request with its purpose through a fixed header.
 */
package com.norvitix.android.network.services

import com.norvitix.android.network.models.CaptchaInfoModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

interface CaptchaService {

    @Headers("X-Captcha-Purpose: $PURPOSE_CARD_BINDING")
    @GET("/captcha/api/v1/initiate")
    suspend fun getCaptchaInfo(): Response<CaptchaInfoModel>

    companion object {
        // Must stay a compile-time constant because the @Headers annotation embeds it.
        const val PURPOSE_CARD_BINDING = "CARD_BINDING"
    }
}
