/*
 * Room database caching news items together with paging remote keys, and exposing one DAO for each
 * table.
 */
package com.norvitix.android.ui.activity.sr1.news.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.norvitix.android.network.models.RemoteKeyModel
import com.norvitix.android.ui.activity.sr1.news.data.model.NewsSr1NewsModel

@Database(entities = [NewsSr1NewsModel::class, RemoteKeyModel::class], version = 1)
abstract class NewsSr1Db : RoomDatabase() {
    abstract fun newsDao(): NewsSr1NewsDao
    abstract fun remoteKeyDao(): NewsSr1RemoteKeyDao

    companion object {
        /**
         * Because of fallbackToDestructiveMigration, raising the schema version without a
         * migration drops and rebuilds both tables, so cached news and remote keys are lost.
         */
        fun create(appContext: Context): NewsSr1Db {
            return Room.databaseBuilder(
                appContext,
                NewsSr1Db::class.java,
                "newsSr1Db.db"
            ).fallbackToDestructiveMigration().build()
        }
    }
}
