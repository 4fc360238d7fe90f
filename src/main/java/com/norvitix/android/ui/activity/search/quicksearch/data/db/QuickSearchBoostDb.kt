/*
 * Opens the on-device Room database file for quick search boost data and exposes its DAO.
 */
package com.norvitix.android.ui.activity.search.quicksearch.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import unnamed.QuickSearchBoostDao

/**
 * Room database caching quick search boost data
 **/
abstract class QuickSearchBoostDb: RoomDatabase() {

    companion object {
        /**
         * Builds a new database object on each call. A schema version change with no migration
         * drops and recreates the tables, losing cached rows.
         */
        fun getInstance(context: Context): QuickSearchBoostDb =
            Room
            .databaseBuilder(
                context,
                QuickSearchBoostDb::class.java,
                "quickSearchBoostDb.db"
            )
            .fallbackToDestructiveMigration()
            .build()
    }

    abstract fun quickSearchBoostDao(): QuickSearchBoostDao

}
