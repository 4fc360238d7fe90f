package unnamed

import com.norvitix.android.ui.activity.search.data.model.HtmlBlockModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HtmlBlockRepository(
    private val apiService: ApiService?,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
): BlockDataSource {

    override suspend fun fetchBlocks(size: Int): List<HtmlBlockModel>? {
        return withContext(dispatcher) {
            try {
                // A null service, null response, null body and any exception all give null, so
                // callers cannot tell these cases apart.
                apiService?.let { BlockApi.fetchBlocks(it, size)?.body()?.toList() }
            } catch (e: Exception) {
                null
            }
        }
    }

    override suspend fun saveBlocks(size: Int, blocks: List<HtmlBlockModel>) {}
}
