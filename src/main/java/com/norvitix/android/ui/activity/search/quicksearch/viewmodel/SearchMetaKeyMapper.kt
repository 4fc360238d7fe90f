/*
 * Function object that maps a cuisine or dish metadata model to its search key. A null key gives
 * an empty string.
 */
package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel

/**
 * 取出 searchKey
 *
 * @receiver SearchCuisineOrDishMetaDataModel
 * @return String
 */
internal object SearchMetaKeyMapper : Function1<SearchCuisineOrDishMetaDataModel, String> {
    override fun invoke(model: SearchCuisineOrDishMetaDataModel): String {
        return model.searchKey.orEmpty()
    }
}
