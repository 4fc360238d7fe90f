package unnamed

import com.norvitix.android.ui.activity.search.quicksearch.data.db.QuickSearchBoostDb
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchBoostModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuickSearchBoostRepositoryImpl(
    val db: QuickSearchBoostDb,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
): QuickSearchBoostRepository {

    private val dao = db.quickSearchBoostDao()

    // pageNumber is not used by the query
    override suspend fun fetchBoosts(fetchParam:Int, pageNumber:Int):List<QuickSearchBoostModel>?
        = withContext(ioDispatcher) {
            // A null DAO result is passed through as null, not an empty list, so callers must
            // handle both.
            dao.queryBoosts(fetchParam)?.toList()
        }

    /**
     * Also runs on ioDispatcher, keeping the DAO write off the caller's thread.
     */
    override suspend fun replaceBoosts(fetchParam:Int, models:List<QuickSearchBoostModel>): Unit
        = withContext(ioDispatcher) {
        dao.replaceBoosts(fetchParam, models)
    }
}
