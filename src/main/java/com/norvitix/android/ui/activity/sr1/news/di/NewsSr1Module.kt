/*
 * Wires the news SR1 dependencies for Dagger. A database and a Retrofit service feed a local and a
 * remote data source, and the use case combines these with a search tracker to expose a
 * NewsSr1Repository. Qualifiers decide which NewsSr1DataSource or tracker each parameter receives.
 * No provider carries a scope annotation, so each injection calls its provider again, including
 * NewsSr1Db.create.
 */
package com.norvitix.android.ui.activity.sr1.news.di

import android.content.Context
import com.norvitix.android.di.ActivityModule
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.activity.sr1.news.data.db.NewsSr1Db
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Qualifier
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.AnalyticsTracker
import unnamed.NewsSearchService
import unnamed.NewsSr1DataSource
import unnamed.NewsSr1RemoteRepository
import unnamed.NewsSr1Repository
import unnamed.NewsSr1RepositoryImpl
import unnamed.NewsSr1SearchTracker
import unnamed.NewsSr1UseCaseImpl
import unnamed.GaTagUtils

@Module
object NewsSr1Module {

    /**
     * Both repositories share the NewsSr1DataSource type, so this qualifier is the only thing
     * telling Dagger which one a consumer gets.
     */
    @LocalRepository
    @Provides
    fun provideLocalRepository(
        db: NewsSr1Db,
        dispatcher: CoroutineDispatcher
    ): NewsSr1DataSource = NewsSr1RepositoryImpl(db, dispatcher)

    /**
     * The service may be null, and it is handed to the remote repository as is.
     */
    @RemoteRepository
    @Provides
    fun provideRemoteRepository(
        api: NewsSearchService?,
        dispatcher: CoroutineDispatcher
    ): NewsSr1DataSource = NewsSr1RemoteRepository(api, dispatcher)

    /**
     * Both sources have the same type, so only the qualifiers route them; swapping the annotations
     * would silently swap local and remote.
     */
    @Provides
    fun provideUseCase(
        @LocalRepository localRepo: NewsSr1DataSource,
        @RemoteRepository remoteRepo: NewsSr1DataSource,
        @SearchTracker searchTracker: NewsSr1SearchTracker
    ): NewsSr1Repository = NewsSr1UseCaseImpl(localRepo, remoteRepo, searchTracker)

    @Provides
    fun provideDb(@ApplicationContext context: Context): NewsSr1Db =
        NewsSr1Db.create(context)

    /**
     * Each call builds a new RetrofitModule and passes the region-marked Int as the timeout; the
     * nullable result matches what provideRemoteRepository accepts.
     */
    @Provides
    fun provideApi(
        @ApplicationContext context: Context,
        @ActivityModule.RegionValueMarker timeout: Int
    ): NewsSearchService? =
        RetrofitModule().createApiService(context, NewsSearchService::class.java, timeout)

    @SearchTracker
    @Provides
    fun provideSearchTracker(
        @ApplicationContext context: Context
    ): NewsSr1SearchTracker {
        return object : NewsSr1SearchTracker {
            override fun trackSearch(
                searchKeys: List<SearchKeyInfo>,
                tagType: String?,
                tagId: Int,
                screenNameSuffix: String,
                isPreview: Boolean,
                isRelevant: Boolean,
                from: String
            ) {
                // The built parameters become the event label with ";sr:" and the caller's from
                // value appended, so from = "list" yields "<params>;sr:list".
                val searchKeyString = GaTagUtils.buildSearchParams(searchKeys, tagType, tagId, screenNameSuffix)
                AnalyticsTracker.getInstance().trackEvent(
                    context,
                    GAActionGroupEnum.SearchRelated.gaTagName,
                    GAActionNameEnum.SEARCHNEWS.gaTagName,
                    "$searchKeyString;sr:$from"
                )
                // The screen view is sent after the event, named by the SR1 page tag plus the same
                // suffix passed to buildSearchParams.
                AnalyticsTracker.getInstance().trackScreen(
                    context,
                    GAScreenNameEnum.MewsSR1Page.gaTagName + screenNameSuffix
                )
            }
        }
    }

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class LocalRepository

    /**
     * Only parameters carrying this qualifier receive the anonymous tracker.
     */
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class SearchTracker

    /**
     * Marks the network-backed source that provideRemoteRepository supplies.
     */
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class RemoteRepository
}
