/*
 * Stores and reads a cached news search in a Room database through the RoomRows helpers. News
 * rows, their POIs, filter bar options and hide-and-selected options each go to their own table.
 * Every delete and lookup is scoped by the pair hash and regionId, so one cached search can be
 * replaced without touching others. Writes run through runDao(true) and suspend reads through
 * runDao(), while the related list and the paging source query directly.
 */
package com.norvitix.android.ui.activity.sr1.news.data.db

import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.network.models.PoiLightModel
import com.norvitix.android.ui.activity.sr1.news.data.model.NewsSr1NewsModel
import unnamed.RoomRows
import unnamed.RoomRowsPagingSource
import unnamed.runDao

/**
 * NewsSr1NewsDao written by hand (the generated one did not survive). The interface's @Query SQL
 * names tables newsnewsmodel, newsnewspoimodel and a column idx that NewsSr1Db_Impl does not
 * create; these queries keep its conditions over the tables it does create: newsSr1News (ordered by
 * indexInResponse) and poiLightModel, plus filterBarOptionModel and hideAndSelectedSearchOptionModel.
 */
class NewsSr1NewsDao_Impl(private val db: RoomDatabase) : NewsSr1NewsDao {

    /**
     * Inserts the list as given and does not remove earlier rows of the same hash and region;
     * deleteNews does that.
     */
    override suspend fun insertNews(newsModels: List<NewsSr1NewsModel>) = db.runDao(true) {
        RoomRows.insert(db, "newsSr1News", newsModels)
    }

    override suspend fun insertFilterBarOptionModels(models: List<FilterBarOptionModel>) = db.runDao(true) {
        RoomRows.insert(db, "filterBarOptionModel", models)
    }

    override suspend fun insertHideAndSelectedSearchOptionModels(models: List<HideAndSelectedSearchOptionModel>) =
        db.runDao(true) { RoomRows.insert(db, "hideAndSelectedSearchOptionModel", models) }

    override suspend fun insertNewsPois(newsPoiModels: List<PoiLightModel>) = db.runDao(true) {
        RoomRows.insert(db, "poiLightModel", newsPoiModels)
    }

    override suspend fun deleteNews(regionId: Int, hash: String) = delete("newsSr1News", regionId, hash)

    override suspend fun deleteFilterBarOptionModels(regionId: Int, hash: String) =
        delete("filterBarOptionModel", regionId, hash)

    override suspend fun deleteHideAndSelectedSearchOptionModels(regionId: Int, hash: String) =
        delete("hideAndSelectedSearchOptionModel", regionId, hash)

    override suspend fun deleteNewsPois(regionId: Int, hash: String) = delete("poiLightModel", regionId, hash)

    /**
     * The table name is spliced into the SQL and comes only from the four literals in the callers,
     * while hash and regionId are bound in placeholder order.
     */
    private suspend fun delete(table: String, regionId: Int, hash: String) = db.runDao(true) {
        RoomRows.exec(db, "DELETE FROM $table WHERE hash = ? AND regionId = ?", hash, regionId)
    }

    override suspend fun getFilterBarOptionModels(regionId: Int, hash: String): List<FilterBarOptionModel> = db.runDao {
        RoomRows.query(db, FilterBarOptionModel::class.java,
            "SELECT * FROM filterBarOptionModel WHERE hash = ? AND regionId = ?", hash, regionId)
    }

    override suspend fun getHideAndSelectedSearchOptionModels(regionId: Int, hash: String): List<HideAndSelectedSearchOptionModel> =
        db.runDao {
            RoomRows.query(db, HideAndSelectedSearchOptionModel::class.java,
                "SELECT * FROM hideAndSelectedSearchOptionModel WHERE hash = ? AND regionId = ?", hash, regionId)
        }

    /**
     * This method is neither suspend nor wrapped in runDao, so it queries on whichever thread
     * calls it.
     */
    override fun getRelatedNewsList(regionId: Int, isRelated: Boolean, hash: String): List<NewsSr1NewsModel> =
        RoomRows.query(db, NewsSr1NewsModel::class.java,
            "SELECT * FROM newsSr1News WHERE isRelated = ? AND hash = ? AND regionId = ?", isRelated, hash, regionId)

    /**
     * Bind values follow the placeholders: hash, regionId, isRelated. For regionId 3, isRelated
     * true and hash "a1", pages hold the rows matching all three, with the lowest indexInResponse
     * first. The last argument names the table the source reads.
     */
    override fun getNewsPagingSource(regionId: Int, isRelated: Boolean, hash: String): PagingSource<Int, NewsSr1NewsModel> =
        RoomRowsPagingSource(db, NewsSr1NewsModel::class.java,
            "SELECT * FROM newsSr1News WHERE hash = ? AND regionId = ? AND isRelated = ? ORDER BY indexInResponse ASC",
            arrayOf(hash, regionId, isRelated), "newsSr1News")

    /**
     * Returns only the POIs whose parentId matches, within the same hash and region.
     */
    override suspend fun getNewsPois(regionId: Int, hash: String, parentId: Int): List<PoiLightModel> = db.runDao {
        RoomRows.query(db, PoiLightModel::class.java,
            "SELECT * FROM poiLightModel WHERE parentId = ? AND hash = ? AND regionId = ?", parentId, hash, regionId)
    }

    companion object {
        /**
         * No type converters are needed, so the list is empty.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
