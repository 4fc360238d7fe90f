/*
 * Opens the on-device Room database file holding quick search suggested choices and exposes its
 * DAO.
 */
package com.norvitix.android.ui.activity.search.quicksearch.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import unnamed.QuickSearchSuggestedChoiceDao

/**
 * Room database for quick search suggested choices
 **/
abstract class QuickSearchSuggestedChoiceDb: RoomDatabase() {

    companion object {
        /**
         * Each call builds a new database object. fallbackToDestructiveMigration wipes and
         * recreates the tables when the schema version changes without a migration.
         */
        fun getInstance(context: Context): QuickSearchSuggestedChoiceDb =
            Room
            .databaseBuilder(
                context,
                QuickSearchSuggestedChoiceDb::class.java,
                "quickSearchSuggestedChoiceDb.db"
            )
            .fallbackToDestructiveMigration()
            .build()
    }

    abstract fun dao(): QuickSearchSuggestedChoiceDao

}
