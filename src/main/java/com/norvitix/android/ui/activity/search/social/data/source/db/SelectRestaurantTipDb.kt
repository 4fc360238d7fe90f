/*
 * Builds the Room database stored in the file SelectRestaurantTipDb.db and exposes its
 * SelectRestaurantTipDao.
 */
package com.norvitix.android.ui.activity.search.social.data.source.db

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

abstract class SelectRestaurantTipDb : RoomDatabase() {
    companion object {
        fun create(context: Context) =
            Room.databaseBuilder(
                context,
                SelectRestaurantTipDb::class.java,
                "SelectRestaurantTipDb.db",
            )
                .fallbackToDestructiveMigration()
                .build()
    }

    abstract fun selectRestaurantTipDao(): SelectRestaurantTipDao
}
