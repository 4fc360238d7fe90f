/*
 * Returns news filter results from primaryService, first refreshing it from secondaryService when
 * refresh is true. A non-null remote result is stored only when highlights, keywords or themes has
 * at least one item. Before storing, every item in those lists and in recent gets the region, a
 * per-list parent type, the request hash and its list index. The query is then recorded before the
 * result. The final read comes from primaryService whether or not the refresh wrote anything.
 */
package unnamed

import com.norvitix.android.ui.activity.search.filter.data.model.NewsFilterResultModel

/**
 * The news filter's options: primaryService is the local cache (NewsFilterModule's Local),
 * secondaryService the server (Remote).
 */
class NewsFilterRepository(
    private val primaryService: NewsFilterService,
    private val secondaryService: NewsFilterService,
    private val regionId: Int
) {
    suspend fun getNewsFilter(refresh: Boolean, requestHeaders: Map<String, String>): NewsFilterResultModel? {
        if (refresh) {
            // The hash sorts headers by their original keys and then lowercases keys and values.
            // For example, {a=y, B=X} sorts with uppercase first and becomes "{b=x, a=y}".
            secondaryService.fetchFilter(regionId, requestHeaders)?.let { filterResult ->
                val requestHash = requestHeaders.toSortedMap().mapKeys { (k, _) ->
                    k.lowercase()
                }.mapValues { (_, v) ->
                    v.lowercase()
                }.toString()

                // A result in which only recent has items is not stored.
                if (!filterResult.highlights.isNullOrEmpty() || !filterResult.keywords.isNullOrEmpty() || !filterResult.themes.isNullOrEmpty()) {
                    primaryService.recordQuery(regionId, requestHash)

                    filterResult.highlights?.forEachIndexed { index, item ->
                        item.regionId = regionId
                        item.parentType = "81"
                        item.hash = requestHash
                        // Keeps each item's position within its own list.
                        item.indexInResponse = index
                    }
                    filterResult.recent?.forEachIndexed { index, item ->
                        item.regionId = regionId
                        item.parentType = "-1"
                        item.hash = requestHash
                        item.indexInResponse = index
                    }
                    filterResult.keywords?.forEachIndexed { index, item ->
                        item.regionId = regionId
                        item.parentType = "54"
                        item.hash = requestHash
                        item.indexInResponse = index
                    }
                    filterResult.themes?.forEachIndexed { index, item ->
                        item.regionId = regionId
                        item.parentType = "49"
                        item.hash = requestHash
                        item.indexInResponse = index
                    }

                    primaryService.recordResult(filterResult, regionId, requestHash)
                }
            }
        }

        return primaryService.fetchFilter(regionId, requestHeaders)
    }
}
