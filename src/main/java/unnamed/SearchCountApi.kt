/*
 * Retrofit interface that fetches a paginated count from a path chosen at call time; the companion
 * holds the count path constants and a source-only CountPath marker annotation for those paths.
 */
package unnamed

import com.norvitix.android.ui.activity.search.data.model.PaginationResultModelHolder
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface SearchCountApi {
    @GET
    suspend fun getCount(@Url path: String, @QueryMap params: MutableMap<String, String>): Response<PaginationResultModelHolder>

    companion object {
        // With @Url, a path that starts with a slash is resolved against the host of the base URL,
        // replacing any path the base URL carries.
        const val OFFER_COUNT = "/api/v7/search/offer/count"
        const val NEWS_COUNT = "/api/v7/search/news/count"
        const val POI_NEWS_COUNT = "/api/v7/search/poi/news/count"
        const val EXPLORE_POI_COUNT = "/api/v7/explore/poi/count"
        const val COUNT = "/api/v7/search/count"
        const val PHOTO_COUNT = "/api/v7/search/photo/count"

        @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
        @Retention(AnnotationRetention.SOURCE)
        annotation class CountPath
    }
}
