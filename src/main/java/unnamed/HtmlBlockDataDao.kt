package unnamed

import com.norvitix.android.ui.activity.search.data.model.HtmlBlockModel

/**
 * The stored HTML blocks of HtmlBlockDataDb (table htmlBlockData), by region key, as
 * HtmlBlockRepositoryImpl reads and replaces them. The first commit's generated HtmlBlockDao_Impl
 * implements the three queries; getBlocks, deleteBlocks and insertBlocks are the callers' names.
 */
interface HtmlBlockDataDao {
    suspend fun getByRegion(regionId: Int): List<HtmlBlockModel>

    suspend fun deleteByRegion(regionId: Int)

    suspend fun insertAll(models: List<HtmlBlockModel>)

    suspend fun getBlocks(key: Int): List<HtmlBlockModel>? = getByRegion(key)

    suspend fun deleteBlocks(key: Int) = deleteByRegion(key)

    suspend fun insertBlocks(blocks: List<HtmlBlockModel>) = insertAll(blocks)
}
