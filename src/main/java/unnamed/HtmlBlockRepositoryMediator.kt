/*
 * Refreshes HTML blocks for a search type from the remote repository into the local one, then
 * answers from local storage. Stored blocks are returned even when the remote returns null.
 */
package unnamed

import com.norvitix.android.ui.activity.search.data.model.HtmlBlockModel

class HtmlBlockRepositoryMediator(
    private val remoteSource: HtmlBlockRepository,
    private val localSource: HtmlBlockRepository
) : HtmlBlockDataSource {

    override suspend fun getHtmlBlocks(refresh: Boolean, searchType: Int): List<HtmlBlockModel>? {
        if (refresh) {
            remoteSource.loadBlocks(searchType)?.let {
                // Stamps each block with its region key and response position before storing.
                it.forEachIndexed { index, model ->
                    model.regionId = searchType
                    model.indexInResponse = index
                }
                localSource.storeBlocks(searchType, it)
            }
        }

        return localSource.loadBlocks(searchType)
    }
}
