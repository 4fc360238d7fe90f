/*
 * Predicate object that is true only when a cuisine or dish metadata model's status equals 15. Any
 * other status gives false.
 */
package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel

/**
 * 判断 status 是否为 15
 *
 * @receiver SearchCuisineOrDishMetaDataModel
 * @return Boolean
 */
internal object SearchMetaStatusFilter : Function1<SearchCuisineOrDishMetaDataModel, Boolean> {
    override fun invoke(model: SearchCuisineOrDishMetaDataModel): Boolean {
        return model.status == 15
    }
}
