package unnamed

import com.norvitix.android.ui.activity.search.data.model.HtmlBlockModel

interface HtmlBlockDataSource {
    /**
     * This is a suspending call, so it must run inside a coroutine.
     */
    suspend fun getHtmlBlocks(refresh: Boolean, searchType: Int): List<HtmlBlockModel>?
}
