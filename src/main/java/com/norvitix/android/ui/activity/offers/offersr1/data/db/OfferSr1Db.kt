/*
 * Room database stored in offerSr1Db.db, built through create and exposing two data access
 * objects.
 */
package com.norvitix.android.ui.activity.offers.offersr1.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import unnamed.OfferSr1Dao
import unnamed.RemoteKeyRepository

abstract class OfferSr1Db : RoomDatabase() {
    companion object {
        fun create(context: Context): OfferSr1Db {
            // Schema changes without a migration wipe and recreate the tables, discarding stored
            // rows.
            return Room.databaseBuilder(context, OfferSr1Db::class.java, "offerSr1Db.db")
                    .fallbackToDestructiveMigration()
                    .build()
        }
    }

    abstract fun offerSr1Dao(): OfferSr1Dao

    abstract fun offerSr1SearchDao(): RemoteKeyRepository
}
