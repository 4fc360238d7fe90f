/*
 * Declares suspend Retrofit calls for the user's point rate, feature-item banners and a partner
 * token, each returning a Response the caller checks for success.
 */
package com.norvitix.android.network.services

import com.norvitix.android.network.models.AiaToken
import com.norvitix.android.network.models.MyPointFeatureItemModel
import com.norvitix.android.network.models.UserPointRateModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserPointService {

    @GET("biz/api/v2/userpoint/pointRateStatement")
    suspend fun getPointRate(
        @Query("countryId") countryId: Int,
        @Query("regionId") regionId: Int
    ): Response<UserPointRateModel>

    /**
     * A null subChannelId is omitted from the query.
     */
    @GET("api/v3/featureitem/banners/{type}")
    suspend fun getFeatureItemBanner(
        @Path("type") type: String,
        @Query("countryId") countryId: Int,
        @Query("regionId") regionId: Int,
        @Query("subChannelId") subChannelId: Int?
    ): Response<MyPointFeatureItemModel>

    /**
     * POST with no request body; the leading slash resolves the path from the host root.
     */
    @POST("/api/v3/partner/token/aia")
    suspend fun getAiaToken(): Response<AiaToken>
}
