/*
 * Database-backed source of suggested choices. Both calls switch to the given dispatcher. Reads
 * return a region's choices of one type in stored order, and saves replace them by deleting and
 * then inserting inside one Room transaction.
 */
package unnamed

import androidx.room.withTransaction
import com.norvitix.android.network.models.ChoiceModel
import com.norvitix.android.ui.activity.search.quicksearch.data.db.QuickSearchSuggestedChoiceDb
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuickSearchSuggestedChoiceLocalRepository(
    val suggestedChoiceDb: QuickSearchSuggestedChoiceDb,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : QuickSearchSuggestedChoiceRepository {

    private val dao: QuickSearchSuggestedChoiceDao = suggestedChoiceDb.dao()

    override suspend fun getChoices(
        type: Int,
        limit: Int,
        params: Map<String, String>?
    ): List<ChoiceModel>? = withContext(coroutineDispatcher) {
        // The first two arguments are passed on in interface order, region id then type. A null
        // from the DAO stays null.
        dao.getChoices(type, limit)?.toList()
    }

    override suspend fun saveChoices(
        type: Int,
        limit: Int,
        choices: List<ChoiceModel>
    ) {
        withContext(coroutineDispatcher) {
            // Replaces the stored choices in a single transaction
            suggestedChoiceDb.withTransaction {
                dao.deleteChoices(type, limit)
                // Because both steps share the transaction, a failing insert also rolls back the
                // delete, and readers never see the section half written.
                dao.insertChoices(choices)
            }
        }
    }
}
