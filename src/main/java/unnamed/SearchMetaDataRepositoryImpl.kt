/*
 * Reads search metadata (districts, landmarks, cuisine and dish groups, and filter settings) from
 * a remote API and serves it through SearchMetaDataSource. Each working method switches to the
 * injected dispatcher, calls the optional service, takes the response body and copies it into a
 * List or a Map of Lists. A null service, a null body or a thrown Exception all give null. The
 * remaining query methods return null outright, and the save and reset methods do nothing, so this
 * source only reads.
 */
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
 * With a null service, every fetching method returns null without calling anything. The dispatcher
 * defaults to Dispatchers.IO but can be replaced, for example in tests.
 */
class RemoteSearchMetaDataSource(
    private val service: SearchMetaDataApi?,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : SearchMetaDataSource {

    /**
     * The cityId goes unchanged to getRegionDistricts, and toList copies the body into a List.
     */
    override suspend fun fetchDistrictsById(cityId: Int): List<SearchDistrictMetaDataModel>? =
        withContext(dispatcher) {
            try { service?.getRegionDistricts(cityId)?.body()?.toList() } catch (e: Exception) { null }
        }

    /**
     * This always returns null, unlike fetchDistrictsById, so callers get no districts from it.
     */
    override suspend fun fetchDistrictsFor(cityId: Int): List<SearchDistrictMetaDataModel>? = null

    override suspend fun fetchCuisinesOrDishes(
        searchType: Int,
        cityId: Int,
        searchVariation: Int
    ): List<SearchCuisineOrDishMetaDataModel>? = null

    override suspend fun fetchLandmarks(cityId: Int): List<SearchLandmarkMetaDataModel>? =
        withContext(dispatcher) {
            try { service?.getRegionLandmarks(cityId)?.body()?.toList() } catch (e: Exception) { null }
        }

    /**
     * mapValues keeps every key and turns each value into a List, so a body with key "A" holding
     * d1 and d2 yields "A" mapped to the list [d1, d2].
     */
    override suspend fun loadDistrictMap(): Map<String, List<SearchDistrictMetaDataModel>>? =
        withContext(dispatcher) {
            try { service?.getDistricts()?.body()?.mapValues { it.value.toList() } } catch (e: Exception) { null }
        }

    override suspend fun loadLandmarks(): List<SearchLandmarkMetaDataModel>? =
        withContext(dispatcher) {
            try { service?.getLandmarks()?.body()?.toList() } catch (e: Exception) { null }
        }

    override suspend fun fetchDistricts(searchType: Int, searchVariation: Int): List<SearchDistrictMetaDataModel>? = null

    override suspend fun fetchGroups(searchType: Int, searchVariation: Int): List<SearchCuisineOrDishGroupMetaDataModel>? = null

    override suspend fun fetchCuisinesOrDishesFor(searchType: Int, searchVariation: Int): List<SearchCuisineOrDishMetaDataModel>? = null

    override suspend fun fetchLandmarksFor(searchType: Int, searchVariation: Int): List<SearchLandmarkMetaDataModel>? = null

    /**
     * This method loads cuisine groups, while loadAllGroups loads dish groups.
     */
    override suspend fun loadGroupMap(): Map<String, List<SearchCuisineOrDishGroupMetaDataModel>>? =
        withContext(dispatcher) {
            try { service?.getCuisineGroups()?.body()?.mapValues { it.value.toList() } } catch (e: Exception) { null }
        }

    override suspend fun loadAllGroups(): Map<String, List<SearchCuisineOrDishGroupMetaDataModel>>? =
        withContext(dispatcher) {
            try { service?.getDishGroups()?.body()?.mapValues { it.value.toList() } } catch (e: Exception) { null }
        }

    /**
     * This overload returns cuisine groups for the city, while fetchGroupsFor returns dish groups.
     */
    override suspend fun fetchGroups(cityId: Int): List<SearchCuisineOrDishGroupMetaDataModel>? =
        withContext(dispatcher) {
            try { service?.getRegionCuisineGroups(cityId)?.body()?.toList() } catch (e: Exception) { null }
        }

    override suspend fun fetchGroupsFor(cityId: Int): List<SearchCuisineOrDishGroupMetaDataModel>? =
        withContext(dispatcher) {
            try { service?.getRegionDishGroups(cityId)?.body()?.toList() } catch (e: Exception) { null }
        }

    /**
     * The save methods and resetLandmarks discard their input, so nothing is stored through this
     * source.
     */
    override suspend fun saveGroups(groups: Map<String, List<SearchCuisineOrDishGroupMetaDataModel>>) {}

    override suspend fun saveDistricts(districts: Map<String, List<SearchDistrictMetaDataModel>>) {}

    override suspend fun saveLandmarks(landmarks: List<SearchLandmarkMetaDataModel>) {}

    override suspend fun resetLandmarks(cityId: Int) {}

    override suspend fun saveFilterMetaData(metaDataModel: SearchFilterMetaDataHolderModel, cityId: Int) {}

    /**
     * The body is returned as is, not copied, and extraHeaders go to the request unchanged.
     */
    override suspend fun fetchFilterMetaData(searchType: Int, searchVariation: Int, extraHeaders: Map<String, String>): SearchFilterMetaDataHolderModel? =
        withContext(dispatcher) {
            // A region id of 0 is sent as absent
            try { service?.getSearchFilter(searchType, if (searchVariation == 0) null else searchVariation, extraHeaders)?.body() } catch (e: Exception) { null }
        }
}
