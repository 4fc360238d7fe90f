/*
 * Database-backed tips source that runs every DAO call on the given dispatcher, the IO dispatcher
 * by default. Whole-holder reads and writes go through the DAO's fetchTips and storeTips. Single
 * sections go through loadTips and deleteTips with an empty keyword.
 */
package unnamed

import com.norvitix.android.ui.activity.search.quicksearch.data.db.QuickSearchTipsDb
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipsHolderModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuickSearchTipsLocalRepository(
    tipsDb: QuickSearchTipsDb,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : QuickSearchTipDataSource {
    private val ioDispatcher get() = coroutineDispatcher

    private val service: QuickSearchTipsDao = tipsDb.dao()

    override suspend fun fetchTips(regionId: Int, keyword: String?, apiEntryPoint: Int?): QuickSearchTipsHolderModel {
        return withContext(ioDispatcher) {
            // A null keyword is looked up as an empty string, and a null entry point as 0.
            return@withContext service.fetchTips(regionId, keyword.orEmpty(), apiEntryPoint ?: 0)
        }
    }

    override suspend fun saveTipList(tips: List<QuickSearchTipModel>) {
        withContext(ioDispatcher) { service.saveTips(tips) }
    }

    override suspend fun getTipsByType(regionId: Int, type: Int, watchUpdate: Int): MutableList<QuickSearchTipModel> {
        return withContext(ioDispatcher) {
            // watchUpdate is passed as the entry-point filter of the section query. A null result
            // becomes a new empty list, so callers never get null.
            return@withContext service.loadTips(regionId, "", type, watchUpdate)?.toMutableList() ?: mutableListOf()
        }
    }

    override suspend fun deleteTipsByType(regionId: Int, type: Int) {
        // Removes the region's empty-keyword section for every entry point, since the delete query
        // does not filter on entry point.
        withContext(ioDispatcher) { service.deleteTips(regionId, "", type) }
    }

    override suspend fun saveTips(regionId: Int, keyword: String, holder: QuickSearchTipsHolderModel) {
        withContext(ioDispatcher) {
            return@withContext service.storeTips(regionId, keyword, holder)
        }
    }

    companion object {
        const val DEFAULT_TIP_LIMIT = 8
    }
}
