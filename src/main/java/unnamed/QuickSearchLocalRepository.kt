/*
 * Room-backed QuickSearchRepository: both methods switch to the given dispatcher, IO by default,
 * before touching the DAO taken once from boostDb at construction.
 */
package unnamed

import com.norvitix.android.ui.activity.search.quicksearch.data.db.QuickSearchBoostDb
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchBoostModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuickSearchLocalRepository(
    val boostDb: QuickSearchBoostDb,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
): QuickSearchRepository {

    private val dao = boostDb.quickSearchBoostDao()

    // pageNumber is not used by the query
    override suspend fun loadBoosts(fetchParam:Int, pageNumber:Int):List<QuickSearchBoostModel>?
        = withContext(coroutineDispatcher) {
            // toList copies the DAO's list; a null result from queryBoosts stays null.
            dao.queryBoosts(fetchParam)?.toList()
        }

    override suspend fun saveBoosts(fetchParam:Int, models:List<QuickSearchBoostModel>): Unit
        = withContext(coroutineDispatcher) {
        // Replaces what is stored under fetchParam with models through the DAO's default
        // replaceBoosts.
        dao.replaceBoosts(fetchParam, models)
    }
}
