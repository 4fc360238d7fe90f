/*
 * Registers app-wide search metadata bindings in the singleton component. A local source over
 * SearchMetaDataDb and a remote source over an API built through RetrofitModule share the IO
 * dispatcher, and both feed one singleton SearchMetaDataRepository. The two sources have the same
 * type, so the Primary and Secondary qualifiers decide which one goes where. The Db and Companion
 * qualifiers do the same for their inputs.
 */
package com.norvitix.android.di

import android.content.Context
import android.content.res.Resources

import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.activity.search.data.db.SearchMetaDataDb

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Qualifier
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import unnamed.DefaultSearchMetaDataRepository
import unnamed.LocalSearchMetaDataSource
import unnamed.RemoteSearchMetaDataSource
import unnamed.SearchMetaDataApi
import unnamed.SearchMetaDataRepository
import unnamed.SearchMetaDataSource
import unnamed.NetworkStatus
import unnamed.StatusChecker

@Module
@InstallIn(SingletonComponent::class)
object GlobalModule {

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class PrimaryMarker

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class SecondaryMarker

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class CombinedMarker

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class DbMarker

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class CompanionMarker

    @Singleton
    @Provides
    fun getResources(@ApplicationContext context: Context): Resources {
        return context.resources
    }

    @Singleton
    @Provides
    fun getStatusChecker(@ApplicationContext context: Context): StatusChecker {
        // Connectivity is queried on every check() call, not captured once when the checker is
        // created.
        return object : StatusChecker { override fun check(): Boolean { return NetworkStatus.isConnected(context) } }
    }

    @Singleton
    @Provides
    fun getIoDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    @CompanionMarker
    @Provides
    fun getCompanionApi(@ApplicationContext context: Context): SearchMetaDataApi? {
        // Unscoped: a new RetrofitModule builds the service on each request, and the nullable
        // result is passed on to the remote source as is.
        return RetrofitModule().createApiService(context, SearchMetaDataApi::class.java)
    }

    @DbMarker
    @Provides
    fun getSearchMetaDataDb(@ApplicationContext context: Context): SearchMetaDataDb {
        // The provider itself is unscoped, so sharing one database instance depends on
        // getInstance.
        return SearchMetaDataDb.getInstance(context)
    }

    @SecondaryMarker
    @Provides
    fun getCompanionRepository(
        @CompanionMarker api: SearchMetaDataApi?,
        ioDispatcher: CoroutineDispatcher
    ): SearchMetaDataSource {
        return RemoteSearchMetaDataSource(api, ioDispatcher)
    }

    @PrimaryMarker
    @Provides
    fun getDbRepository(
        @DbMarker db: SearchMetaDataDb,
        ioDispatcher: CoroutineDispatcher
    ): SearchMetaDataSource {
        return LocalSearchMetaDataSource(db, ioDispatcher)
    }

    @CombinedMarker
    @Singleton
    @Provides
    fun getCombinedSerializer(
        @PrimaryMarker localRepository: SearchMetaDataSource,
        @SecondaryMarker remoteRepository: SearchMetaDataSource,
        ioDispatcher: CoroutineDispatcher
    ): SearchMetaDataRepository {
        // Remote goes first and local second in the constructor, the reverse of this method's
        // parameter order. @Singleton means the two unscoped sources are built once for this
        // repository.
        return DefaultSearchMetaDataRepository(remoteRepository, localRepository, ioDispatcher)
    }
}
