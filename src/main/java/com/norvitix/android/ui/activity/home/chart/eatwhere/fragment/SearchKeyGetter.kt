/*
 * A singleton function object that reads the search key off a cuisine or dish model.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel

/**
 * Key extractor: SearchCuisineOrDishMetaDataModel → String
 */
object SearchKeyGetter : (SearchCuisineOrDishMetaDataModel) -> String? {
    override fun invoke(model: SearchCuisineOrDishMetaDataModel): String? {
        // A null key is passed through unchanged, with no default.
        return model.searchKey
    }
}
