/*
 * Retrofit service for quick-search tips: one suspend call fetches tips for a region and optional
 * keyword, another deletes that region's search history.
 */
package unnamed

import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipsHolderModel
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface QuickSearchTipsApi {
    /**
     * When keyword or apiEntryPoint is null, Retrofit omits that query parameter.
     */
    @GET("/api/v7/search/tips/region/{regionId}/whatwhere")
    suspend fun getTips(
        @Path("regionId") regionId: Int,
        @Query("keyword") keyword: String?,
        @Query("apiEntryPoint") apiEntryPoint: Int?
    ): Response<QuickSearchTipsHolderModel>

    @DELETE("/api/v7/user/searchHistory/whatwhere/region/{regionId}/delete")
    suspend fun deleteSearchHistory(@Path("regionId") regionId: Int): Response<ResponseBody>
}
