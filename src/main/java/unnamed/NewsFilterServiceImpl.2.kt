package unnamed

import com.norvitix.android.ui.activity.search.filter.data.model.NewsFilterResultModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewsFilterServiceImpl(
    private val int: NewsFilterApi?,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : NewsFilterService {

    /**
     * page is ignored. Returns null when no api is given or the response has no body. The call
     * runs on dispatcher, which defaults to IO.
     */
    override suspend fun getNewsFilterResult(page: Int, params: Map<String, String>): NewsFilterResultModel? =
        withContext(dispatcher) {
            int?.getNewsFilterResult(params)?.body()
        }

    override suspend fun clearNewsFilterResult(page: Int, name: String) {
    }

    override suspend fun saveNewsFilterResult(model: NewsFilterResultModel, page: Int, name: String) {
    }
}
