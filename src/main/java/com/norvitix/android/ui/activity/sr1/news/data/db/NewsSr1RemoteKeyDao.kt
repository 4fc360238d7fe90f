/*
 * Stores one paging remote key per hash, and inserting a key with an existing primary key replaces
 * it.
 */
package com.norvitix.android.ui.activity.sr1.news.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norvitix.android.network.models.RemoteKeyModel

@Dao
interface NewsSr1RemoteKeyDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertKey(key: RemoteKeyModel)

    /**
     * Returns null when no saved key matches the hash.
     */
    @Query("SELECT * FROM newsremotekeymodel WHERE hash = :hash")
    suspend fun getKey(hash: String): RemoteKeyModel?

    @Query("DELETE FROM newsremotekeymodel WHERE hash = :hash")
    suspend fun deleteKey(hash: String)
}
