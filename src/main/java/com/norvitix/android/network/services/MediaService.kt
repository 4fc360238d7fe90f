package com.norvitix.android.network.services

import com.norvitix.android.network.models.ApiErrorModel
import com.norvitix.android.network.models.ByteMediaTokenResponse
import com.norvitix.android.network.models.CommentModel
import com.norvitix.android.network.models.CommentModelRequest
import com.norvitix.android.network.models.HashTagModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.ReportTypeModel
import com.norvitix.android.network.models.ReportVideoRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Photos and videos: likes, comments, reports, hashtags and the upload token. Written from its
 * callers; the like, comment and report paths are the legacy /api/v3/media/photo/%s ones.
 */
interface MediaService {

    @GET("api/v3/media/{mediaId}")
    suspend fun getMediaItem(@Path("mediaId") mediaId: Int): Response<PhotoModel>

    @POST("api/v3/media/photo/{mediaId}/like")
    suspend fun likeMedia(@Path("mediaId") mediaId: Int): Response<PhotoModel>

    @POST("api/v3/media/photo/{mediaId}/unlike")
    suspend fun unlikeMedia(@Path("mediaId") mediaId: Int): Response<PhotoModel>

    @GET("api/v3/media/photo/{mediaId}/comments")
    suspend fun getMediaComment(@Path("mediaId") mediaId: Int): Response<List<CommentModel>>

    @POST("api/v3/media/photo/{mediaId}/comment")
    suspend fun postMediaComment(
        @Path("mediaId") mediaId: Int,
        @Body request: CommentModelRequest
    ): Response<CommentModel>

    @GET("api/v3/metadata/report/service/type")
    suspend fun getReportList(): Response<List<ReportTypeModel>>

    @POST("api/v3/media/photo/report")
    suspend fun reportVideo(@Body request: ReportVideoRequest): Response<ApiErrorModel>

    @GET("api/v3/media/token")
    suspend fun getByteMediaToken(): Response<ByteMediaTokenResponse>

    @GET("api/v3/media/hashtag/tips")
    suspend fun getHashTagTips(
        @Query("requestContext") requestContext: Int,
        @Query("tipType") tipType: Int?,
        @Query("keyword") keyword: String?
    ): Response<List<HashTagModel>>
}
