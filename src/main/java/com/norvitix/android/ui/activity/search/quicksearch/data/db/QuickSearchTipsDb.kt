/*
 * Opens the on-device Room database file for quick search tips and exposes its DAO.
 */
package com.norvitix.android.ui.activity.search.quicksearch.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import unnamed.QuickSearchTipsDao

/**
 * Room database for quick search tips
 **/
abstract class QuickSearchTipsDb: RoomDatabase() {

    companion object {
        /**
         * Builds a new database object per call. Stored tips are dropped if the schema version
         * changes without a migration.
         */
        fun getInstance(context: Context): QuickSearchTipsDb =
            Room
            .databaseBuilder(
                context,
                QuickSearchTipsDb::class.java,
                "quickSearchTipsDb.db"
            )
            .fallbackToDestructiveMigration()
            .build()
    }

    abstract fun dao(): QuickSearchTipsDao

}
