package com.norvitix.android.network.services

import com.norvitix.android.network.models.PoiPhotoListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * A restaurant's photo pages; the path is the legacy /api/v3/poi/photo.
 */
interface RestaurantService {

    @GET("api/v3/poi/photo")
    suspend fun getPoiPhoto(
        @Query("poiId") poiId: Int,
        @Query("regionId") regionId: Int,
        @Query("rows") rows: Int,
        @Query("startAt") startAt: Int,
        @Query("source") source: String?,
        @Query("photoTypeId") photoTypeId: String?
    ): Response<PoiPhotoListResponse>
}
