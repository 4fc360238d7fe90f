/*
 * Dagger bindings for quick search, built from three local/remote pairs (search boost, tips and
 * suggested choice), each combined into a mediator, plus a rules repository wrapped by a use case.
 * Every API interface is created through a new RetrofitModule with the application context and the
 * region-qualified server type, and its nullable result is handed to the remote side. Every
 * database comes from its getInstance factory and feeds the local side. Because each pair shares
 * one interface type, a qualifier on both the provider and the consuming parameter tells Dagger
 * which binding to inject.
 */
package com.norvitix.android.ui.activity.search.quicksearch.di

import android.content.Context

import com.norvitix.android.di.ActivityModule.RegionValueMarker
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.activity.search.quicksearch.data.db.QuickSearchBoostDb
import com.norvitix.android.ui.activity.search.quicksearch.data.db.QuickSearchSuggestedChoiceDb
import com.norvitix.android.ui.activity.search.quicksearch.data.db.QuickSearchTipsDb

import dagger.Module
import dagger.Provides

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

import kotlinx.coroutines.CoroutineDispatcher

import dagger.hilt.android.qualifiers.ApplicationContext
import unnamed.QuickSearchRemoteRepository
import unnamed.QuickSearchRepository
import unnamed.QuickSearchRepositoryMediator
import unnamed.QuickSearchRepositoryMediatorImpl
import unnamed.QuickSearchApi
import unnamed.QuickSearchLocalRepository
import unnamed.QuickSearchRulesApi
import unnamed.QuickSearchRulesRepository
import unnamed.QuickSearchRulesRepositoryImpl
import unnamed.QuickSearchRulesUseCase
import unnamed.QuickSearchRulesUseCaseImpl
import unnamed.QuickSearchTipsApi
import unnamed.QuickSearchTipsLocalRepository
import unnamed.QuickSearchTipRepository
import unnamed.QuickSearchTipRepositoryImpl
import unnamed.QuickSearchTipsRemoteRepository
import unnamed.QuickSearchTipDataSource
import unnamed.QuickSearchSuggestedChoiceApi
import unnamed.QuickSearchSuggestedChoiceLocalRepository
import unnamed.QuickSearchSuggestedChoiceMediator
import unnamed.QuickSearchSuggestedChoiceMediatorImpl
import unnamed.QuickSearchSuggestedChoiceRemoteRepository
import unnamed.QuickSearchSuggestedChoiceRepository

/**
 * Declared as an object, so Dagger can call the provider methods without creating a module
 * instance.
 */
@Module
object QuickSearchModule {

    /**
     * Shares the QuickSearchRepository type with the remote binding, so without this qualifier
     * Dagger would report a duplicate binding.
     */
    @LocalRepository
    @Provides
    internal fun provideQuickSearchLocalRepository(
        boostDb: QuickSearchBoostDb,
        coroutineDispatcher: CoroutineDispatcher
    ): QuickSearchRepository {
        return QuickSearchLocalRepository(
            boostDb = boostDb,
            coroutineDispatcher = coroutineDispatcher
        )
    }

    /**
     * Injects QuickSearchApi? with a nullable type, which matches the nullable return of
     * provideQuickSearchApi.
     */
    @RemoteRepository
    @Provides
    internal fun provideQuickSearchRemoteRepository(
        quickSearchApi: QuickSearchApi?,
        coroutineDispatcher: CoroutineDispatcher
    ): QuickSearchRepository {
        return QuickSearchRemoteRepository(
            quickSearchApi = quickSearchApi,
            coroutineDispatcher = coroutineDispatcher
        )
    }

    /**
     * Each request builds a fresh RetrofitModule and passes serverType through unchanged. No scope
     * annotation is present, so every injection runs this again.
     */
    @Provides
    internal fun provideQuickSearchApi(@ApplicationContext context: Context, @RegionValueMarker serverType: Int): QuickSearchApi? {
        return RetrofitModule().createApiService(context, QuickSearchApi::class.java, serverType)
    }

    @Provides
    internal fun provideQuickSearchBoostDb(@ApplicationContext context: Context): QuickSearchBoostDb {
        return QuickSearchBoostDb.getInstance(context)
    }

    /**
     * The qualifiers on these parameters must match the ones on the two providers above. Named
     * arguments keep local and remote from being swapped.
     */
    @Provides
    internal fun provideQuickSearchRepositoryMediator(
        @LocalRepository localRepository: QuickSearchRepository,
        @RemoteRepository remoteRepository: QuickSearchRepository
    ): QuickSearchRepositoryMediator {
        return QuickSearchRepositoryMediatorImpl(
            localRepository = localRepository,
            remoteRepository = remoteRepository
        )
    }

    // QuickSearchRules
    @Provides
    internal fun provideQuickSearchRulesApi(@ApplicationContext context: Context, @RegionValueMarker serverType: Int): QuickSearchRulesApi? {
        // Same construction as the other APIs. Only one rules repository exists, so no qualifier
        // is needed.
        return RetrofitModule().createApiService(context, QuickSearchRulesApi::class.java, serverType)
    }

    @Provides
    internal fun provideQuickSearchRulesRepository(quickSearchRulesApi: QuickSearchRulesApi?, coroutineDispatcher: CoroutineDispatcher): QuickSearchRulesRepository {
        // Arguments are positional here, so their order must follow the
        // QuickSearchRulesRepositoryImpl constructor.
        return QuickSearchRulesRepositoryImpl(quickSearchRulesApi, coroutineDispatcher)
    }

