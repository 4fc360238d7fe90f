/*
 * Serves search metadata (districts, cuisine or dish groups, landmarks, filter data) from a local
 * Room database through the SearchMetaDataSource contract. Every DAO call is wrapped in
 * withContext(ioDispatcher), so callers can invoke these suspend functions from any dispatcher.
 * Reads pass a nullable DAO result through ?.toList(), so null stays null rather than becoming an
 * empty list. Writes that receive a map keyed by string flatten all its value lists into one list,
 * because the DAO inserts flat lists and the keys are not stored.
 */
package unnamed

import androidx.room.withTransaction
import com.norvitix.android.ui.activity.search.data.db.SearchMetaDataDb
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishGroupMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchDistrictMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchFilterMetaDataHolderModel
import com.norvitix.android.ui.activity.search.data.model.SearchLandmarkMetaDataModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ioDispatcher defaults to Dispatchers.IO, but a caller can pass any other dispatcher, and every
 * database call below runs on it.
 */
class LocalSearchMetaDataSource(
    private val db: SearchMetaDataDb,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : SearchMetaDataSource {

    /**
     * The DAO is obtained once at construction and shared by all methods.
     */
    private val dao = db.dao()

    /**
     * Returns the same SearchMetaDataDb instance given to the constructor.
     */
    fun getDatabase(): SearchMetaDataDb = db

    override suspend fun loadDistrictMap(): Map<String, List<SearchDistrictMetaDataModel>>? {
        return null
    }

    override suspend fun loadGroupMap(): Map<String, List<SearchCuisineOrDishGroupMetaDataModel>>? {
        return null
    }

    override suspend fun saveGroups(
        groupMetaDataMap: Map<String, List<SearchCuisineOrDishGroupMetaDataModel>>
    ) {
        withContext(ioDispatcher) {
            // Room's withTransaction makes the group rows and their category rows commit together;
            // if any insert throws, the whole batch is rolled back.
            db.withTransaction {
                // Map keys are dropped here; for example {"a": [g1, g2], "b": [g3]} becomes [g1,
                // g2, g3] in a single insert.
                val groupMetaDataList = ArrayList<SearchCuisineOrDishGroupMetaDataModel>().apply {
                    groupMetaDataMap.forEach { entry -> addAll(entry.value) }
                }
                dao.insertCuisineOrDishGroups(groupMetaDataList)
                // A second pass inserts each group's categories with one DAO call per group, and
                // groups whose categories are null are skipped.
                groupMetaDataMap.forEach { entry ->
                    entry.value.forEach { groupMetaData ->
                        groupMetaData.categories?.let {
                            dao.insertCuisinesOrDishes(it)
                        }
                    }
                }
            }
        }
    }

    override suspend fun fetchGroups(
        routeType: Int
    ): List<SearchCuisineOrDishGroupMetaDataModel>? = null

    override suspend fun fetchGroupsFor(
        type: Int
    ): List<SearchCuisineOrDishGroupMetaDataModel>? = null

    override suspend fun loadAllGroups(): Map<String, List<SearchCuisineOrDishGroupMetaDataModel>>? = null

    override suspend fun fetchLandmarksFor(
        formatVersion: Int,
        limit: Int
    ): List<SearchLandmarkMetaDataModel>? = withContext(ioDispatcher) {
        // The safe call keeps a null DAO result as null, so callers must distinguish null from an
        // empty list.
        dao.getLandmarks(formatVersion, limit)?.toList()
    }

    override suspend fun fetchDistrictsFor(
        marketId: Int
    ): List<SearchDistrictMetaDataModel>? = withContext(ioDispatcher) {
        dao.getDistrictsByMarket(marketId)?.toList()
    }

    override suspend fun fetchGroups(
        districtId: Int,
        types: Int
    ): List<SearchCuisineOrDishGroupMetaDataModel>? = withContext(ioDispatcher) {
        dao.getCuisineOrDishGroups(districtId, types)?.toList()
    }

    override suspend fun fetchDistricts(
        districtId: Int,
        formatVersion: Int
    ): List<SearchDistrictMetaDataModel>? = withContext(ioDispatcher) {
        dao.getDistricts(districtId, formatVersion)?.toList()
    }

    override suspend fun fetchDistrictsById(
        districtId: Int
    ): List<SearchDistrictMetaDataModel>? = withContext(ioDispatcher) {
        dao.getDistrictsById(districtId)?.toList()
    }

    override suspend fun fetchCuisinesOrDishesFor(
        districtId: Int,
        types: Int
    ): List<SearchCuisineOrDishMetaDataModel>? = withContext(ioDispatcher) {
        dao.getCuisinesOrDishes(districtId, types)?.toList()
    }

    override suspend fun fetchCuisinesOrDishes(
        districtId: Int,
        formatVersion: Int,
        types: Int
    ): List<SearchCuisineOrDishMetaDataModel>? = withContext(ioDispatcher) {
        // The DAO expects the last two arguments in swapped order.
        dao.getCuisinesOrDishesByType(districtId, types, formatVersion)?.toList()
    }

    override suspend fun fetchLandmarks(id: Int): List<SearchLandmarkMetaDataModel>? =
        withContext(ioDispatcher) {
            dao.getLandmarksById(id)?.toList()
        }

    override suspend fun loadLandmarks(): List<SearchLandmarkMetaDataModel>? = null

    /**
     * Flattens the map the same way saveGroups does, but runs as a single insert without an
     * explicit transaction.
     */
    override suspend fun saveDistricts(data: Map<String, List<SearchDistrictMetaDataModel>>) {
        withContext(ioDispatcher) {
            dao.insertDistricts(
                ArrayList<SearchDistrictMetaDataModel>().apply {
                    data.forEach { entry -> addAll(entry.value) }
                }
            )
        }
    }

    override suspend fun saveLandmarks(pois: List<SearchLandmarkMetaDataModel>) {
        withContext(ioDispatcher) {
            // The list is handed to the DAO unchanged, with no flattening needed.
            dao.insertLandmarks(pois)
        }
    }

    override suspend fun resetLandmarks(limit: Int) {
        withContext(ioDispatcher) {
            // The limit value is passed straight to deleteMetaData, and which rows it removes is
            // decided by that DAO query.
            dao.deleteMetaData(limit)
        }
    }

    override suspend fun saveFilterMetaData(
        searchFilterMetaDataHolderModel: SearchFilterMetaDataHolderModel,
        id: Int
    ) {
        withContext(ioDispatcher) {
            // The id stored here is the key that fetchFilterMetaData later uses to read the holder
            // back.
            dao.insertFilterMetaData(searchFilterMetaDataHolderModel, id)
        }
    }

    override suspend fun fetchFilterMetaData(
        id: Int,
        type: Int,
        relatedLocations: Map<String, String>
    ): SearchFilterMetaDataHolderModel? = withContext(ioDispatcher) {
        // The lookup uses only id, so it returns whatever holder saveFilterMetaData last stored
        // under that id.
        dao.getFilterMetaData(id)
    }
}
