package unnamed

import androidx.room.withTransaction
import com.norvitix.android.network.models.ChoiceModel
import com.norvitix.android.ui.activity.search.quicksearch.data.db.QuickSearchSuggestedChoiceDb
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChoiceRepository(
    val db: QuickSearchSuggestedChoiceDb,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ChoiceSource {

    /**
     * The dao is taken once at construction, so every call uses the same dao from db.
     */
    private val dao: ChoicesDao = db.dao()

    override suspend fun fetchChoices(
        type: Int,
        limit: Int,
        params: Map<String, String>
    ): List<ChoiceModel>? = withContext(ioDispatcher) {
        // A null from the dao is passed on as null, not as an empty list.
        dao.getChoices(type, limit)?.toList()
    }

    override suspend fun saveChoices(
        type: Int,
        limit: Int,
        choices: List<ChoiceModel>
    ) {
        withContext(ioDispatcher) {
            // Replaces the stored choices in a single transaction
            db.withTransaction {
                // The delete and insert run in one transaction, so readers never see an empty or
                // mixed set, and a failed insert rolls the delete back.
                dao.deleteChoices(type, limit)
                dao.insertChoices(choices)
            }
        }
    }
}
