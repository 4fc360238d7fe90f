/*
 * Wires OfferPagingRepositoryImpl together for Dagger. A Retrofit-built PoiInfoApi feeds a remote
 * data source, and OfferSr1Db feeds a local one. Both data sources and an analytics search
 * listener go into the repository. Qualifiers keep the two same-typed data sources and the
 * listener binding apart. The dispatcher and the region mode come from bindings defined elsewhere.
 */
package com.norvitix.android.ui.activity.offers.di

import android.content.Context

import com.norvitix.android.di.ActivityModule
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.activity.offers.offersr1.data.db.OfferSr1Db
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Qualifier

import kotlinx.coroutines.CoroutineDispatcher

import unnamed.AnalyticsTracker
import unnamed.OfferPagingRepositoryImpl
import unnamed.OfferRemoteDataSource
import unnamed.OfferRepository
import unnamed.OfferSearchListener
import unnamed.OfferSr1DataSource
import unnamed.OfferSr1LocalDataSource
import unnamed.PoiInfoApi
import unnamed.GaTagUtils

@Module
object OfferSr1Module {

    /**
     * The service type is nullable, and OfferRemoteDataSource receives it as it is.
     */
    @Provides
    fun provideCoreService(
        @ApplicationContext context: Context,
        @ActivityModule.RegionValueMarker mode: Int
    ): PoiInfoApi? = RetrofitModule().createApiService(context, PoiInfoApi::class.java, mode)

    /**
     * There is no scope annotation, so each request for OfferSr1Db calls create again.
     */
    @Provides
    fun provideOfferDb(
        @ApplicationContext context: Context
    ): OfferSr1Db = OfferSr1Db.create(context)

    @CoreQualifier
    @Provides
    fun provideCoreDataSource(
        core: PoiInfoApi?,
        dispatcher: CoroutineDispatcher
    ): OfferSr1DataSource = OfferRemoteDataSource(core, dispatcher)

    /**
     * Both data sources share the OfferSr1DataSource type, so the qualifiers are what tell them
     * apart; without them Dagger reports duplicate bindings.
     */
    @OfferDbQualifier
    @Provides
    fun provideDbDataSource(
        db: OfferSr1Db,
        dispatcher: CoroutineDispatcher
    ): OfferSr1DataSource = OfferSr1LocalDataSource(db, dispatcher)

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class OfferDbQualifier

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class CoreQualifier

    /**
     * Marks the analytics search listener that the repository receives.
     */
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class KeysQualifier

    @KeysQualifier
    @Provides
    fun provideOfferSearchListener(
        @ApplicationContext context: Context
    ): OfferSearchListener {
        return object : OfferSearchListener {
            override fun onSearch(
                searchKeys: List<SearchKeyInfo>,
                keyword: String?,
                index: Int,
                pageName: String,
                isRestaurant: Boolean,
                isLoadMore: Boolean,
                sortOption: String
            ) {
                // The sort option is appended to this label, so label "x" with sort "price" is
                // sent as "x;sr:price".
                val actionLabel = GaTagUtils.buildSearchParams(searchKeys, keyword, index, pageName)
                AnalyticsTracker.getInstance().trackEvent(
                    context,
                    GAActionGroupEnum.SearchRelated.gaTagName,
                    GAActionNameEnum.SEARCHOFFER.gaTagName,
                    "$actionLabel;sr:$sortOption"
                )

                // The screen name is the SR1 page tag with pageName appended directly, with no
                // separator.
                AnalyticsTracker.getInstance().trackScreen(context, GAScreenNameEnum.OfferSR1Page.gaTagName + pageName)
            }
        }
    }

    /**
     * The qualifiers pass the local source first and the remote source second, in the order the
     * repository constructor takes them.
     */
    @Provides
    fun provideCombinedDataSource(
        @OfferDbQualifier dbSource: OfferSr1DataSource,
        @CoreQualifier coreSource: OfferSr1DataSource,
        @KeysQualifier keys: OfferSearchListener
    ): OfferRepository = OfferPagingRepositoryImpl(dbSource, coreSource, keys)
}
