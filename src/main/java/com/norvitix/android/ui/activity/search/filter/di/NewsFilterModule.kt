/*
 * Dagger bindings for the news filter: a region-specific NewsFilterApi and a database handle are
 * each wrapped in a NewsFilterService, and the two services are combined with an injected Int into
 * NewsFilterRepository. Because both services share one type, the Remote and Local qualifiers
 * decide which one goes into each repository argument. A separate search-count repository is taken
 * from a shared factory.
 */
package com.norvitix.android.ui.activity.search.filter.di

import android.content.Context
import com.norvitix.android.di.ActivityModule
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.activity.search.data.source.SearchCountRepositoryFactory
import com.norvitix.android.ui.activity.search.filter.data.db.NewsFilterDb
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Qualifier
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.NewsFilterApi
import unnamed.NewsFilterLocalDataSource
import unnamed.NewsFilterRemoteDataSource
import unnamed.NewsFilterRepository
import unnamed.NewsFilterService
import unnamed.SearchCountRepository

@Module
object NewsFilterModule {

    /**
     * Callers must put the same qualifier on their injection site to get the matching service.
     */
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Remote

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Local

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Database

    /** The news filter's search-count repository (NewsFilterViewModel's searchCountRepository). */
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class NewsSearchCount

    /**
     * The API comes from provideNewsFilterApi and may be null; it is passed through unchanged
     * together with the shared dispatcher.
     */
    @Remote
    @Provides
    fun provideNewsFilterService(
        api: NewsFilterApi?,
        ioDispatcher: CoroutineDispatcher
    ): NewsFilterService = NewsFilterRemoteDataSource(api, ioDispatcher)

    @Local
    @Provides
    fun provideNewsFilterService(
        db: NewsFilterDb,
        ioDispatcher: CoroutineDispatcher
    ): NewsFilterService = NewsFilterLocalDataSource(db, ioDispatcher)

    /**
     * This is unscoped, so every request builds a new RetrofitModule and asks it for a service
     * tied to the context and the region id from RegionValueMarker.
     */
    @Provides
    fun provideNewsFilterApi(
        @ApplicationContext context: Context,
        @ActivityModule.RegionValueMarker countryId: Int
    ): NewsFilterApi? =
        RetrofitModule().createApiService(
            context,
            NewsFilterApi::class.java,
            countryId
        )

    /**
     * The application context is used so the handle does not hold on to an activity.
     */
    @Provides
    fun provideNewsFilterDb(
        @ApplicationContext context: Context
    ): NewsFilterDb = NewsFilterDb.getInstance(context)

    /**
     * The scenario is an unqualified Int, so the graph must hold exactly one unqualified Int
     * binding; local goes first, then remote.
     */
    @Provides
    fun provideNewsFilterRepository(
        @Local local: NewsFilterService,
        @Remote remote: NewsFilterService,
        scenario: Int
    ): NewsFilterRepository = NewsFilterRepository(local, remote, scenario)

    /**
     * The news search's count repository (index 1, NEWS_SEARCH_INDEX), bound under NewsSearchCount
     * (SearchCountFilterFactory). The argument is fixed for this module.
     */
    @NewsSearchCount
    @Provides
    fun provideSearchCountRepository(
        factory: SearchCountRepositoryFactory,
    ): SearchCountRepository = factory.repositoryAt(1)
}
