package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishGroupMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel
import unnamed.FoodOptionTab

/**
 * Builds a map of cuisine section -> group -> cuisine models for the current region.
 */
internal suspend fun QuickSearchViewModel.buildSections(): Map<FoodOptionTab, Map<SearchCuisineOrDishGroupMetaDataModel, List<SearchCuisineOrDishMetaDataModel>>> =
    sectionBuilder.buildSectionMap(regionId, appContext.resources)
