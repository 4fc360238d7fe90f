/*
 * Room database exposing one DAO. Each getInstance call builds a new database object on
 * htmlBlockDataDb.db, with nothing cached. When no migration is available for a schema version
 * change, Room drops and recreates the data.
 */
package com.norvitix.android.ui.activity.search.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import unnamed.HtmlBlockDataDao

abstract class HtmlBlockDataDb: RoomDatabase() {
    companion object {
        @JvmStatic fun getInstance(context: Context): HtmlBlockDataDb =
            Room.databaseBuilder(context, HtmlBlockDataDb::class.java, "htmlBlockDataDb.db")
                .fallbackToDestructiveMigration()
                .build()
    }
    abstract fun dao(): HtmlBlockDataDao
}
