/*
 * Implements the metadata store on a RoomDatabase through RoomRows helpers: plain list inserts
 * into one table per model, and parameterised SELECTs filtered by region, with groups and
 * landmarks ordered by sortOrder. Filter options are a tree kept flat in one table.
 * insertFilterMetaData flattens it by stamping region, position and parent id on each option, and
 * getFilterMetaData rebuilds it from those columns. The two must therefore agree on the parentType
 * and indexInResponse rules.
 */
package unnamed

import androidx.room.RoomDatabase
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishGroupMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchDistrictMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchFilterMetaDataHolderModel
import com.norvitix.android.ui.activity.search.data.model.SearchLandmarkMetaDataModel

/**
 * SearchMetaDataDb's DAO, written by hand (the generated one, ReactMarkerMarkerListener in the
 * first commit, did not survive): cuisine/dish groups and their items, districts and landmarks of
 * a region, and the region's search filter options (filterBarOptionModel: top-level options with an
 * empty parentType, their children under the parent's filterId).
 */
class SearchMetaDataDao_Impl(private val db: RoomDatabase) : SearchMetaDataDao {

    /**
     * No delete comes before these inserts, unlike insertFilterMetaData, so reloading a region
     * relies on RoomRows and the table keys to handle rows already stored.
     */
    override fun insertCuisineOrDishGroups(groups: List<SearchCuisineOrDishGroupMetaDataModel>) =
        RoomRows.insert(db, "searchCuisineOrDishGroupMetaData", groups)

    override fun insertCuisinesOrDishes(items: List<SearchCuisineOrDishMetaDataModel>) =
        RoomRows.insert(db, "searchCuisineOrDishMetaData", items)

    override fun insertDistricts(districts: List<SearchDistrictMetaDataModel>) =
        RoomRows.insert(db, "searchDistrictMetaData", districts)

    override fun insertLandmarks(landmarks: List<SearchLandmarkMetaDataModel>) =
        RoomRows.insert(db, "searchLandmarkMetaData", landmarks)

    override fun insertFilterMetaData(model: SearchFilterMetaDataHolderModel, regionId: Int) {
        // A null searchFilter stores nothing, yet the transaction below still clears the region's
        // old options.
        val options = model.searchFilter.orEmpty()
        // Positions are per level: parents get their index in the response and children their
        // index within their parent, so the second parent and the second child of any parent both
        // hold 1.
        options.forEachIndexed { index, parent ->
            parent.regionId = regionId
            parent.indexInResponse = index
            // A parent with null options simply has no children stored.
            parent.options?.forEachIndexed { childIndex, child ->
                child.regionId = regionId
                child.indexInResponse = childIndex
                // Children point at the parent's filterId. Parents keep the parentType they
                // arrived with, and getFilterMetaData treats an option as top level only when that
                // is empty.
                child.parentType = parent.filterId
            }
        }
        // The delete and both inserts share one transaction, so readers never see the region half
        // replaced, and an exception rolls back to the old options.
        db.runInTransaction(Runnable {
            RoomRows.exec(db, "DELETE FROM filterBarOptionModel WHERE regionId = ?", regionId)
            RoomRows.insert(db, "filterBarOptionModel", options)
            // Only one level of children is flattened, so options nested below a child are not
            // stored.
            RoomRows.insert(db, "filterBarOptionModel", options.flatMap { it.options.orEmpty() })
        })
    }

    override fun getLandmarks(regionId: Int, type: Int): List<SearchLandmarkMetaDataModel>? =
        RoomRows.query(db, SearchLandmarkMetaDataModel::class.java,
            "SELECT * FROM searchLandmarkMetaData WHERE regionId = ? AND type = ? ORDER BY sortOrder ASC", regionId, type)

    /**
     * Same as getLandmarks but without the type filter, so it returns every landmark of the
     * region.
     */
    override fun getLandmarksById(regionId: Int): List<SearchLandmarkMetaDataModel>? =
        RoomRows.query(db, SearchLandmarkMetaDataModel::class.java,
            "SELECT * FROM searchLandmarkMetaData WHERE regionId = ? ORDER BY sortOrder ASC", regionId)

    /**
     * getDistrictsByMarket and getDistrictsById run the same region-only query.
     */
    override fun getDistrictsByMarket(regionId: Int): List<SearchDistrictMetaDataModel>? = districts(regionId)

    override fun getDistrictsById(regionId: Int): List<SearchDistrictMetaDataModel>? = districts(regionId)

    private fun districts(regionId: Int) = RoomRows.query(db, SearchDistrictMetaDataModel::class.java,
        "SELECT * FROM searchDistrictMetaData WHERE regionId = ?", regionId)

    override fun getDistricts(regionId: Int, districtId: Int): List<SearchDistrictMetaDataModel>? =
        RoomRows.query(db, SearchDistrictMetaDataModel::class.java,
            "SELECT * FROM searchDistrictMetaData WHERE regionId = ? AND districtId = ?", regionId, districtId)

    override fun getCuisineOrDishGroups(regionId: Int, foodType: Int): List<SearchCuisineOrDishGroupMetaDataModel>? =
        RoomRows.query(db, SearchCuisineOrDishGroupMetaDataModel::class.java,
            "SELECT * FROM searchCuisineOrDishGroupMetaData WHERE regionId = ? AND foodType = ? ORDER BY sortOrder ASC",
            regionId, foodType)

    override fun getCuisinesOrDishes(regionId: Int, foodType: Int): List<SearchCuisineOrDishMetaDataModel>? =
        RoomRows.query(db, SearchCuisineOrDishMetaDataModel::class.java,
            "SELECT * FROM searchCuisineOrDishMetaData WHERE regionId = ? AND foodType = ?", regionId, foodType)

    /**
     * The bind values follow the SQL's order (regionId, categoryGroupId, foodType), not the
     * method's parameter order.
     */
    override fun getCuisinesOrDishesByType(regionId: Int, foodType: Int, categoryGroupId: Int): List<SearchCuisineOrDishMetaDataModel>? =
        RoomRows.query(db, SearchCuisineOrDishMetaDataModel::class.java,
            "SELECT * FROM searchCuisineOrDishMetaData WHERE regionId = ? AND categoryGroupId = ? AND foodType = ?",
            regionId, categoryGroupId, foodType)

    /** Clears the region's landmarks (its only caller is LocalSearchMetaDataSource.resetLandmarks). */
    override fun deleteMetaData(regionId: Int) =
        RoomRows.exec(db, "DELETE FROM searchLandmarkMetaData WHERE regionId = ?", regionId)

    /**
     * Rows arrive sorted by indexInResponse. Because positions repeat across levels, ordering
     * holds within a level: the parent filter below keeps parents in response order, and each
     * child filter keeps that parent's children in theirs.
     */
    override fun getFilterMetaData(regionId: Int): SearchFilterMetaDataHolderModel? {
        val options = RoomRows.query(db, FilterBarOptionModel::class.java,
            "SELECT * FROM filterBarOptionModel WHERE regionId = ? ORDER BY indexInResponse ASC", regionId)
        // A region with no stored options gives null rather than an empty holder.
        if (options.isEmpty()) return null
        // Children are matched by parentType equal to a parent's filterId. A child whose parent is
        // missing is dropped, and parents sharing a filterId each receive the same children.
        return SearchFilterMetaDataHolderModel(options.filter { it.parentType.isEmpty() }.map { parent ->
            parent.copy(options = options.filter { it.parentType == parent.filterId })
        })
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
