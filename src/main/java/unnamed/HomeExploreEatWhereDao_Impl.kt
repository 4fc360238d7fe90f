/*
 * Each suspending method runs raw SQL through RoomRows inside db.runDao, with runDao(true) on the
 * four writing methods and the default on the reads. getPagingPois instead passes its query to
 * RoomRowsPagingSource. Option rows are keyed by regionId and hash, while POI, photo and label
 * rows are keyed by requestRegionId and hash. insertEatWhere deletes nothing itself, so clearing a
 * region and hash is left to clearSearchOptions and deletePois.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import com.norvitix.android.network.models.ExploreLabelModel
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiLightModel
import com.norvitix.android.ui.activity.home.chart.eatwhere.data.model.HomeExploreEatWhereModel

/**
 * HomeExploreEatWhereDb's DAO, written by hand over HomeExploreEatWhereDb_Impl's tables (the
 * generated one did not survive): the explore POIs in poiLightModel, their photos and videos in
 * photoModel, their labels (type 0) and sub-labels (type 1) in exploreLabelModel, and the
 * response's filter options; all by request region and hash, with the keys
 * HomeExploreEatWhereRemoteMediator sets on the models.
 */
class HomeExploreEatWhereDao_Impl(private val db: RoomDatabase) : HomeExploreEatWhereDao {

    override suspend fun getHideAndSelectedSearchOptions(regionId: Int, hash: String): List<HideAndSelectedSearchOptionModel> =
        db.runDao {
            RoomRows.query(db, HideAndSelectedSearchOptionModel::class.java,
                "SELECT * FROM hideAndSelectedSearchOptionModel WHERE regionId = ? AND hash = ?", regionId, hash)
        }

    override suspend fun getFilterBarOptions(regionId: Int, hash: String): List<FilterBarOptionModel> = db.runDao {
        RoomRows.query(db, FilterBarOptionModel::class.java,
            "SELECT * FROM filterBarOptionModel WHERE regionId = ? AND hash = ? ORDER BY indexInResponse ASC", regionId, hash)
    }

    /**
     * Both deletes run in one runDao(true) block with the same region and hash.
     */
    override suspend fun clearSearchOptions(regionId: Int, hash: String) = db.runDao(true) {
        RoomRows.exec(db, "DELETE FROM filterBarOptionModel WHERE regionId = ? AND hash = ?", regionId, hash)
        RoomRows.exec(db, "DELETE FROM hideAndSelectedSearchOptionModel WHERE regionId = ? AND hash = ?", regionId, hash)
    }

    override suspend fun insertPois(pois: List<PoiLightModel>) = db.runDao(true) {
        RoomRows.insert(db, "poiLightModel", pois)
    }

    /**
     * Clears the POIs and every photo and label row stored for this pair; the filter options are
     * left in place.
     */
    override suspend fun deletePois(regionId: Int, hash: String) = db.runDao(true) {
        RoomRows.exec(db, "DELETE FROM poiLightModel WHERE requestRegionId = ? AND hash = ?", regionId, hash)
        RoomRows.exec(db, "DELETE FROM photoModel WHERE requestRegionId = ? AND hash = ?", regionId, hash)
        RoomRows.exec(db, "DELETE FROM exploreLabelModel WHERE requestRegionId = ? AND hash = ?", regionId, hash)
    }

    override suspend fun insertEatWhere(response: HomeExploreEatWhereModel, regionId: Int, hash: String) = db.runDao(true) {
        // A null filterBarOptions becomes an empty list, so both option inserts then write
        // nothing.
        val options = response.filterBarOptions.orEmpty()
        RoomRows.insert(db, "filterBarOptionModel", options)
        // Each option's child options go into the same table as their parents, one level deep: two
        // options with 3 and 2 children write 2 rows, then 5.
        RoomRows.insert(db, "filterBarOptionModel", options.flatMap { it.options.orEmpty() })
        // The region id and hash are passed as name and value pairs along with the rows, and these
        // are the columns getHideAndSelectedSearchOptions filters on.
        RoomRows.insert(db, "hideAndSelectedSearchOptionModel", response.hideAndSelectedSearchOptions.orEmpty(),
            "regionId", regionId, "hash", hash)
        // A missing paginationResult or results list gives no POIs, and the loop below then adds
        // no photos or labels.
        val pois = response.paginationResult?.results.orEmpty()
        RoomRows.insert(db, "poiLightModel", pois)
        // Photos and videos share photoModel and are given requestRegionId, hash and a parent key
        // here; labels and sub-labels share exploreLabelModel and are inserted as they come.
        for (poi in pois) {
            RoomRows.insert(db, "photoModel", poi.explorePhotos.orEmpty(),
                "requestRegionId", regionId, "hash", hash, "parentId", poi.parentId)
            RoomRows.insert(db, "photoModel", poi.exploreVideos.orEmpty(),
                "requestRegionId", regionId, "hash", hash, "parentId", poi.poiId)
            RoomRows.insert(db, "exploreLabelModel", poi.exploreLabels.orEmpty())
            RoomRows.insert(db, "exploreLabelModel", poi.exploreSubLabels.orEmpty())
        }
    }

    /**
     * Returns at once; the SQL, its two arguments and the table name are handed to
     * RoomRowsPagingSource, which reads the rows.
     */
    override fun getPagingPois(regionId: Int, hash: String): PagingSource<Int, PoiLightModel> =
        RoomRowsPagingSource(db, PoiLightModel::class.java,
            "SELECT * FROM poiLightModel WHERE requestRegionId = ? AND hash = ? ORDER BY indexInResponse ASC",
            arrayOf(regionId, hash), "poiLightModel")

    override suspend fun getPoisPage(regionId: Int, hash: String, parentId: Int): List<PoiLightModel> = db.runDao {
        RoomRows.query(db, PoiLightModel::class.java,
            "SELECT * FROM poiLightModel WHERE requestRegionId = ? AND hash = ? AND parentId = ? ORDER BY indexInResponse ASC",
            regionId, hash, parentId)
    }

    override suspend fun getPhotos(regionId: Int, hash: String, parentId: Int): List<PhotoModel> = db.runDao {
        RoomRows.query(db, PhotoModel::class.java,
            "SELECT * FROM photoModel WHERE requestRegionId = ? AND hash = ? AND parentId = ? ORDER BY indexInResponse ASC",
            regionId, hash, parentId)
    }

    /**
     * The type argument picks one kind of label among the rows that share a parent.
     */
    override suspend fun getLabels(regionId: Int, hash: String, parentId: Int, type: Int): List<ExploreLabelModel> = db.runDao {
        RoomRows.query(db, ExploreLabelModel::class.java,
            "SELECT * FROM exploreLabelModel WHERE requestRegionId = ? AND hash = ? AND parentId = ? AND type = ? ORDER BY indexInResponse ASC",
            regionId, hash, parentId, type)
    }

    companion object {
        /**
         * Returns an empty list: this DAO requires no type converters.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
