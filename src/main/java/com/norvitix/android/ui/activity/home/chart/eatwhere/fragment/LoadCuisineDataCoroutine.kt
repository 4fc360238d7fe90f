package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishGroupMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel
import unnamed.CuisineSectionKey

/**
 * Loads the cuisine and dish models, grouped by section and by group,
 * through the fragment's section repository.
 */
class LoadCuisineDataCoroutine(
    private val fragment: HomeExploreEatWhereFragment,
) {
    /**
     * The result maps each section key to its groups and each group to its models, and the section
     * code and resources are read on every call.
     */
    suspend fun collect(): Map<CuisineSectionKey, Map<SearchCuisineOrDishGroupMetaDataModel, List<SearchCuisineOrDishMetaDataModel>>> {
        return fragment.fetchFoodDetailMetaDataUseCase
            .buildSectionMap(
                fragment.regionId,
                fragment.appContext.resources,
            )
    }
}
