/*
 * Caches one news screen's response in Room tables for news items, their POIs, filter bar options
 * and hide-and-selected search options, each keyed by region id and hash. setNewsSr1Model spreads
 * one model over these tables, removeAllModel clears them for one region and hash, and
 * getNewsPagingSource pages the stored non-related items.
 */
package com.norvitix.android.ui.activity.sr1.news.data.db

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.network.models.PoiLightModel
import com.norvitix.android.ui.activity.sr1.news.data.model.NewsSr1Model
import com.norvitix.android.ui.activity.sr1.news.data.model.NewsSr1NewsModel

@Dao
interface NewsSr1NewsDao {
    /**
     * REPLACE overwrites a row whose primary key already exists, so saving the same items again
     * updates them instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNews(newsModels: List<NewsSr1NewsModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFilterBarOptionModels(models: List<FilterBarOptionModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHideAndSelectedSearchOptionModels(models: List<HideAndSelectedSearchOptionModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNewsPois(newsPoiModels: List<PoiLightModel>)

    @Query("DELETE FROM newsnewsmodel WHERE hash = :hash AND regionId = :regionId")
    suspend fun deleteNews(regionId: Int, hash: String)

    @Query("DELETE FROM filterbaroptionmodel WHERE hash = :hash AND regionId = :regionId")
    suspend fun deleteFilterBarOptionModels(regionId: Int, hash: String)

    @Query("DELETE FROM hideandselectedsearchoptionmodel WHERE hash = :hash AND regionId = :regionId")
    suspend fun deleteHideAndSelectedSearchOptionModels(regionId: Int, hash: String)

    @Query("DELETE FROM newsnewspoimodel WHERE hash = :hash AND regionId = :regionId")
    suspend fun deleteNewsPois(regionId: Int, hash: String)

    @Query("SELECT * FROM filterbaroptionmodel WHERE hash = :hash AND regionId = :regionId")
    suspend fun getFilterBarOptionModels(regionId: Int, hash: String): List<FilterBarOptionModel>

    @Query("SELECT * FROM hideandselectedsearchoptionmodel WHERE hash = :hash AND regionId = :regionId")
    suspend fun getHideAndSelectedSearchOptionModels(
        regionId: Int,
        hash: String
    ): List<HideAndSelectedSearchOptionModel>

    /**
     * This is not a suspend function, so it runs on the calling thread. isRelated defaults to
     * true, which returns only the related items.
     */
    @Query("Select * from newsnewsmodel where isRelated=:isRelated AND hash = :hash AND regionId = :regionId")
    fun getRelatedNewsList(
        regionId: Int,
        isRelated: Boolean = true,
        hash: String
    ): List<NewsSr1NewsModel>

    /**
     * isRelated defaults to false, so Paging gets only the main items, returned in ascending idx
     * order whatever their insert order.
     */
    @Query("SELECT * FROM newsnewsmodel WHERE hash = :hash AND regionId=:regionId AND isRelated=:isRelated ORDER BY idx ASC")
    fun getNewsPagingSource(
        regionId: Int,
        isRelated: Boolean = false,
        hash: String
    ): PagingSource<Int, NewsSr1NewsModel>

    @Query("SELECT * FROM newsnewspoimodel WHERE parentId = :parentId AND hash = :hash AND regionId = :regionId")
    suspend fun getNewsPois(regionId: Int, hash: String, parentId: Int): List<PoiLightModel>

    /**
     * Runs the four deletes one after another, each limited to this region and hash, so cached
     * data for other regions or hashes stays.
     */
    suspend fun removeAllModel(regionId: Int, hash: String) {
        deleteNews(regionId = regionId, hash = hash)
        deleteNewsPois(regionId = regionId, hash = hash)
        deleteFilterBarOptionModels(regionId = regionId, hash = hash)
        deleteHideAndSelectedSearchOptionModels(regionId = regionId, hash = hash)
    }

    suspend fun setNewsSr1Model(model: NewsSr1Model, regionId: Int, hash: String) {
        // Top-level bars are inserted first, then their nested options are flattened into the same
        // table: two bars with 3 and 2 options give 2 rows, then 5. A null options list counts as
        // empty, and a null section is skipped.
        model.filterBarOptions?.let { insertFilterBarOptionModels(it) }
        model.filterBarOptions?.flatMap { it.options ?: mutableListOf() }
            ?.let { insertFilterBarOptionModels(it) }
        model.hideAndSelectedSearchOptions?.let { insertHideAndSelectedSearchOptionModels(it) }
        // Each item's relatedPois are flattened into one insert, with null lists counted as empty.
        model.paginationResult?.results?.let { insertNews(it) }
        model.paginationResult?.results?.flatMap { it.relatedPois ?: mutableListOf() }
            ?.let { insertNewsPois(it) }
    }

    suspend fun setRelatedOfferModels(newsSr1NewsModels: List<NewsSr1NewsModel>) {
        insertNews(newsSr1NewsModels)
        // When no item has POIs, return exits before insertNewsPois runs, after the items are
        // already saved.
        insertNewsPois(
            newsSr1NewsModels.flatMap { it.relatedPois ?: mutableListOf() }.takeIf { it.isNotEmpty() }
                ?: return
        )
    }

}
