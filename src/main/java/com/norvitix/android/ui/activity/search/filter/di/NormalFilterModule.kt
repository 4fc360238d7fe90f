/*
 * Dagger bindings for two filter loaders, cuisine and district, each marked by its own qualifier.
 * Each loader is a lambda that holds the injected source and Resources and calls the source once
 * per requested page, so no data is built at injection time.
 */
package com.norvitix.android.ui.activity.search.filter.di

import android.content.res.Resources
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishGroupMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchDistrictMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchLandmarkMetaDataModel
import dagger.Module
import dagger.Provides
import javax.inject.Qualifier
import unnamed.CuisineFilterSource
import unnamed.DistrictFilterSource
import unnamed.FilterDataLoader
import unnamed.FoodOptionTab
import unnamed.LocationGroup

@Module
object NormalFilterModule {

    /**
     * Consumers must request the loaders with these markers for the bindings to match.
     */
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class CuisineFilter

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class DistrictFilter

    /**
     * The result maps each food option tab to cuisine or dish groups, and each group to its item
     * list.
     */
    @CuisineFilter
    @Provides
    fun provideCuisineFilterFlow(
        source: CuisineFilterSource,
        resources: Resources
    ): FilterDataLoader<Map<FoodOptionTab, Map<SearchCuisineOrDishGroupMetaDataModel, List<SearchCuisineOrDishMetaDataModel>>>> =
        FilterDataLoader { page -> source.buildSectionMap(page, resources) }

    /**
     * The result is nested three levels deep: district to location group to district to that
     * district's landmark list.
     */
    @DistrictFilter
    @Provides
    fun provideDistrictFilterFlow(
        source: DistrictFilterSource,
        resources: Resources
    ): FilterDataLoader<Map<SearchDistrictMetaDataModel, Map<LocationGroup, Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>>>>> =
        FilterDataLoader { page -> source.loadGroupedFilters(page, resources) }
}
