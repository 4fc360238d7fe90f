/*
 * Each concrete repository binds ApiSearchCountRepository to one count path of SearchCountApi, so
 * they differ only in the path string sent with the request. getCount copies the parameters into a
 * mutable map, runs the call on the given dispatcher (IO by default), and reads the count from the
 * response's pagination result.
 */
package unnamed

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Counts through one count path of SearchCountApi. A failed request (an error status, no body or
 * an exception) counts as 0 results.
 */
abstract class ApiSearchCountRepository(
    private val api: SearchCountApi,
    private val path: String,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : SearchCountRepository {
    override suspend fun getCount(params: Map<String, String>): Int = withContext(dispatcher) {
        try {
            // A null body, a null paginationResult or a null count each fall through the elvis to
            // 0.
            api.getCount(path, params.toMutableMap()).body()?.paginationResult?.count ?: 0
        } catch (e: Exception) {
            0
        }
    }
}

class NormalSearchCountRepository @Inject constructor(api: SearchCountApi) :
    ApiSearchCountRepository(api, SearchCountApi.COUNT)

class NewsSearchCountRepository @Inject constructor(api: SearchCountApi) :
    ApiSearchCountRepository(api, SearchCountApi.NEWS_COUNT)

class NewsPoiSearchCountRepository @Inject constructor(api: SearchCountApi) :
    ApiSearchCountRepository(api, SearchCountApi.POI_NEWS_COUNT)

class OfferSearchCountRepository @Inject constructor(api: SearchCountApi) :
    ApiSearchCountRepository(api, SearchCountApi.OFFER_COUNT)

class PhotoSearchCountRepository @Inject constructor(api: SearchCountApi) :
    ApiSearchCountRepository(api, SearchCountApi.PHOTO_COUNT)

class ExploreSearchCountRepository @Inject constructor(api: SearchCountApi) :
    ApiSearchCountRepository(api, SearchCountApi.EXPLORE_POI_COUNT)
