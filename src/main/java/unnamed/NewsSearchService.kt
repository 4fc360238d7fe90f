/*
 * Retrofit interface for the news search endpoints: point-of-interest news, popular POI news,
 * general news and related news. Each call is a suspend function returning the raw Response, so
 * callers check the status and body themselves. Paging uses the startat and rows query parameters.
 * Retrofit omits null query values, so a null pageToken or filterType is simply left out of the
 * URL.
 */
package unnamed

import com.norvitix.android.ui.activity.sr1.news.data.model.NewsSr1Model
import com.norvitix.android.ui.activity.sr1.news.data.model.NewsSr1RelatedNewsModel
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface NewsSearchService {

    /**
     * Without a leading slash this path resolves against the base URL's path, unlike
     * searchRelatedNews.
     */
    @GET("api/v7/search/poi/news")
    suspend fun searchPoiNews(@QueryMap queryMap: Map<String, String>,
                              @Query("startat") startAt: Int,
                              @Query("rows") rows: Int,
                              @Query("regionId") regionId: Int,
                              @Query("pageToken") pageToken: String?): Response<NewsSr1Model>


    /**
     * The caller-built RequestBody is sent as the whole POST content, and no query parameters are
     * added.
     */
    @POST("api/v7/search/poi/news/popular")
    suspend fun searchPoiNewsPopular(@Body body: RequestBody): Response<NewsSr1Model>


    /**
     * Uses the same paging as searchPoiNews, with an optional filterType added.
     */
    @GET("api/v7/search/news")
    suspend fun searchNews(@QueryMap queryMap: Map<String, String>,
                           @Query("startat") startAt: Int,
                           @Query("rows") rows: Int,
                           @Query("regionId") regionId: Int,
                           @Query("pageToken") pageToken: String?,
                           @Query("filterType") filterType: String?): Response<NewsSr1Model>


    /**
     * The leading slash makes Retrofit resolve this from the host root, dropping any path on the
     * base URL. startat 0 and rows 5 by default (NewsDefaults.getRelatedNews's defaults).
     */
    @GET("/api/v7/search/relatedNews")
    suspend fun searchRelatedNews(@QueryMap queryMap: Map<String, String>,
                                  @Query("startat") startAt: Int = 0,
                                  @Query("rows") rows: Int = 5
    ): Response<NewsSr1RelatedNewsModel>
}
