package com.norvitix.android.network.services

import com.norvitix.android.network.models.TravelCountryModel
import retrofit2.Response
import retrofit2.http.GET

/**
 * Metadata; the path is the legacy /api/v3/metadata/regions/allcountries.
 */
interface MetaDataService {

    @GET("api/v3/metadata/regions/allcountries")
    suspend fun getAllcountries(): Response<List<TravelCountryModel>>
}
