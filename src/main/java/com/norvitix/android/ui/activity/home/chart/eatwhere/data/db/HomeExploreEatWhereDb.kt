/*
 * Room database that exposes the explore eat-where DAO and a remote key store; create opens it on
 * the named file, and the destructive fallback drops and rebuilds all tables whenever a schema
 * change has no migration.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import unnamed.HomeExploreEatWhereDao
import unnamed.RemoteKeyRepository

abstract class HomeExploreEatWhereDb : RoomDatabase() {
    abstract val homeExploreEatWhereDao: HomeExploreEatWhereDao
    abstract fun getRemoteKeyRepository(): RemoteKeyRepository

    companion object {
        fun create(context: Context): HomeExploreEatWhereDb {
            return Room.databaseBuilder(context, HomeExploreEatWhereDb::class.java, "homeExploreEatWhereDb.db")
                    .fallbackToDestructiveMigration()
                    .build()
        }
    }
}
