/*
 * Room database exposing one DAO stored in searchMetaDataDb.db. getInstance builds a fresh
 * database object on every call, and a version change without a migration makes Room discard and
 * recreate the stored data.
 */
package com.norvitix.android.ui.activity.search.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import unnamed.SearchMetaDataDao

abstract class SearchMetaDataDb: RoomDatabase() {
    companion object {
        @JvmStatic fun getInstance(context: Context): SearchMetaDataDb =
            Room.databaseBuilder(context, SearchMetaDataDb::class.java, "searchMetaDataDb.db")
                .fallbackToDestructiveMigration()
                .build()
    }
    abstract fun dao(): SearchMetaDataDao
}
