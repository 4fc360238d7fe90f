package unnamed

import com.norvitix.android.ui.activity.search.data.model.HtmlBlockModel

interface HtmlBlockDataSource {
    /**
     * This is a suspending call, so it must run inside a coroutine. The caller may modify the
     * returned list.
     */
    suspend fun getHtmlBlocks(isFavorite: Boolean, timeStamp: Int): MutableList<HtmlBlockModel>
}