    @Provides
    internal fun provideQuickSearchRulesUseCase(repository: QuickSearchRulesRepository): QuickSearchRulesUseCase {
        // The use case depends only on the rules repository, and callers receive it through the
        // QuickSearchRulesUseCase interface.
        return QuickSearchRulesUseCaseImpl(repository)
    }

    // QuickSearchTips
    @RemoteTipsRepository
    @Provides
    internal fun provideQuickSearchTipsRemoteRepository(
        quickSearchTipsApi: QuickSearchTipsApi?,
        coroutineDispatcher: CoroutineDispatcher
    ): QuickSearchTipDataSource {
        // Typed as QuickSearchTipDataSource, the same type as the local tips source, so
        // RemoteTipsRepository separates them.
        return QuickSearchTipsRemoteRepository(
            quickSearchTipsApi = quickSearchTipsApi,
            coroutineDispatcher = coroutineDispatcher
        )
    }

    @LocalTipsRepository
    @Provides
    internal fun provideQuickSearchTipsLocalRepository(
        tipsDb: QuickSearchTipsDb,
        coroutineDispatcher: CoroutineDispatcher
    ): QuickSearchTipDataSource {
        // The local tips source reads from QuickSearchTipsDb on the injected dispatcher.
        return QuickSearchTipsLocalRepository(
            tipsDb = tipsDb,
            coroutineDispatcher = coroutineDispatcher
        )
    }

    @Provides
    internal fun provideQuickSearchTipsApi(@ApplicationContext context: Context, @RegionValueMarker serverType: Int): QuickSearchTipsApi? {
        return RetrofitModule().createApiService(context, QuickSearchTipsApi::class.java, serverType)
    }

    /**
     * Public, unlike most providers in this module, which are internal.
     */
    @Provides
    fun provideQuickSearchTipsDb(@ApplicationContext context: Context): QuickSearchTipsDb {
        return QuickSearchTipsDb.getInstance(context)
    }

    /**
     * Arguments are passed by position: the mediator (QuickSearchTipRepositoryImpl) takes the
     * remote repository first and the local one second.
     */
    @Provides
    fun provideQuickSearchTipsMediator(
        @LocalTipsRepository localTipsRepository: QuickSearchTipDataSource,
        @RemoteTipsRepository remoteTipsRepository: QuickSearchTipDataSource
    ): QuickSearchTipRepository {
        // Both arguments are QuickSearchTipDataSource, so swapping them would still compile while
        // sending remote calls to the local source and local calls to the remote one.
        return QuickSearchTipRepositoryImpl(
            remoteTipsRepository,
            localTipsRepository
        )
    }

    // QuickSearch suggestedChoiceMediator
    @RemoteSuggestedChoiceRepository
    @Provides
    internal fun provideQuickSearchSuggestedChoiceRemoteRepository(
        quickSearchSuggestedChoiceApi: QuickSearchSuggestedChoiceApi?,
        coroutineDispatcher: CoroutineDispatcher
    ): QuickSearchSuggestedChoiceRepository {
        // Takes the nullable suggested-choice API, just as the other remote repositories take
        // theirs.
        return QuickSearchSuggestedChoiceRemoteRepository(
            quickSearchSuggestedChoiceApi = quickSearchSuggestedChoiceApi,
            coroutineDispatcher = coroutineDispatcher
        )
    }

    @LocalSuggestedChoiceRepository
    @Provides
    internal fun provideQuickSearchSuggestedChoiceLocalRepository(
        suggestedChoiceDb: QuickSearchSuggestedChoiceDb,
        coroutineDispatcher: CoroutineDispatcher
    ): QuickSearchSuggestedChoiceRepository {
        // Builds the local suggested-choice repository from its database and the shared
        // dispatcher.
        return QuickSearchSuggestedChoiceLocalRepository(
            suggestedChoiceDb = suggestedChoiceDb,
            coroutineDispatcher = coroutineDispatcher
        )
    }

    @Provides
    internal fun provideQuickSearchSuggestedChoiceApi(@ApplicationContext context: Context, @RegionValueMarker serverType: Int): QuickSearchSuggestedChoiceApi? {
        return RetrofitModule().createApiService(context, QuickSearchSuggestedChoiceApi::class.java, serverType)
    }

    @Provides
    fun provideQuickSearchSuggestedChoiceDb(@ApplicationContext context: Context): QuickSearchSuggestedChoiceDb {
        return QuickSearchSuggestedChoiceDb.getInstance(context)
    }

    /**
     * Like the search mediator, this gets both repositories through qualifiers and passes them as
     * named arguments.
     */
    @Provides
    fun provideQuickSearchSuggestedChoiceMediator(
        @LocalSuggestedChoiceRepository localSuggestedChoiceRepository: QuickSearchSuggestedChoiceRepository,
        @RemoteSuggestedChoiceRepository remoteSuggestedChoiceRepository: QuickSearchSuggestedChoiceRepository
    ): QuickSearchSuggestedChoiceMediator {
        return QuickSearchSuggestedChoiceMediatorImpl(
            localSuggestedChoiceRepository = localSuggestedChoiceRepository,
            remoteSuggestedChoiceRepository = remoteSuggestedChoiceRepository
        )
    }

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class LocalRepository

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class RemoteRepository

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class LocalTipsRepository

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class RemoteTipsRepository

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class LocalSuggestedChoiceRepository

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class RemoteSuggestedChoiceRepository
}
