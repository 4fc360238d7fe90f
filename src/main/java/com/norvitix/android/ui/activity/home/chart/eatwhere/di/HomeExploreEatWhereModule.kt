/*
 * Wires the eat-where explore feature for Dagger. A Retrofit-built HomeChartService backs a remote
 * ExploreDataSource, a HomeExploreEatWhereDb backs a local one, and both share the injected
 * CoroutineDispatcher. A listener turns each search into analytics calls.
 * providePoiPagingRepository combines the two sources and the listener into one
 * HomeExploreRepositoryContract.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.di

import android.content.Context

import com.norvitix.android.di.ActivityModule
import com.norvitix.android.network.services.HomeChartService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.activity.home.chart.eatwhere.data.db.HomeExploreEatWhereDb
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum

import kotlin.annotation.AnnotationRetention

import kotlinx.coroutines.CoroutineDispatcher

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Qualifier
import unnamed.ExploreDataSource
import unnamed.AnalyticsTracker
import unnamed.HomeChartRepositoryImpl
import unnamed.HomeExploreEatWhereRepositoryImpl
import dagger.Module
import unnamed.HomeExploreRepositoryContract
import unnamed.HomeExploreEatWhereRepository
import dagger.Provides
import unnamed.GaTagUtils
import unnamed.SearchResultListener

@Module
object HomeExploreEatWhereModule {

    /**
     * Both data sources have the type ExploreDataSource, so the Local and Remote qualifiers are
     * what keep the two bindings apart. Without them Dagger would reject the graph as a duplicate
     * binding.
     */
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    internal annotation class Local

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    internal annotation class Remote

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    internal annotation class Listener

    /**
     * The service may be null because provideHomeChartService declares a nullable
     * HomeChartService, and that null is passed straight into HomeChartRepositoryImpl.
     */
    @Remote
    @Provides
    fun provideRemoteDataSource(service: HomeChartService?, dispatcher: CoroutineDispatcher): ExploreDataSource {
        return HomeChartRepositoryImpl(service, dispatcher)
    }

    @Local
    @Provides
    fun provideLocalDataSource(db: HomeExploreEatWhereDb, dispatcher: CoroutineDispatcher): ExploreDataSource {
        return HomeExploreEatWhereRepositoryImpl(db, dispatcher)
    }

    /**
     * Each call builds a new RetrofitModule and passes it the region value bound under
     * ActivityModule.RegionValueMarker as the server type.
     */
    @Provides
    fun provideHomeChartService(@ApplicationContext context: Context, @ActivityModule.RegionValueMarker serverType: Int): HomeChartService? {
        return RetrofitModule().createApiService(
                context,
                HomeChartService::class.java,
                serverType
        )
    }

    /**
     * There is no scope annotation here, so every injection of HomeExploreEatWhereDb calls create
     * again.
     */
    @Provides
    fun provideDatabase(@ApplicationContext context: Context): HomeExploreEatWhereDb {
        return HomeExploreEatWhereDb.create(context)
    }

    // Reports each search as an analytics event and screen view.
    @Listener
    @Provides
    fun provideSearchResultListener(@ApplicationContext context: Context): SearchResultListener {
        return object : SearchResultListener {
            override fun onSearch(keys: List<SearchKeyInfo>,
                                  searchText: String?,
                                  sortId: Int,
                                  popularSearch: String,
                                  isPhotoAlbumSearch: Boolean,
                                  isDefault: Boolean,
                                  slideShowId: String) {
                val searchKey = GaTagUtils.buildSearchParams(keys, searchText, sortId, popularSearch)
                // A photo-album search is logged as SearchRelated/SEARCHPHOTO and any other search
                // as ExploreRelated/EXPLORE. The !! throws if the chosen gaTagName is null. The
                // label joins the search params and slideShowId, so "abc" and "7" give "abc;sr:7".
                AnalyticsTracker.getInstance().trackEvent(context,
                        (if (isPhotoAlbumSearch) GAActionGroupEnum.SearchRelated.gaTagName else
                            GAActionGroupEnum.ExploreRelated.gaTagName)!!,
                        (if (isPhotoAlbumSearch) GAActionNameEnum.SEARCHPHOTO.gaTagName else
                            GAActionNameEnum.EXPLORE.gaTagName)!!,
                        "$searchKey;sr:$slideShowId")
                val sb = StringBuilder()
                // The screen is PhotoSR1Page for a photo-album search, otherwise HomeExplore when
                // isDefault is true, otherwise Explore. popularSearch is appended directly, with
                // no separator.
                AnalyticsTracker.getInstance().trackScreen(context, sb.append(if (isPhotoAlbumSearch)
                    GAScreenNameEnum.PhotoSR1Page.gaTagName else
                    if (isDefault) GAScreenNameEnum.HomeExplore.gaTagName else
                        GAScreenNameEnum.Explore.gaTagName).append(popularSearch).toString())

            }

        }
    }

    /**
     * The qualifiers route the database-backed source to the first argument and the service-backed
     * source to the second.
     */
    @Provides
    fun providePoiPagingRepository(@Local localDataSource: ExploreDataSource,
                                   @Remote remoteDataSource: ExploreDataSource,
                                   @Listener listener: SearchResultListener): HomeExploreRepositoryContract {
        return HomeExploreEatWhereRepository(localDataSource, remoteDataSource, listener)
    }
}
