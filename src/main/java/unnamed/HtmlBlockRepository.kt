/*
 * Suspending contract that stores lists of HtmlBlockModel under an integer key; loading may return
 * null.
 */
package unnamed

import com.norvitix.android.ui.activity.search.data.model.HtmlBlockModel

interface HtmlBlockRepository {
    suspend fun storeBlocks(key: Int, blocks: List<HtmlBlockModel>)
    suspend fun loadBlocks(key: Int): List<HtmlBlockModel>?
}
