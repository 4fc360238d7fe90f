package unnamed

import com.norvitix.android.ui.activity.search.filter.data.model.NewsFilterResultModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The news filter's options from the server (NewsFilterModule's Remote source). */
class NewsFilterRemoteDataSource(
    private val api: NewsFilterApi?,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : NewsFilterService {

    /**
     * regionId is ignored. Returns null when no api is given or the response has no body. The
     * call runs on dispatcher, which defaults to IO.
     */
    override suspend fun fetchFilter(regionId: Int, params: Map<String, String>): NewsFilterResultModel? =
        withContext(dispatcher) {
            api?.fetchNewsFilter(params)?.body()
        }

    override suspend fun recordQuery(regionId: Int, hash: String) {
    }

    override suspend fun recordResult(result: NewsFilterResultModel, regionId: Int, hash: String) {
    }
}
