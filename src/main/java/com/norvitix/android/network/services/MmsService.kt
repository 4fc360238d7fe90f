package com.norvitix.android.network.services

import com.norvitix.android.network.models.MmsPromotionResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Mall campaigns with their offers; the path is the legacy /api/v3/mms/campaign.
 */
interface MmsService {

    @GET("api/v3/mms/campaign")
    suspend fun getCampaignAndOffer(
        @Query("regionId") regionId: Int,
        @Query("categoryId") categoryId: Int
    ): Response<MmsPromotionResponse>
}
