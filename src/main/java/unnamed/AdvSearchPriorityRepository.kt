/*
 * Builds search-key lists for two advanced-search priority blocks, district and dish, from HTML
 * block models that are loaded once and cached in htmlBlocks. Each public method switches to the
 * injected dispatcher and loads the blocks if none are cached yet. getHtmlBlocks then returns the
 * cache as it is. The two key methods instead find one block by name, ignoring case, strip its
 * list tags and map each key to a SearchKeyInfo with a localized name. The refresh flag reaches
 * the source only while the cache is null, so it has no effect once blocks are cached.
 */
package unnamed

import android.content.res.Resources
import com.norvitix.android.R
import com.norvitix.android.ui.activity.search.data.model.HtmlBlockModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdvSearchPriorityRepository @Inject constructor(
    private val source: HtmlBlockSource,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val filterNames: FilterNameRepository,
    private val regionId: Int
) {
    /**
     * Returns null when no blocks are loaded or none is named for the district block, and returns
     * an empty list when the block's metadata is null or holds no keys. For example,
     * "<list><item>a</item><item>b</item></list>" becomes "a</item>b</item>", which splits into
     * "a", "b" and "", and the filter drops the empty tail.
     */
    suspend fun getDistrictSearchKeys(resources: Resources, refresh: Boolean): List<SearchKeyInfo>? {
        return withContext(dispatcher) {
            // If the source returns null, the cache stays null and the next call tries loading
            // again.
            if (htmlBlocks == null) {
                htmlBlocks =  source.loadHtmlBlocks(refresh, regionId)
            }
            htmlBlocks?.find { it.name?.equals("v5_Common_AdvSearch_Priority_District", true) == true }?.let { block ->
                return@withContext arrayListOf<SearchKeyInfo>().apply {
                    // metadata lists the keys as <list><item>key</item>...</list>
                    block.metadata
                        ?.replace("<list>", "")
                        ?.replace("</list>", "")
                        ?.replace("<item>", "")
                        ?.split("</item>")
                        ?.filter { it.isNotEmpty() }
                        ?.forEach {
                            // The name is read from this map under the key held in the
                            // name_lang_dict_key string resource, and it falls back to an empty
                            // string when the map or the entry is null.
                            val names = filterNames.getLocalizedFilterNames(
                                it,
                                regionId,
                                resources,
                            )
                            add(
                                SearchKeyInfo(
                                    filterKey = it,
                                    openSearchKeyTree = true,
                                    allowSearchSubKey = true,
                                    name = names?.get(resources.getString(R.string.name_lang_dict_key)) as String? ?: "",
                                    restaurantListingCacheId = "84_84"
                                )
                            )
                        }
                }
            }
        }
    }

    /**
     * Follows the same steps as getDistrictSearchKeys, but it matches the dish block and gives its
     * keys a different restaurantListingCacheId.
     */
    suspend fun getDishSearchKeys(resources: Resources, refresh: Boolean): List<SearchKeyInfo>? {
        return withContext(dispatcher) {
            if (htmlBlocks == null) {
                htmlBlocks =  source.loadHtmlBlocks(refresh, regionId)
            }
            htmlBlocks?.find { it.name?.equals("v5_Common_AdvSearch_Priority_Dish", true) == true }?.let { block ->
                return@withContext arrayListOf<SearchKeyInfo>().apply {
                    // metadata lists the keys as <list><item>key</item>...</list>
                    block.metadata
                        ?.replace("<list>", "")
                        ?.replace("</list>", "")
                        ?.replace("<item>", "")
                        ?.split("</item>")
                        ?.filter { it.isNotEmpty() }
                        ?.forEach {
                            val names = filterNames.getLocalizedFilterNames(
                                it,
                                regionId,
                                resources,
                            )
                            add(
                                SearchKeyInfo(
                                    filterKey = it,
                                    openSearchKeyTree = true,
                                    allowSearchSubKey = true,
                                    name = names?.get(resources.getString(R.string.name_lang_dict_key)) as String? ?: "",
                                    restaurantListingCacheId = "85_85"
                                )
                            )
                        }
                }
            }
        }
    }

    /**
     * The key methods read this same cached list, so a load made here also serves their later
     * calls.
     */
    suspend fun getHtmlBlocks(refresh: Boolean): List<HtmlBlockModel>?  {
        return withContext(dispatcher) {
            if (htmlBlocks == null) {
                htmlBlocks =  source.loadHtmlBlocks(refresh, regionId)
            }
            return@withContext htmlBlocks
        }
    }

    /**
     * This class never clears the cache, so after a non-null load it lasts as long as the
     * instance.
     */
    private var htmlBlocks: List<HtmlBlockModel>? = null
}
