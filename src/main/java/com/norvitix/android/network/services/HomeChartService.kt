/*
 * Declares Retrofit suspend calls for the home rank chart, the explore poi and photo lists, SR2
 * reels, and poi, photo and video details. Each returns a Retrofit Response, so callers check the
 * HTTP status and body themselves instead of catching an exception on a non-2xx answer. Paths have
 * no leading slash, so they resolve under the base URL's path.
 */
package com.norvitix.android.network.services

import com.norvitix.android.network.ExploreSr2Request
import com.norvitix.android.network.models.ChartSR1Model
import com.norvitix.android.network.models.PhotoListModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.activity.home.chart.eatwhere.data.model.HomeExploreEatWhereModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Home charts, Explore and the SR2 reel pages. Written from its callers: the poi detail, photo,
 * chart and explore-count paths are the legacy managers' (RetrieveSR2Poi, /api/v3/media/photo/%s,
 * /api/v3/chart/List/%s, /api/v7/explore/poi/count); the other explore paths follow them.
 */
interface HomeChartService {

    /**
     * rankType fills the path segment; categoryId and regionId go in the query.
     */
    @GET("api/v3/chart/List/{rankType}")
    suspend fun getHomeRankChart(
        @Path("rankType") rankType: String,
        @Query("categoryId") categoryId: Int,
        @Query("regionId") regionId: Int
    ): Response<ChartSR1Model>

    /**
     * The map's entries are added to the query after the fixed parameters, and a null pageToken is
     * left out.
     */
    @GET("api/v7/explore/poi")
    suspend fun getExploreList(
        @Query("rows") rows: Int,
        @Query("startAt") startAt: Int,
        @Query("numOfAds") numOfAds: Int,
        @Query("pageToken") pageToken: String?,
        @QueryMap data: Map<String, String>
    ): Response<HomeExploreEatWhereModel>

    /**
     * Takes the same parameters and returns the same model as the poi list, so one parser serves
     * both.
     */
    @GET("api/v7/explore/photo")
    suspend fun getExplorePhotoList(
        @Query("rows") rows: Int,
        @Query("startAt") startAt: Int,
        @Query("numOfAds") numOfAds: Int,
        @Query("pageToken") pageToken: String?,
        @QueryMap data: Map<String, String>
    ): Response<HomeExploreEatWhereModel>

    @POST("api/v7/explore/sr2")
    suspend fun getExploreSr2(@Body request: ExploreSr2Request): Response<PhotoListModel>

    /**
     * Retrofit repeats searchIds once per element, for example searchIds=a&searchIds=b.
     */
    @GET("api/v7/explore/poi/{poiId}/reels")
    suspend fun getPoiMoreReels(
        @Path("poiId") poiId: Int,
        @Query("reelIndex") reelIndex: Int,
        @Query("searchIds") searchIds: Collection<String>
    ): Response<PhotoListModel>

    @GET("api/v3/poi/{poiId}/detail/mobile")
    suspend fun getExplorePoiService(@Path("poiId") poiId: Int): Response<PoiModel>

    /**
     * The id goes in the path and in the query. These are separate arguments, so the caller must
     * pass the id to both.
     */
    @GET("api/v3/media/photo/{photoId}")
    suspend fun getPhotoDetail(
        @Path("photoId") photoId: Int,
        @Query("photoId") queryPhotoId: Int,
        @Query("regionId") regionId: Int
    ): Response<PhotoModel>

    /**
     * Like the photo detail, the id goes in the path and again as a query argument.
     */
    @GET("api/v3/media/video/{mediaId}")
    suspend fun getVideoDetail(
        @Path("mediaId") mediaId: Int,
        @Query("mediaId") queryMediaId: Int,
        @Query("regionId") regionId: Int
    ): Response<PhotoModel>
}
