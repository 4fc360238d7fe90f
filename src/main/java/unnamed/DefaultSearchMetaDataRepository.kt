/*
 * Fetches search filter metadata for a region from searchApi, stores it through filterApi, and
 * serves later reads from filterApi alone. loadMetaData fetches districts and landmarks at the
 * same time. Once the districts arrive, it requests two kinds of groups for each district key. It
 * tags those groups with the region and food type 1 or 5, and saves everything only when all four
 * sets are non-empty. Every getter copies a filterApi result into a new mutable list.
 * searchFilters can first fetch, annotate and save fresh filter metadata, and it then emits what
 * filterApi returns.
 */
package unnamed

import android.util.ArrayMap
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishGroupMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchDistrictMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchFilterMetaDataHolderModel
import com.norvitix.android.ui.activity.search.data.model.SearchLandmarkMetaDataModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Remote + Local implementation
 */
class DefaultSearchMetaDataRepository constructor(
        // used for fetching
        private val searchApi: SearchMetaDataSource,
        // used for storing and reading cached data
        private val filterApi: SearchMetaDataSource,
        // Coroutine dispatcher
        private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : SearchMetaDataRepository {

    /**
     * Returns true only when districts, landmarks and both group sets are all non-empty. On false,
     * nothing is reset or saved, so whatever filterApi held before stays in place. All the work
     * runs on the injected dispatcher.
     */
    override suspend fun loadMetaData(regionId: Int): Boolean {
        return withContext(dispatcher) {

            // district data for filling other data struct
            val districtAsyncProcess: Deferred<Map<String, List<SearchDistrictMetaDataModel>>?> =
                    async {
                // The map has at most one key, the region id as a string. So the per-key group
                // requests below go to this region only. An empty or null response becomes null.
                searchApi.fetchDistrictsById(regionId)?.takeIf { it.isNotEmpty() }?.let {
                    mapOf(regionId.toString() to it)
                }
            }

            // Starts at the same time as the district request and is awaited only after the group
            // requests, so it overlaps all of them.
            val landmarkAsyncProcess: Deferred<List<SearchLandmarkMetaDataModel>?> = async {
                searchApi.fetchLandmarks(regionId)
            }

            // Filled from the async blocks below, keyed by district key. A key is added only when
            // its response is non-empty.
            val cuisineMetaDataModels = ArrayMap<String, List<SearchCuisineOrDishGroupMetaDataModel>>()
            val cuisineGroupMetaDataModels = ArrayMap<String, List<SearchCuisineOrDishGroupMetaDataModel>>()

            // wait for district meta data loading & fill in based on district data
            val districtsMetaDataModels = districtAsyncProcess.await()?.takeIf { it.isNotEmpty() }
            // Starts two requests per key and waits for all of them together. With the single
            // region key that is two requests. key.toInt() parses back the string made from
            // regionId.
            districtsMetaDataModels?.let { districts ->
                districts.keys.map { key ->
                    listOf(
                            async {
                                // send request
                                searchApi.fetchGroups(key.toInt())?.takeIf { cuisines -> cuisines.isNotEmpty() }?.let { cuisines ->
                                    // fill in
                                    cuisineMetaDataModels[key] = cuisines
                                }
                            },
                            async {
                                // send request
                                searchApi.fetchGroupsFor(key.toInt())?.takeIf { groups -> groups.isNotEmpty() }?.let { groups ->
                                    // fill in
                                    cuisineGroupMetaDataModels[key] = groups
                                }
                            }
                    )
                }.flatten().awaitAll()
            }

            // A null or empty landmark list becomes null here, which later makes isComplete false.
            val landmarkMetaDataModels = landmarkAsyncProcess.await()?.takeIf { it.isNotEmpty() }

            // tag every group and its categories with the region and food type 1
            val cuisines = cuisineMetaDataModels.takeIf { it.isNotEmpty() }?.apply {
                // Mutates the fetched models in place. For key "12", every group gets regionId 12
                // and foodType 1, and each category copies its group's categoryGroupId and
                // foodType 1.
                for ((key, groups) in this) {
                    for (group in groups) {
                        group.regionId = key.toInt()
                        group.foodType = 1
                        group.categories?.forEach { category ->
                            category.categoryGroupId = group.categoryGroupId
                            category.foodType = 1
                        }
                    }
                }
            }

            // tag every group and its categories with the region and food type 5
            val cuisineGroups = cuisineGroupMetaDataModels.takeIf { it.isNotEmpty() }?.apply {
                // Same tagging with foodType 5, the value the dish getters pass to filterApi,
                // while the cuisine getters pass 1.
                for ((key, groups) in this) {
                    for (group in groups) {
                        group.regionId = key.toInt()
                        group.foodType = 5
                        group.categories?.forEach { category ->
                            category.categoryGroupId = group.categoryGroupId
                            category.foodType = 5
                        }
                    }
                }
            }

            // only cache when all of the data were loaded
            val isComplete = !districtsMetaDataModels.isNullOrEmpty()
                    && !landmarkMetaDataModels.isNullOrEmpty()
                    && !cuisines.isNullOrEmpty()
                    && !cuisineGroups.isNullOrEmpty()
            // Returning before refreshFilters means an incomplete load never removes older cached
            // data.
            if (!isComplete) {
                return@withContext false
            }

            // clean all old filter
            refreshFilters(regionId)

            // save everything
            districtsMetaDataModels?.let { filterApi.saveDistricts(it) }
            // The null checks always pass here, because isComplete already required every set to
            // be non-empty.
            landmarkMetaDataModels?.let { filterApi.saveLandmarks(it) }

            // Both maps go through the same saveGroups call and differ only by the foodType set
            // above.
            cuisines?.let { filterApi.saveGroups(it) }
            cuisineGroups?.let { filterApi.saveGroups(it) }

            // Always true at this point.
            isComplete
        }
    }

    /**
     * The 1 matches the foodType given to cuisine groups in loadMetaData.
     */
    override suspend fun getCuisines(regionId: Int): MutableList<SearchCuisineOrDishMetaDataModel>? {
        return filterApi.fetchCuisinesOrDishesFor(regionId, 1)?.toMutableList()
    }

    override suspend fun getCuisineGroups(regionId: Int): MutableList<SearchCuisineOrDishGroupMetaDataModel>? {
        return filterApi.fetchGroups(regionId, 1)?.toMutableList()
    }

    /**
     * Passes the caller's foodType together with the fixed 1, unlike the single-argument overload.
     */
    override suspend fun getCuisines(regionId: Int, foodType: Int): MutableList<SearchCuisineOrDishMetaDataModel>? {
        return filterApi.fetchCuisinesOrDishes(regionId, foodType, 1)?.toMutableList()
    }

    /**
     * The 5 matches the foodType given to dish groups in loadMetaData.
     */
    override suspend fun getDishes(regionId: Int): MutableList<SearchCuisineOrDishMetaDataModel>? {
        return filterApi.fetchCuisinesOrDishesFor(regionId, 5)?.toMutableList()
    }

    override suspend fun getDishGroups(regionId: Int): MutableList<SearchCuisineOrDishGroupMetaDataModel>? {
        return filterApi.fetchGroups(regionId, 5)?.toMutableList()
    }

    override suspend fun getDishes(regionId: Int, foodType: Int): MutableList<SearchCuisineOrDishMetaDataModel>? {
        return filterApi.fetchCuisinesOrDishes(regionId, foodType, 5)?.toMutableList()
    }

    override suspend fun getDistricts(regionId: Int): MutableList<SearchDistrictMetaDataModel>? {
        return filterApi.fetchDistrictsById(regionId)?.toMutableList()
    }

    /**
     * Reads through fetchDistrictsFor, not the fetchDistrictsById call used by getDistricts.
     */
    override suspend fun getDistrictGroups(regionId: Int): MutableList<SearchDistrictMetaDataModel>? {
        return filterApi.fetchDistrictsFor(regionId)?.toMutableList()
    }

    override suspend fun getDistricts(regionId: Int, foodType: Int): MutableList<SearchDistrictMetaDataModel>? {
        return filterApi.fetchDistricts(regionId, foodType)?.toMutableList()
    }

    override suspend fun getLandmarks(regionId: Int): MutableList<SearchLandmarkMetaDataModel>? {
        return filterApi.fetchLandmarks(regionId)?.toMutableList()
    }

    override suspend fun getLandmarks(regionId: Int, foodType: Int): MutableList<SearchLandmarkMetaDataModel>? {
        return filterApi.fetchLandmarksFor(regionId, foodType)?.toMutableList()
    }

    /**
     * Called by loadMetaData just before saving. Its only effect is resetLandmarks for the region.
     */
    override suspend fun refreshFilters(regionId: Int) {
        filterApi.resetLandmarks(regionId)
    }

    /**
     * The flow is cold, so each collection runs the body again, including the online request when
     * isOnlineSearch is true. Entries in mapFilters with null values are dropped before the
     * request.
     */
    override fun searchFilters(isOnlineSearch: Boolean, regionId: Int, foodType: Int, mapFilters: Map<String, String?>?): Flow<SearchFilterMetaDataHolderModel> {
        return flow {
            // only perform online search if need to
            if (isOnlineSearch) {
                // load new filters
                searchApi.fetchFilterMetaData(regionId, foodType, mapFilters.orEmpty().filterValues { it != null }.mapValues { it.value!! })?.run {
                    // Runs only for a non-null response. Each group gets the region and its
                    // position in the response, so the third group gets 2.
                    searchFilter?.forEachIndexed { groupIndex, searchFilterModel ->
                        searchFilterModel.regionId = regionId
                        searchFilterModel.indexInResponse = groupIndex

                        searchFilterModel.options?.forEachIndexed { optionsIndex, filterBarOptionModel ->
                            filterBarOptionModel.regionId = regionId
                            // Option positions start from 0 again inside each group.
                            filterBarOptionModel.indexInResponse = optionsIndex

                            // A null filterId is stored as an empty parent type.
                            filterBarOptionModel.parentType = searchFilterModel.filterId ?: ""
                            filterBarOptionModel.parentName = searchFilterModel.name
                        }
                    }

                    // Saved only after every group and option has been annotated. When the
                    // response is null, nothing is saved and the previously cached data is
                    // emitted.
                    filterApi.saveFilterMetaData(this, regionId)
                }
            }

            // the emitted result is always read back from the cached data
            filterApi.fetchFilterMetaData(regionId, foodType, emptyMap())?.run {

                // Emits at most once and emits nothing if filterApi returns null. The read passes
                // an empty map instead of mapFilters.
                emit(this)
            }

        }
    }
}
