/*
 * Stores and reads lists of HTML blocks per integer key through the Room DAO, running every call
 * on the IO dispatcher. Saving a key's blocks first deletes its old rows, then inserts the new
 * list.
 */
package unnamed

import androidx.room.withTransaction
import com.norvitix.android.ui.activity.search.data.db.HtmlBlockDataDb
import com.norvitix.android.ui.activity.search.data.model.HtmlBlockModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * HTML block repository backed by Room
 */
class HtmlBlockRepositoryImpl(
    val db: HtmlBlockDataDb,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : HtmlBlockRepository {

    private val dao = db.dao()

    /**
     * A null from the DAO is returned as null; otherwise toList turns the DAO result into a List.
     */
    override suspend fun loadBlocks(key: Int): List<HtmlBlockModel>? = withContext(ioDispatcher) {
        dao.getBlocks(key)?.toList()
    }

    override suspend fun storeBlocks(key: Int, blocks: List<HtmlBlockModel>): Unit = withContext(ioDispatcher) {
        // Replace the stored blocks for the key in a single transaction
        db.withTransaction {
            // The delete must come first so old blocks for the key do not remain beside the new
            // ones. If the insert fails, the transaction rolls back the delete too.
            dao.deleteBlocks(key)
            dao.insertBlocks(blocks)
        }
    }
}
