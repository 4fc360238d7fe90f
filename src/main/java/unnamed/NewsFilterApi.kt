/*
 * Retrofit service with one suspending GET to the news filter search path, sending each map entry
 * as a query parameter and returning the wrapped Response.
 */
package unnamed

import com.norvitix.android.ui.activity.search.filter.data.model.NewsFilterResultModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The news filter endpoint (NewsFilterRemoteDataSource). */
interface NewsFilterApi {
    @GET("/api/v7/search/news/filter")
    suspend fun fetchNewsFilter(@QueryMap queryParams: Map<String, String>): Response<NewsFilterResultModel>
}
