/*
 * Retrofit suspend endpoints of the quick-search boosts, each returning the raw Response; body()
 * is null on an unsuccessful reply.
 */
package unnamed

import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchBoostListModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface QuickSearchApi {

    @GET("api/v3/search/tips/region/{regionId}/where/recommendation")
    suspend fun recommendationTips(
        @Path("regionId") regionId: Int,
        @Query("entryPoint") entryPoint: Int
    ) : Response<QuickSearchBoostListModel>

    /**
     * The leading slash makes this path resolve from the host root rather than under the base
     * URL's path.
     */
    @GET("/api/v3/boost/poi")
    suspend fun boostPoi(
        @Query("regionId") regionId : Int,
        @Query("entryPoint") entryPoint: Int
    ): Response<QuickSearchBoostListModel>

}
