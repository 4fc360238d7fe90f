/*
 * Loads and pages news for a region from a query map, tagging results with a hash string built
 * from the normalized query without the paging and geo keys. loadNews can first fetch live news
 * through the second repository, stamp each item and its related POIs with region, position and
 * hash, and save them to the main repository, then it reads back from the main repository.
 * getNewsFlow builds a Pager whose paging source reads stored news by region and hash, and passes
 * the shared option flows and mediator flag to a NewsRemoteMediator. Every returned item gets its
 * related POIs attached by region, hash and item id.
 */
package unnamed

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.ui.activity.sr1.news.data.model.NewsSr1NewsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking

class NewsListSourceImpl(
    private val newsRepository: NewsRepository,
    private val liveNewsRepository: NewsRepository,
    private val requestKeys: RequestKeys
) : NewsListSource {
    /**
     * Null until the first paging source is built for a search that is not free text. The same
     * flow object is handed to NewsRemoteMediator, so both sides see each other's updates.
     */
    private val filterBarOptions: MutableStateFlow<List<FilterBarOptionModel>?> =
        MutableStateFlow(null)
    private val hideAndSelectedSearchOptions: MutableStateFlow<List<HideAndSelectedSearchOptionModel>?> =
        MutableStateFlow(null)
    /**
     * This class only writes this flag through setMediatorFlag and never reads it; its value
     * matters to NewsRemoteMediator.
     */
    private val mediatorFlag: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override suspend fun loadNews(
        params: Map<String, String>,
        regionId: Int,
        currentSample: Boolean
    ): List<NewsSr1NewsModel> {
        // Sorting uses the original keys, and lowercasing comes after it, so {Type=Hotel,
        // geo=Paris, rows=20} becomes {type=hotel, geo=paris}, with uppercase keys first. If two
        // keys differ only in case, the later one wins.
        val queriesMap =
            params.asSequence().filterNot {
                it.key.equals("startat", ignoreCase = true) || it.key.equals("rows", ignoreCase = true)
            }.sortedBy { it.key }.map { (key, value) -> Pair(key.lowercase(), value) }.toMap()
                .map { (key, value) -> Pair(key, value.lowercase()) }.toMap()
        // The hash leaves out the geo parameter
        val hash = queriesMap.filterNot {
            // The hash is the map's toString, for example "{type=hotel}", so the key order set
            // above is part of it.
            it.key.equals("geo", ignoreCase = true)
        }.toString()

        // A null live result skips the save, but the stored read below still runs.
        if (currentSample) {
            val liveNews = liveNewsRepository.getNews(
                query = queriesMap,
                regionId = regionId, hash = hash
            )
            if (liveNews != null) {
                // Items are stamped with region and hash so they can be read back under the same
                // key. indexInResponse keeps response order, and parentId ties each POI to its
                // news item.
                liveNews.forEachIndexed { index, news ->
                    news.relatedPois?.forEachIndexed { relatedIndex, newsPoiLightModel ->
                        newsPoiLightModel.indexInResponse = relatedIndex
                        newsPoiLightModel.requestRegionId = regionId
                        newsPoiLightModel.parentId = news.itemId
                        newsPoiLightModel.hash = hash
                    }
                    news.regionId = regionId
                    news.indexInResponse = index
                    news.hash = hash
                    news.related = true
                }
                newsRepository.saveNews(liveNews)
            }
        }
        // This read gets the raw params, not queriesMap. A null result becomes an empty list.
        val news = newsRepository.getNews(
            query = params, regionId = regionId, hash = hash
        ) ?: return emptyList()
        // Each item costs one getRelatedPois call.
        return news.map { newsItem ->
            newsItem.copy(
                relatedPois = newsRepository.getRelatedPois(
                    regionId = regionId,
                    hash = hash, newsId = newsItem.itemId
                )
            )
        }
    }

    override fun setMediatorFlag(newsList: Boolean) {
        mediatorFlag.value = newsList
    }

    override fun filterBarOptionsFlow(): StateFlow<List<FilterBarOptionModel>?> {
        return filterBarOptions.asStateFlow()
    }

    override fun hideAndSelectedSearchOptionsFlow(): StateFlow<List<HideAndSelectedSearchOptionModel>?> {
        return hideAndSelectedSearchOptions.asStateFlow()
    }

    @ExperimentalPagingApi
    override fun getNewsFlow(
        query: Map<String, String>,
        regionId: Int,
        liveRegionId: Int,
        isMapView: Boolean,
        requestMainRegion: () -> String,
        isSearchFreeText: Boolean,
        callback: () -> Unit
    ): Flow<PagingData<NewsSr1NewsModel>> {
        // Same normalization as loadNews, but regionId is also dropped. The mediator gets
        // realQueries with geo still in it, while the hash leaves geo out.
        val realQueries =
            query.asSequence()
                .filterNot {
                    it.key.equals("startat", ignoreCase = true) || it.key.equals("rows", ignoreCase = true) || it.key.equals("regionId", ignoreCase = true)
                }
                .sortedBy {
                    it.key
                }.map {
                    Pair(it.key.lowercase(), it.value)
                }.toMap()
                .map {
                    Pair(it.key, it.value.lowercase())
                }.toMap()
        val pagedQuery = realQueries.filterNot {
            it.key.equals("geo", ignoreCase = true)
        }
        val hash = pagedQuery.toString()
        // Arguments are page size 1, prefetch distance 2 and an initial load of 1.
        return Pager(
            PagingConfig(1, 2, initialLoadSize = 1),
            pagingSourceFactory = {
                if (!isSearchFreeText) {
                    // The factory runs every time the pager needs a new source, and runBlocking
                    // holds that thread until both fetches finish. For free-text searches the
                    // flows keep their earlier values. A null paging source throws
                    // NullPointerException.
                    filterBarOptions.update {
                        runBlocking {
                            newsRepository.fetchFilterBarOptions(
                                regionId,
                                hash
                            ).filterGroups()
                        }
                    }
                    hideAndSelectedSearchOptions.update {
                        runBlocking {
                            newsRepository.fetchHideAndSelectedSearchOptions(
                                regionId,
                                hash
                            )
                        }
                    }
                }
                newsRepository.getNewsPagingSource(
                    regionId = regionId,
                    hash = hash
                )!!
            },
            remoteMediator = NewsRemoteMediator(
                newsRepository,
                liveNewsRepository,
                filterBarOptions,
                hideAndSelectedSearchOptions,
                mediatorFlag,
                realQueries,
                regionId,
                isMapView,
                requestMainRegion,
                liveRegionId,
                requestKeys,
                isSearchFreeText,
                callback
            )
        ).flow.map {
            // Related POIs are attached to each paged item as it passes through, not stored on the
            // row.
            it.map { news ->
                news.copy(
                    relatedPois = newsRepository.getRelatedPois(
                        regionId = regionId,
                        hash = hash,
                        newsId = news.itemId
                    )
                ).apply {
                    // copy carries only primary-constructor properties, so apiEntryPoint is set
                    // again by hand.
                    apiEntryPoint = news.apiEntryPoint
                }
            }
        }
    }

    /**
     * Keeps the options with an empty parentType and gives each one the options whose parentType
     * equals its filterId. With A(parent ""), B(parent "A") and C(parent "X"), the result is A
     * with children [B]. C is dropped.
     */
    private fun List<FilterBarOptionModel>.filterGroups(): List<FilterBarOptionModel> {
        return filter {
            it.parentType.isEmpty()
        }.map { pop ->
            pop.copy(
                children = filter {
                    it.parentType == pop.filterId
                }.toMutableList()
            )
        }
    }
}
