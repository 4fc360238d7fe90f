/*
 * Declares the Retrofit calls for the voting feature: a paged POI search with filters, the filter
 * categories for a region, per-filter counts, campaign widget data sent as a POST body, and
 * casting or withdrawing a vote on one POI. Every call is a suspend function that returns a
 * Retrofit Response, so callers check the HTTP status and body themselves instead of getting an
 * exception on a non-2xx code.
 */
package com.norvitix.android.network.services

import com.norvitix.android.network.models.Sr1ListPoiModel
import com.norvitix.android.network.models.VoteCategoryListResponse
import com.norvitix.android.network.models.VoteListingCountResponse
import com.norvitix.android.network.models.VoteStatusChangedResponse
import com.norvitix.android.network.models.VoteWidgetApiRequestModel
import com.norvitix.android.network.models.VoteWidgetResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Voting uses one path for both directions: PUT on /voting/poi/{poiId} adds a vote and DELETE
 * removes it. The count call takes the same three Boolean filters as the listing. Retrofit leaves
 * a null query value out of the URL, so passing null for a filter is not the same as passing
 * false.
 */
interface VoteService {

    /** Vote listing */
    @GET("/v6/api/voting/search/poi")
    suspend fun getVoteListing(
        @Query("regionId") regionId: Int,
        @Query("startAt") startAt: Int,
        @Query("rows") rows: Int,
        @Query("shortlistOnly") shortlistOnly: Boolean?,
        @Query("bookmarkOnly") bookmarkOnly: Boolean?,
        @Query("votedOnly") votedOnly: Boolean?,
        @Query("pageToken") pageToken: String?,
        @Query("needTag") needTag: Boolean = true,
        @Query("categoryKey") categoryKey: String? = null,
        @Query("shortlistIndexLt") shortlistIndexLt: String? = null
    ): Response<Sr1ListPoiModel>

    /** Vote category List */
    @GET("/v6/api/voting/search/poi/filter")
    suspend fun getVoteCategoryList(
        @Query("regionId") regionId: Int
    ): Response<VoteCategoryListResponse>

    /** Vote counts on filter */
    @GET("/v6/api/voting/search/poi/count")
    suspend fun getVoteListingCount(
        @Query("regionId") regionId: Int,
        @Query("shortlistOnly") shortlistOnly: Boolean?,
        @Query("bookmarkOnly") bookmarkOnly: Boolean?,
        @Query("votedOnly") votedOnly: Boolean?
    ): Response<VoteListingCountResponse>

    /** Vote campaign event data */
    @POST("/v6/api/campaign/events")
    suspend fun getVoteWidgetData(
        @Body requestModel: VoteWidgetApiRequestModel
    ): Response<VoteWidgetResponse>

    /** Vote restaurant */
    @PUT("/v6/api/voting/poi/{poiId}")
    suspend fun voteRestaurant(
        @Path("poiId") poiId: Int
    ): Response<VoteStatusChangedResponse>

    /** Unvote restaurant */
    @DELETE("/v6/api/voting/poi/{poiId}")
    suspend fun unVoteRestaurant(
        @Path("poiId") poiId: Int
    ): Response<VoteStatusChangedResponse>
}
