package unnamed

import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishGroupMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchDistrictMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchFilterMetaDataHolderModel
import com.norvitix.android.ui.activity.search.data.model.SearchLandmarkMetaDataModel

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every load returns null when service is null, so a repository built without a service is inert.
 * Fetches run on dispatcher, which defaults to Dispatchers.IO and can be replaced, for example in
 * tests.
 */
class SearchMetaDataRepositoryImpl(
    private val service: SearchMetaDataService?,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : SearchMetaDataRepository {

    override suspend fun loadDistricts(index: Int): List<SearchDistrictMetaDataModel>? =
        withContext(dispatcher) {
            // A thrown exception and a missing body both give null, while an empty response gives
            // an empty list. Callers can only tell "no data" from "zero items" this way.
            try { service?.fetchDistricts(index)?.body()?.toList() } catch (e: Exception) { null }
        }

    override suspend fun loadDistrictPage(index: Int): List<SearchDistrictMetaDataModel>? = null

    override suspend fun loadCuisineDishes(
        categoryId: Int,
        page: Int,
        sortType: Int
    ): List<SearchCuisineOrDishMetaDataModel>? = null

    override suspend fun loadLandmarks(index: Int): List<SearchLandmarkMetaDataModel>? =
        withContext(dispatcher) {
            try { service?.fetchLandmarks(index)?.body()?.toList() } catch (e: Exception) { null }
        }

    override suspend fun loadDistrictMap(): Map<String, List<SearchDistrictMetaDataModel>>? =
        withContext(dispatcher) {
            // mapValues keeps every key and its order, and turns each group into a List.
            try { service?.fetchDistrictMap()?.body()?.mapValues { it.value.toList() } } catch (e: Exception) { null }
        }

    /**
     * This overload takes no index, unlike loadLandmarks(index), and returns null under the same
     * rules.
     */
    override suspend fun loadLandmarks(): List<SearchLandmarkMetaDataModel>? =
        withContext(dispatcher) {
            try { service?.fetchLandmarks()?.body()?.toList() } catch (e: Exception) { null }
        }

    override suspend fun loadDistrictsPaged(countryId: Int, cityId: Int): List<SearchDistrictMetaDataModel>? = null

    override suspend fun loadCuisineGroupsPaged(classificationId: Int, cuisineGroupId: Int): List<SearchCuisineOrDishGroupMetaDataModel>? = null

    override suspend fun loadCuisineDishesPaged(cityId: Int, cuisineGroupId: Int): List<SearchCuisineOrDishMetaDataModel>? = null

    override suspend fun loadLandmarksPaged(cityId: Int, districtId: Int): List<SearchLandmarkMetaDataModel>? = null

    override suspend fun loadCuisineGroupMap(): Map<String, List<SearchCuisineOrDishGroupMetaDataModel>>? =
        withContext(dispatcher) {
            try { service?.fetchCuisineGroupMap()?.body()?.mapValues { it.value.toList() } } catch (e: Exception) { null }
        }

    override suspend fun loadAllCuisineGroupMap(): Map<String, List<SearchCuisineOrDishGroupMetaDataModel>>? =
        withContext(dispatcher) {
            try { service?.fetchCuisineGroupMapAll()?.body()?.mapValues { it.value.toList() } } catch (e: Exception) { null }
        }

    override suspend fun loadCuisineGroups(regionId: Int): List<SearchCuisineOrDishGroupMetaDataModel>? =
        withContext(dispatcher) {
            try { service?.fetchCuisineGroups(regionId)?.body()?.toList() } catch (e: Exception) { null }
        }

    override suspend fun loadCuisineGroupList(regionId: Int): List<SearchCuisineOrDishGroupMetaDataModel>? =
        withContext(dispatcher) {
            try { service?.fetchCuisineGroupList(regionId)?.body()?.toList() } catch (e: Exception) { null }
        }

    override suspend fun saveCuisineGroupMap(map: Map<String, List<SearchCuisineOrDishGroupMetaDataModel>>) {}

    override suspend fun saveDistrictMap(map: Map<String, List<SearchDistrictMetaDataModel>>) {}

    override suspend fun saveLandmarks(list: List<SearchLandmarkMetaDataModel>) {}

    override suspend fun clearFilter(lang: Int) {}

    override suspend fun updateFilter(filter: SearchFilterMetaDataHolderModel, lang: Int) {}

    /**
     * A null params map is sent as an empty map, so the service never receives null params.
     */
    override suspend fun fetchFilter(lang: Int, regionId: Int, params: Map<String, String>?): SearchFilterMetaDataHolderModel? =
        withContext(dispatcher) {
            // A region id of 0 is sent as absent
            try { service?.fetchFilter(lang, if (regionId == 0) null else regionId, params ?: emptyMap())?.body() } catch (e: Exception) { null }
        }
}
