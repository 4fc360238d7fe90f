/*
 * Wires the search feature's data layer for Dagger: Retrofit service interfaces, database
 * instances, and the data sources and repositories built on them. Each API is created from the
 * application context and the region value, then wrapped with a coroutine dispatcher into a remote
 * source. Each database is wrapped the same way into a local source. Qualifier annotations tell
 * apart the two SearchMetaDataSource bindings and the two HtmlBlockRepository bindings, and the
 * combining providers take one of each by qualifier. No provider carries a scope annotation, so
 * Dagger calls a provider again on each injection.
 */
package com.norvitix.android.ui.activity.search.di

import android.content.Context
import com.norvitix.android.di.ActivityModule
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.activity.search.data.db.HtmlBlockDataDb
import com.norvitix.android.ui.activity.search.data.db.SearchMetaDataDb
import com.norvitix.android.ui.activity.search.data.source.SearchCountRepositoryFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.DefaultSearchMetaDataRepository
import unnamed.HtmlBlockApi
import unnamed.HtmlBlockDataSource
import unnamed.HtmlBlockRemoteRepository
import unnamed.HtmlBlockRepository
import unnamed.HtmlBlockRepositoryImpl
import unnamed.HtmlBlockRepositoryMediator
import unnamed.LocalSearchMetaDataSource
import unnamed.RemoteSearchMetaDataSource
import unnamed.SearchCountRepository
import unnamed.SearchHistoryService
import unnamed.SearchMetaDataApi
import unnamed.SearchMetaDataRepository
import unnamed.SearchMetaDataSource

/**
 * Declared as an object so Dagger can call its provider functions without creating a module
 * instance.
 */
@Module
object SearchModule {

    /**
     * The SearchSource binding is the implementation backed by SearchMetaDataApi.
     */
    @Provides
    @SearchSource
    fun provideSearchRepository(
        searchService: SearchMetaDataApi?,
        dispatcher: CoroutineDispatcher,
    ): SearchMetaDataSource {
        // The API may be null, because provideSearchService returns a nullable type, and the
        // source receives it as is along with the dispatcher.
        return RemoteSearchMetaDataSource(searchService, dispatcher)
    }

    @Provides
    @RemoteSource
    fun provideLocalSearchRepository(
        db: SearchMetaDataDb,
        dispatcher: CoroutineDispatcher,
    ): SearchMetaDataSource {
        // Any injection point that requests a @RemoteSource SearchMetaDataSource receives this
        // database-backed instance.
        return LocalSearchMetaDataSource(db, dispatcher)
    }

    @Provides
    fun provideSearchService(
        @ApplicationContext context: Context,
        @ActivityModule.RegionValueMarker apiType: Int,
    ): SearchMetaDataApi? {
        // A new RetrofitModule is created on every call. apiType comes from the RegionValueMarker
        // binding and is passed to createApiService, whose result can be null.
        return RetrofitModule().createApiService(context, SearchMetaDataApi::class.java, apiType)
    }

    @Provides
    fun provideSearchMetaDataDb(
        @ApplicationContext context: Context,
    ): SearchMetaDataDb {
        // Uses the application context rather than an activity context, so the database instance
        // is not tied to one screen's lifecycle.
        return SearchMetaDataDb.getInstance(context)
    }

    @Provides
    fun provideSearchUseCase(
        @RemoteSource remoteRepository: SearchMetaDataSource,
        @SearchSource localRepository: SearchMetaDataSource,
        dispatcher: CoroutineDispatcher,
    ): SearchMetaDataRepository {
        // localRepository receives the SearchSource instance (SearchMetaDataApi-backed) and
        // remoteRepository the RemoteSource one (database-backed). They are passed local first.
        return DefaultSearchMetaDataRepository(localRepository, remoteRepository, dispatcher)
    }

    @Provides
    fun provideSearchCountService(
        @ApplicationContext context: Context,
        @ActivityModule.RegionValueMarker apiType: Int,
    ): HtmlBlockApi? {
        return RetrofitModule().createApiService(context, HtmlBlockApi::class.java, apiType)
    }

    @Provides
    @SearchHistorySource
    fun provideRemoteSearchCountRepository(
        searchService: HtmlBlockApi?,
        dispatcher: CoroutineDispatcher,
    ): HtmlBlockRepository {
        // Bound under SearchHistorySource, and provideSearchCountUseCase injects it as the remote
        // side of the mediator.
        return HtmlBlockRemoteRepository(searchService, dispatcher)
    }

    @Provides
    fun provideHtmlBlockDataDb(
        @ApplicationContext context: Context,
    ): HtmlBlockDataDb {
        return HtmlBlockDataDb.getInstance(context)
    }

    @Provides
    @LocalSource
    fun provideLocalSearchCountRepository(
        db: HtmlBlockDataDb,
        dispatcher: CoroutineDispatcher,
    ): HtmlBlockRepository {
        // Bound under LocalSource as the database-backed HtmlBlockRepository.
        return HtmlBlockRepositoryImpl(db, dispatcher)
    }


    @Provides
    fun provideSearchCountUseCase(
        @LocalSource localRepository: HtmlBlockRepository,
        @SearchHistorySource remoteRepository: HtmlBlockRepository,
    ): HtmlBlockDataSource {
        // The mediator takes the remote repository first and the local one second, the reverse of
        // the order used for DefaultSearchMetaDataRepository. Both arguments share one type, so
        // swapping them would compile and silently swap their roles.
        return HtmlBlockRepositoryMediator(remoteRepository, localRepository)
    }

    @Provides
    @SearchCountSource
    fun provideSearchCountDao(factory: SearchCountRepositoryFactory): SearchCountRepository {
        // Returns the factory's repository for DEFAULT_TYPE, which is 0, and this is the only
        // index exposed under SearchCountSource.
        return factory.repositoryAt(DEFAULT_TYPE)
    }

    @Provides
    fun provideSearchHistoryService(
        @ApplicationContext context: Context,
        @ActivityModule.RegionValueMarker apiType: Int,
    ): SearchHistoryService? {
        // Returned directly with no wrapping source, so consumers must handle the nullable service
        // themselves.
        return RetrofitModule().createApiService(context, SearchHistoryService::class.java, apiType)
    }

    /**
     * Without these qualifiers Dagger could not tell apart the two SearchMetaDataSource bindings
     * or the two HtmlBlockRepository bindings, and would report duplicate bindings.
     */
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class SearchSource {}

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class RemoteSource {}

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class LocalSource {}

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class SearchHistorySource {}

    /**
     * Marks the single SearchCountRepository provided by this module.
     */
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class SearchCountSource {}

    private const val DEFAULT_TYPE = 0
}
