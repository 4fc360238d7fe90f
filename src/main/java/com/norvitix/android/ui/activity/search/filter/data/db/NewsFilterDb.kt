/*
 * Room database stored in the file "newsFilterDb.db" that exposes FilterRepository. getInstance
 * builds a fresh database object on every call rather than caching one.
 */
package com.norvitix.android.ui.activity.search.filter.data.db

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

import kotlin.jvm.JvmStatic

import unnamed.FilterRepository

abstract class NewsFilterDb : RoomDatabase {
    constructor() : super()

    /**
     * Room generates the implementation of this accessor for the annotated repository type.
     */
    abstract fun filterRepository(): FilterRepository

    companion object {
        /** Builds the database; stored data is dropped on schema changes instead of migrated. */
        @JvmStatic
        fun getInstance(context: Context): NewsFilterDb =
            Room
                .databaseBuilder(
                    context,
                    NewsFilterDb::class.java,
                    "newsFilterDb.db",
                ).fallbackToDestructiveMigration()
                .build()
    }
}
