package unnamed

import kotlin.coroutines.cancellation.CancellationException

class PhotoCountFetcher @ConstructorInject constructor(private val searchApi: SearchApi?) : CountSource {

    /**
     * Returns the photo count reported by the search API, or -1 when it can't be fetched.
     */
    override suspend fun fetchCount(input: Map<String, String>): Int = try {
        // A missing API gives the same -1 as a failed request, so callers cannot tell them apart.
        val api = searchApi ?: return -1
        val response = api.getPaginationResult(
            PHOTO_COUNT_PATH,
            prepareParams(input),
        ) ?: return -1
        // A missing body, result or count also yields -1.
        response.body()?.paginationResult?.count ?: -1
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
        -1
    }

    companion object {
        private const val PHOTO_COUNT_PATH = "/api/v7/search/photo/count"
    }
}
