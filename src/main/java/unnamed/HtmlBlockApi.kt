/*
 * Retrofit API whose suspend GET sends region as MatchingRegionId plus every map entry as query
 * parameters and returns the raw Response.
 */
package unnamed

import com.norvitix.android.ui.activity.search.data.model.HtmlBlockModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface HtmlBlockApi {

    @GET("/api/v3/htmlblock")
    suspend fun fetchHtmlBlock(
        @Query("MatchingRegionId") region: Int,
        @QueryMap options: Map<String, String>,
    ): Response<List<HtmlBlockModel>>
}
