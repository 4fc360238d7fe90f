package unnamed

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Returning Response lets callers read non-2xx status codes instead of catching an HTTP exception.
 */
interface PlaceholderContentApi {
    /**
     * The api to get placeholder content from backend
     * @param regionId The ID of region
     * @return Response object of [PlaceholderContent]
     */
    @GET("api/v3/metadata/placeholder/content")
    suspend fun getPlaceholderContent(@Query("regionId") regionId: Int): Response<PlaceholderContent>
}
