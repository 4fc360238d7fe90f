package unnamed

import com.norvitix.android.ui.activity.search.data.model.HtmlBlockModel

interface HtmlBlockRepository {
    /**
     * All operations suspend, so they must be called from a coroutine.
     */
    suspend fun saveBlocks(blocks: List<HtmlBlockModel>)
    suspend fun deleteBlock(id: Int)
    suspend fun loadBlocks(id: Int): List<HtmlBlockModel>
}
