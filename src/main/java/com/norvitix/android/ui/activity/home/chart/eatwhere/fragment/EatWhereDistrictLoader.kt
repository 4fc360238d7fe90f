/*
 * Builds a map from district to landmarks for the host fragment's region, using the grouped
 * filters loaded by its location use case. The result keeps the iteration order of the grouped
 * map.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import com.norvitix.android.R
import com.norvitix.android.ui.activity.search.data.model.SearchDistrictMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchLandmarkMetaDataModel

internal class EatWhereDistrictLoader(private val host: HomeExploreEatWhereFragment) {

    // Leaves out the popular-tips district, keeps each district's type-4 landmarks minus the first,
    // and drops districts that end up empty.
    suspend fun load(): Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>> {
        // The grouping is keyed by the host's regionId and read with the app context's resources.
        val grouped = host.fetchLocationDetailMetaDataUseCase.loadGroupedFilters(
            host.regionId,
            host.appContext.resources
        )
        // Example: a district whose type-4 subgroups hold [A, B] and [C] flattens to [A, B, C] and
        // keeps [B, C]. A district with a single type-4 landmark ends up with an empty list, so it
        // is removed.
        return grouped
            .filterKeys { it.titleRes != R.string.quick_search_where_tips_popular }
            .mapValues { (_, subGroups) ->
                subGroups
                    .filterKeys { it.type == 4 }
                    .values
                    .flatMap { it.values }
                    .flatten()
                    .drop(1)
            }
            .filterValues { it.isNotEmpty() }
    }
}
