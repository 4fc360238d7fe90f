/*
 * Asks the search API for a POI news count, sending the query parameters signed through
 * RequestSigner. Any failure becomes -1, but coroutine cancellation still propagates.
 */
package unnamed

import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class NewsCountFetcher @Inject constructor(
    private val searchApi: SearchApi?,
) : CountSource {

    /**
     * -1 means no count: no api, a missing response or body, or any thrown exception but cancellation.
     */
    override suspend fun fetchCount(params: Map<String, String>): Int {
        return try {
            val api = searchApi ?: return -1
            val response = api.get(
                path = "/api/v7/search/poi/news/count",
                queryParams = sign(params)
            )
            response?.body()?.paginationResult?.count ?: -1
        } catch (e: CancellationException) {
            // Cancellation reaches the calling coroutine instead of being reported as -1.
            throw e
        } catch (e: Exception) {
            -1
        }
    }

    override fun sign(params: Map<String, String>): Map<String, String> =
        RequestSigner.sign(this, params)
}
