package unnamed

import com.norvitix.android.ui.activity.search.data.model.HtmlBlockModel

/**
 * The stored HTML blocks of HtmlBlockDataDb, by key, as HtmlBlockRepositoryImpl reads and replaces
 * them. The database's generated code did not survive, so no queries stand behind it.
 */
interface HtmlBlockDataDao {
    fun getBlocks(key: Int): List<HtmlBlockModel>?

    fun deleteBlocks(key: Int)

    fun insertBlocks(blocks: List<HtmlBlockModel>)
}
