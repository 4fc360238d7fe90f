package com.norvitix.android.network.services

import com.norvitix.android.network.models.PoiModel
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * One restaurant's detail, read as the body alone; the path is the legacy RetrieveSR2Poi one.
 */
interface PoiService {

    @GET("api/v3/poi/{poiId}/detail/mobile")
    suspend fun getPoi(@Path("poiId") poiId: Int): PoiModel
}
