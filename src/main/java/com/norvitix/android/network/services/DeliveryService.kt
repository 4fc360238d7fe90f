/*
 * Reads the delivery addresses a region supports and the user's saved addresses, and updates or
 * deletes a saved address. Update and delete return the raw ResponseBody, so no model is parsed
 * from their replies.
 */
package com.norvitix.android.network.services

import com.norvitix.android.network.models.DeleteUserDeliveryAddressRequest
import com.norvitix.android.network.models.GeoModel
import com.norvitix.android.network.models.SupportedDeliveryAddressResponse
import com.norvitix.android.network.models.UpdateUserDeliveryAddressRequest
import com.norvitix.android.network.models.UserDeliveryAddressResponse
import com.norvitix.android.network.services.module.factory.AnnotationsConverterFactory
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query

interface DeliveryService {
    /**
     * poiId and geo default to null and are then left out of the query. geo carries the ToString
     * annotation for AnnotationsConverterFactory to handle when a value is given.
     */
    @GET("api/v3/user/delivery/referrer/addresses")
    suspend fun getSupportedDeliveryAddresses(
        @Query("regionId") regionId: Int,
        @Query("poiId") poiId: Int? = null,
        @AnnotationsConverterFactory.ToString @Query("geo") geo: GeoModel? = null
    ): Response<SupportedDeliveryAddressResponse>

    @GET("api/v3/user/delivery/address")
    suspend fun getUserDeliveryAddresses(
        @Query("regionId") regionId: Int
    ): Response<UserDeliveryAddressResponse>

    @POST("api/v3/user/delivery/address")
    suspend fun updateUserDeliveryAddress(
        @Body body: UpdateUserDeliveryAddressRequest
    ): Response<ResponseBody>

    @HTTP(method = "DELETE", path = "api/v3/user/delivery/address", hasBody = true)
    suspend fun deleteUserDeliveryAddress(
        @Body body: DeleteUserDeliveryAddressRequest
    ): Response<ResponseBody>
}
