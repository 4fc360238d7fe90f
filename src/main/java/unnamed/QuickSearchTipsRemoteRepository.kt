/*
 * Server-backed tips source: only fetchTips and deleteTipsByType reach the API, while the storing
 * and per-type reads do nothing or return an empty list. Fetch failures come back as a holder
 * carrying an error code rather than as a thrown exception.
 */
package unnamed

import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipsHolderModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuickSearchTipsRemoteRepository(
    private val quickSearchTipsApi: QuickSearchTipsApi?,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : QuickSearchTipDataSource {
    private val api get() = quickSearchTipsApi
    private val dispatcher get() = coroutineDispatcher


    override suspend fun fetchTips(regionId: Int, keyword: String?, apiEntryPoint: Int?): QuickSearchTipsHolderModel {
        return withContext(dispatcher) {
            try {
                // An entry point of 0 is sent as null
                val resolvedDistrict = if (apiEntryPoint == 0) null else apiEntryPoint
                val response = api?.getTips(regionId, keyword, resolvedDistrict)
                // With no API the response is null, which gives error -1. A successful response
                // gives its body, or an empty holder when the body is null. An HTTP failure keeps
                // its status, so a 404 gives errorCode 404.
                when {
                    response == null -> QuickSearchTipsHolderModel().apply { errorCode = -1 }
                    response.isSuccessful -> response.body() ?: QuickSearchTipsHolderModel()
                    else -> QuickSearchTipsHolderModel().apply { errorCode = response.code() }
                }
            } catch (e: Exception) {
                // Any exception thrown by the call, such as a network error, also yields error -1.
                QuickSearchTipsHolderModel().apply { errorCode = -1 }
            }
        }
    }

    override suspend fun saveTipList(tips: List<QuickSearchTipModel>) = Unit

    override suspend fun deleteTipsByType(regionId: Int, type: Int) {
        // Asks the server to delete the region's search history. Nothing is sent when there is no
        // API.
        api?.deleteSearchHistory(regionId)
    }

    override suspend fun saveTips(regionId: Int, keyword: String, holder: QuickSearchTipsHolderModel) = Unit

    override suspend fun getTipsByType(regionId: Int, type: Int, watchUpdate: Int): MutableList<QuickSearchTipModel> = mutableListOf()
}
