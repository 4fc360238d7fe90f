package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel

/**
 * Predicate that matches [SearchCuisineOrDishMetaDataModel] entries with [SearchCuisineOrDishMetaDataModel.status] == 15.
 * Singleton [kotlin.jvm.functions.Function1] reference used as a filter.
 */
object StatusFifteenCheck : Function1<SearchCuisineOrDishMetaDataModel, Boolean> {
    /**
     * Matches status 15 exactly; every other status value, including null if allowed, is rejected.
     */
    override fun invoke(model: SearchCuisineOrDishMetaDataModel): Boolean =
        model.status == 15
}
