package com.norvitix.android.network.services

import com.norvitix.android.network.models.PendingShortReviewListModel
import com.norvitix.android.network.models.ReviewModel
import com.norvitix.android.network.models.SubmitReviewRequestData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Short reviews. Paths are the legacy ReviewManager's /api/v3/shortreview ones.
 */
interface ReviewService {

    @GET("api/v3/shortreview/detail")
    suspend fun getShortReviewDetail(
        @Query("itemId") itemId: String?,
        @Query("typeId") typeId: Int
    ): Response<ReviewModel>

    @POST("api/v3/shortreview")
    suspend fun submitReview(@Body request: SubmitReviewRequestData): Response<Any>

    @GET("api/v3/shortreview/pending")
    suspend fun getPendingShortReviewList(@Query("regionId") regionId: Int): Response<PendingShortReviewListModel>
}
