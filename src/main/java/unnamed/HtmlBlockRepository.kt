package unnamed

import com.norvitix.android.ui.activity.search.data.model.HtmlBlockModel

class HtmlBlockRepository(
    private val remoteSource: HtmlBlockSource,
    private val localSource: HtmlBlockSource
) : HtmlBlockProvider {

    override suspend fun getHtmlBlocks(refresh: Boolean, searchType: Int): List<HtmlBlockModel>? {
        if (refresh) {
            // A null remote result leaves local data untouched. Each model is stamped with
            // searchType and its response position before saving.
            remoteSource.load(searchType)?.let {
                it.forEachIndexed { index, model ->
                    model.regionId = searchType
                    model.indexInResponse = index
                }
                localSource.save(searchType, it)
            }
        }

        // Results are always read back from localSource, even after a refresh.
        return localSource.load(searchType)
    }
}
