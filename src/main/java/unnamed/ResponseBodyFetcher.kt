/*
 * Fetches a response body for a requested width and height on the given dispatcher, which is IO by
 * default. It returns null when there is no source, no response, an unsuccessful response, or any
 * exception.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResponseBodyFetcher(
    val source: SampleSource?,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : Fetcher {

    override suspend fun fetch(width: Int, height: Int): String? {
        return withContext(dispatcher) {
            try {
                val src = source ?: return@withContext null
                val resp = src.fetchResponse(width, height)
                    ?.takeIf { it.isSuccessful }
                    ?.body()
                resp
            } catch (e: Exception) {
                null
            }
        }
    }
}
