/*
 * Suspending storage of HTML block lists keyed by restaurant id; loading may yield null.
 */
package unnamed

import com.norvitix.android.ui.activity.search.data.model.HtmlBlockModel

interface BookmarkBlockStore {
    suspend fun saveBlocks(restaurantId: Int, blocks: List<HtmlBlockModel>)
    suspend fun loadBlocks(restaurantId: Int): List<HtmlBlockModel>?
}
