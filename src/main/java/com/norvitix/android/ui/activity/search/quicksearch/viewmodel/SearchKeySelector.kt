package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel

/**
 * Selects the [SearchCuisineOrDishMetaDataModel.searchKey] of a model.
 * Singleton [kotlin.jvm.functions.Function1] reference used as a selector.
 */
object SearchKeySelector : Function1<SearchCuisineOrDishMetaDataModel, String?> {
    /**
     * Returns null when the model has no search key, so callers must handle null.
     */
    override fun invoke(model: SearchCuisineOrDishMetaDataModel): String? =
        model.searchKey
}
