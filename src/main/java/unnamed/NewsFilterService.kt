package unnamed

import com.norvitix.android.ui.activity.search.filter.data.model.NewsFilterResultModel

/**
 * One source of the news filter's options (NewsFilterRepository): the server
 * (NewsFilterRemoteDataSource) or the local cache (NewsFilterLocalDataSource).
 */
interface NewsFilterService {
    /**
     * This takes a map of option strings and may return null.
     */
    suspend fun fetchFilter(regionId: Int, params: Map<String, String>): NewsFilterResultModel?

    /** Clears what is held for this region and request hash. */
    suspend fun recordQuery(regionId: Int, hash: String)

    suspend fun recordResult(result: NewsFilterResultModel, regionId: Int, hash: String)
}
