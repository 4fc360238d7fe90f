/*
 * Declares one suspend Retrofit call that returns restaurant search tips for a region and keyword.
 */
package com.norvitix.android.network.services

import com.norvitix.android.network.models.RestaurantListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SearchService {
    /**
     * A null geo, groupByChain or takeAway is left out of the query; non-null booleans are sent as
     * true or false.
     */
    @GET("api/v3/search/tips/region/{regionId}/restaurant")
    suspend fun getRestaurants(
        @Path("regionId") regionId: Int,
        @Query("keyword") keyword: String,
        @Query("geo") location: String?,
        @Query("groupByChain") groupByChain: Boolean?,
        @Query("takeAway") takeAway: Boolean?
    ): Response<RestaurantListResponse>
}
