/*
 * Requests a count from the /api/v7/explore/poi/count endpoint and turns ordinary failures into
 * -1.
 */
package unnamed

import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class PoiCountDataSource @Inject constructor(
    private val api: ApiService?,
) : PoiCountSource {

    // Returns -1 when there is no service or the count cannot be loaded
    override suspend fun getPoiCount(requestBody: Map<String, String>): Int {
        val api = api ?: return -1
        return try {
            val params = prepareParams(requestBody)
            val response = api.request("/api/v7/explore/poi/count", params)
            // A null response, body or paginationResult also gives -1, so callers can't tell the
            // causes apart.
            response?.body()?.paginationResult?.count ?: -1
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being swallowed as -1.
            throw e
        } catch (e: Exception) {
            -1
        }
    }
}
