/*
 * Builds the tabbed quick-search sections (popular, cuisine and dish) from a SearchDataSource on
 * the injected dispatcher, which defaults to Dispatchers.IO. buildSectionMap loads cuisine and
 * dish groups and items one after another, and gives up with an empty map if any of the four is
 * missing or empty. The popular tab gathers status-15 items from both item lists under a default
 * group. The cuisine and dish tabs come from groupSearchResults, which makes one more source call
 * per group and adjusts each group's list by its size.
 */
package unnamed

import android.content.res.Resources

import com.daltelor.R
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishGroupMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel

import javax.inject.Inject

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.internal.toImmutableMap

@Suppress("FunctionName", "ClassName")
class TileServiceCompat @Inject constructor(
    private val source: SearchDataSource,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    companion object {
        /**
         * These section ids are the second FoodOptionTab argument: popular is 0, cuisine 1 and
         * dish 2.
         */
        const val SECTION_POPULAR = 0
        const val SECTION_CUISINE = 1
        const val SECTION_DISH = 2
        const val SECTION_LIMIT = 8

        /**
         * Source retention means the annotation is dropped at compile time and cannot be read at
         * runtime.
         */
        @Retention(AnnotationRetention.SOURCE)
        @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
        annotation class Marker
    }

    suspend fun buildSectionMap(
        maxResults: Int,
        resources: Resources,
    ): Map<FoodOptionTab, Map<SearchCuisineOrDishGroupMetaDataModel, List<SearchCuisineOrDishMetaDataModel>>> =
        withContext(dispatcher) {
            // Groups stay nullable, but items fall back to empty lists, so for all four a null and
            // an empty result fail the check below in the same way.
            val cuisineGroups = source.loadCuisineGroups(maxResults)
            val dishGroups = source.loadDishGroups(maxResults)
            val cuisineItems = source.loadCuisineItems(maxResults).orEmpty()
            val dishItems = source.loadDishItems(maxResults).orEmpty()

            if (cuisineGroups.isNullOrEmpty() || dishGroups.isNullOrEmpty() ||
                cuisineItems.isEmpty() || dishItems.isEmpty()
            ) {
                // Any one missing list hides every tab, including popular.
                return@withContext emptyMap()
            }

            // Collect status == 15 items across cuisine + dish lists, one per search key
            val popularItems = (cuisineItems + dishItems)
                .filter { it.status == 15 }
                .distinctBy { it.searchKey }

            // linkedMapOf keeps the tab order popular, cuisine, dish for callers that iterate it.
            linkedMapOf(
                FoodOptionTab(
                    R.string.quick_search_where_tips_popular,
                    SECTION_POPULAR,
                ) to mapOf(SearchCuisineOrDishGroupMetaDataModel() to popularItems),

                FoodOptionTab(
                    R.string.title_cuisine,
                    SECTION_CUISINE,
                ) to groupSearchResults(
                    maxResults = maxResults,
                    resources = resources,
                    type = 1,
                    groups = cuisineGroups,
                    allItems = cuisineItems,
                ),

                FoodOptionTab(
                    R.string.advanced_dish_and_restaurant,
                    SECTION_DISH,
                ) to groupSearchResults(
                    maxResults = maxResults,
                    resources = resources,
                    type = 2,
                    groups = dishGroups,
                    allItems = dishItems,
                ),
            )
        }

    /**
     * A type of 1 reads per-group cuisine results, and any other value reads dish results.
     * maxResults is passed through to each per-group query.
     */
    private suspend fun groupSearchResults(
        maxResults: Int,
        resources: Resources,
        type: Int,
        groups: List<SearchCuisineOrDishGroupMetaDataModel>?,
        allItems: List<SearchCuisineOrDishMetaDataModel>,
    ): Map<SearchCuisineOrDishGroupMetaDataModel, List<SearchCuisineOrDishMetaDataModel>> {
        // No groups: all items go under an empty group
        if (groups == null) {
            return mapOf(SearchCuisineOrDishGroupMetaDataModel() to allItems)
        }

        val result = mutableMapOf<SearchCuisineOrDishGroupMetaDataModel, List<SearchCuisineOrDishMetaDataModel>>()
        for (group in groups) {
            val groupId = group.categoryGroupId
            val regionId = group.regionId
            val searchKey = group.searchKey
            val langDict = group.nameLangDict

            val groupResults = if (type == 1) {
                source.loadCuisineResults(maxResults, groupId)
            } else {
                source.loadDishResults(maxResults, groupId)
            }.orEmpty()

            // The else branch handles exactly one result, which is used unchanged with no
            // synthetic entry.
            val expanded: List<SearchCuisineOrDishMetaDataModel> = when {
                // For example, 3 results become 4 entries, with the synthetic entry first. It
                // carries the group id as categoryId, and each localized name is formatted through
                // filter_cuisine_all.
                groupResults.size > 1 -> {
                    // Prepend a synthetic "all" entry for the whole group
                    val synthLangDict: Map<String, String>? = langDict?.mapValues { (_, v) ->
                        resources.getString(R.string.filter_cuisine_all, v)
                    }
                    val synthetic = SearchCuisineOrDishMetaDataModel(
                        searchKey = searchKey,
                        categoryId = groupId,
                        regionId = regionId,
                        nameLangDict = synthLangDict,
                    )
                    // The capacity is the result count plus one, for the prepended entry.
                    buildList(groupResults.size + 1) {
                        add(synthetic)
                        addAll(groupResults)
                    }
                }
                // An empty group still shows one selectable entry built from the group's key,
                // region and names, with no categoryId set.
                groupResults.size == 0 -> {
                    listOf(
                        SearchCuisineOrDishMetaDataModel(
                            searchKey = searchKey,
                            regionId = regionId,
                            nameLangDict = langDict,
                        )
                    )
                }
                else -> groupResults
            }

            // Groups that compare equal share one key, so a later one replaces the earlier entry.
            result[group] = expanded
        }
        // Entries keep the order of groups and are returned as a read-only map.
        return result.toImmutableMap()
    }
}

/** The name the filter module and quick search give this builder. */
typealias CuisineFilterSource = TileServiceCompat

/** The home screen's name for a food section key. */
typealias CuisineSectionKey = FoodOptionTab
