/*
 * Serves cached news-filter options from a local database as a NewsFilterService, running each
 * database call on ioDispatcher, which is Dispatchers.IO by default. fetchFilter looks up options
 * by region and by the params map turned into a string after sorting by key, then splits the
 * options into four lists by parentType code. recordQuery deletes the stored entries for a region
 * and hash, and recordResult saves a result under them.
 */
package unnamed

import com.norvitix.android.ui.activity.search.filter.data.db.NewsFilterDb
import com.norvitix.android.ui.activity.search.filter.data.model.NewsFilterResultModel

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @Description 資訊過濾服務實現 (the news filter's cached options, NewsFilterModule's Local source)
 */
class NewsFilterLocalDataSource(
    db: NewsFilterDb,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : NewsFilterService {
    private val filterRepository = db.filterRepository()

    companion object {
        // These codes are matched against each option's parentType, and options with any other
        // code are left out of the result.
        const val PARENT_TYPE_CUISINE = "49"
        const val PARENT_TYPE_DISTRICT = "81"
        const val PARENT_TYPE_OTHER = "-1"
        const val PARENT_TYPE_CATEGORY = "54"
    }

    override suspend fun fetchFilter(regionId: Int, params: Map<String, String>): NewsFilterResultModel? {
        val searchType = regionId
        val requestBody = params
        return withContext(ioDispatcher) {
            // Example: params {b=2, a=1} becomes "{a=1, b=2}", so equal maps hit the same cache
            // entry whatever their insertion order. A null list or null entries become an empty
            // list.
            val options = filterRepository.getOptions(
                searchType,
                requestBody.toSortedMap().toString()
            ).orEmpty().filterNotNull()

            // An empty cache yields null rather than an empty model, so callers can tell that
            // nothing is stored.
            if (options.isEmpty()) {
                return@withContext null
            }

            val districtList = options.filter { it.parentType == PARENT_TYPE_DISTRICT }
            val otherList = options.filter { it.parentType == PARENT_TYPE_OTHER }
            val categoryList = options.filter { it.parentType == PARENT_TYPE_CATEGORY }
            val cuisineList = options.filter { it.parentType == PARENT_TYPE_CUISINE }

            // NewsFilterRepository tags highlights 81, recent -1, keywords 54 and themes 49.
            val result = NewsFilterResultModel(
                highlights = districtList,
                recent = otherList,
                keywords = categoryList,
                themes = cuisineList
            )

            result
        }
    }


    override suspend fun recordQuery(regionId: Int, hash: String) {
        withContext(ioDispatcher) {
            // Despite its name, this only removes the stored options for this region and hash and
            // stores nothing.
            filterRepository.deleteOptions(regionId, hash)
        }
    }

    override suspend fun recordResult(result: NewsFilterResultModel, regionId: Int, hash: String) {
        withContext(ioDispatcher) {
            filterRepository.saveResult(result, regionId, hash)
        }
    }
}
