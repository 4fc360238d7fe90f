/*
 * Room DAO that runs raw SQL through RoomRows inside db.runDao. Reads return a region's boosts or
 * a POI's categories ordered by indexInResponse. Writes insert rows or delete them by region id.
 */
package unnamed

import androidx.room.RoomDatabase
import com.norvitix.android.network.models.CategoryModel
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchBoostModel

/**
 * QuickSearchBoostDb's DAO, written by hand (the generated one did not survive): the boosted POIs
 * of a region in table quickSearchBoost (in response order) and their categories in categoryModel,
 * whose id is the POI's id (QuickSearchRepositoryMediatorImpl sets it).
 */
class QuickSearchBoostDao_Impl(private val db: RoomDatabase) : QuickSearchBoostDao {

    /**
     * The id is compared with regionId, so it must be a region id, and rows come back in
     * indexInResponse order.
     */
    override suspend fun getBoosts(id: Int): List<QuickSearchBoostModel>? = db.runDao {
        RoomRows.query(db, QuickSearchBoostModel::class.java,
            "SELECT * FROM quickSearchBoost WHERE regionId = ? ORDER BY indexInResponse ASC", id)
    }

    /**
     * Categories are found by the POI's id, which is stored in categoryModel's id column.
     */
    override suspend fun getCategories(poiId: Int): List<CategoryModel>? = db.runDao {
        RoomRows.query(db, CategoryModel::class.java,
            "SELECT * FROM categoryModel WHERE id = ? ORDER BY indexInResponse ASC", poiId)
    }

    /**
     * Categories are deleted first because their subquery reads POI ids from quickSearchBoost,
     * which the second statement then empties for the region.
     */
    override suspend fun clear(id: Int) = db.runDao(true) {
        RoomRows.exec(db, "DELETE FROM categoryModel WHERE id IN (SELECT poiId FROM quickSearchBoost WHERE regionId = ?)", id)
        RoomRows.exec(db, "DELETE FROM quickSearchBoost WHERE regionId = ?", id)
    }

    override suspend fun insertBoosts(boosts: List<QuickSearchBoostModel>) = db.runDao(true) {
        RoomRows.insert(db, "quickSearchBoost", boosts)
    }

    override suspend fun insertCategories(categories: List<CategoryModel>) = db.runDao(true) {
        RoomRows.insert(db, "categoryModel", categories)
    }

    override suspend fun deleteCategories(id: Int) = db.runDao(true) {
        // This deletes by categoryModel's own regionId column, whereas clear goes through the
        // boosts' poiIds.
        RoomRows.exec(db, "DELETE FROM categoryModel WHERE regionId = ?", id)
    }

    override suspend fun deleteBoosts(id: Int) = db.runDao(true) {
        RoomRows.exec(db, "DELETE FROM quickSearchBoost WHERE regionId = ?", id)
    }

    companion object {
        /**
         * No type converters are registered for this DAO.
         */
        @JvmStatic
        fun getTypeConverters(): List<Class<*>> = emptyList()
    }
}
