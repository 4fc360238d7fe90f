package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import com.norvitix.android.R
import com.norvitix.android.ui.activity.search.data.model.SearchDistrictMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchLandmarkMetaDataModel

/**
 * Returns landmark lists keyed by district for districts other than "Popular".
 * For each district, keeps the groups whose key type is 4, flattens their lists,
 * drops the first item, and leaves out districts that end up empty.
 */
internal suspend fun QuickSearchViewModel.getFilteredDistrictGroups(): Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>> =
    scaffoldLayout.loadGroupedFilters(regionId, appContext.resources)
        .filterKeys { it.titleRes != R.string.quick_search_where_tips_popular }.mapValues { (_, structure) ->
            structure
                .filterKeys { it.type == 4 }
                .values.flatMap { it.values }.flatten()
                .drop(1)
        }.filterValues(Collection<*>::isNotEmpty)
