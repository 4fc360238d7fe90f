/*
 * Fetches HTML blocks from a remote API, running the call on the injected dispatcher, IO by
 * default, and returns them as a list.
 */
package unnamed

import com.norvitix.android.ui.activity.search.data.model.HtmlBlockModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HtmlBlockRemoteRepository(
    private val apiService: HtmlBlockApi?,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
): HtmlBlockRepository {

    override suspend fun loadBlocks(size: Int): List<HtmlBlockModel>? {
        return withContext(dispatcher) {
            try {
                // A null service, a null body or any thrown Exception yields null instead of an
                // error.
                apiService?.fetchHtmlBlock(size, emptyMap())?.body()?.toList()
            } catch (e: Exception) {
                null
            }
        }
    }

    override suspend fun storeBlocks(size: Int, blocks: List<HtmlBlockModel>) {}
}
