/*
 * Declares the credit card endpoints: fetching BIN ranges, binding a card from a request body, and
 * starting a web-view card binding from form fields.
 */
package com.norvitix.android.network.services

import com.norvitix.android.network.models.CreditCardBinRangesResponse
import com.norvitix.android.network.models.CreditCardBindData
import com.norvitix.android.network.models.WebViewBindCreditCardData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * This service interface is for credit card.
 */
interface CreditCardService {

    @GET("biz/api/v1/creditcard/binranges")
    suspend fun getCreditCardBinRanges(): Response<CreditCardBinRangesResponse>

    @POST("biz/api/v1/user/creditcard/membership/bind")
    suspend fun bindCreditCard(
        @Body data: CreditCardBindData
    ): Response<CreditCardBindData>

    /**
     * Sent as a form-encoded body in which any null field is omitted. For example, a null gateway
     * leaves that field out while the other non-null fields are still sent.
     */
    @FormUrlEncoded
    @POST("biz/api/v1/user/creditcard/binding/webview")
    suspend fun webViewAddCard(
        @Field("cardDisplayName") cardDisplayName: String?,
        @Field("cardType") cardType: Int?,
        @Field("successUrl") successUrl: String?,
        @Field("failUrl") failUrl: String?,
        @Field("gateway") gateway: Int?
    ): Response<WebViewBindCreditCardData>
}
