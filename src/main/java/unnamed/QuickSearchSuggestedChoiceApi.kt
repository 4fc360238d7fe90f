/*
 * Retrofit service for a region's suggested choices: two GET endpoints, each taking its query
 * parameters as a map and returning the raw response wrapping a choice list.
 */
package unnamed

import com.norvitix.android.network.models.ChoiceModel

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface QuickSearchSuggestedChoiceApi {
    @GET("/api/v3/home/BookmarkedAndSuggestedChoice")
    suspend fun bookmarkedAndSuggestedChoice(@QueryMap queryMap: Map<String, String>): Response<List<ChoiceModel>>

    @GET("/api/v3/home/SuggestedChoice")
    suspend fun suggestedChoice(@QueryMap queryMap: Map<String, String>): Response<List<ChoiceModel>>
}
