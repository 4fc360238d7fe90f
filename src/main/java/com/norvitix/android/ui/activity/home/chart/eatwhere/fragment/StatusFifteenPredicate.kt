/*
 * A singleton function object that tests a cuisine or dish model, true only when its status equals
 * 15.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel

/**
 * Predicate: SearchCuisineOrDishMetaDataModel → Boolean (status == 15)
 */
object StatusFifteenPredicate : (SearchCuisineOrDishMetaDataModel) -> Boolean {
    override fun invoke(model: SearchCuisineOrDishMetaDataModel): Boolean {
        // Any other status, including zero, yields false.
        return model.status == 15
    }
}
