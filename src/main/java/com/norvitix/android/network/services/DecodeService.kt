/*
 * Turns SEO paths, shortened URLs and QR code payloads into DeepLinkModel results through three
 * decode endpoints.
 */
package com.norvitix.android.network.services

import com.norvitix.android.network.models.DeepLinkModel
import com.norvitix.android.network.models.QRCodeRequestModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface DecodeService {
    /**
     * The value follows "decode" directly, with no separator in between.
     */
    @GET("api/v3/seo/decode{seoPath}")
    suspend fun seoDecode(
        @Path("seoPath") seoPath: String
    ): Response<DeepLinkModel>

    @GET("api/v3/shortenurl/decode{shortenUriPath}")
    suspend fun shortenUriDecode(
        @Path("shortenUriPath") shortenUriPath: String
    ): Response<DeepLinkModel>

    @POST("api/v3/qr/decode")
    suspend fun qrDecode(
        @Body requestModel: QRCodeRequestModel
    ): Response<DeepLinkModel>
}
