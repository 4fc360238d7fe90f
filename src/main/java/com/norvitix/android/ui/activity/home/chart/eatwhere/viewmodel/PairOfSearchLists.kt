package com.norvitix.android.ui.activity.home.chart.eatwhere.viewmodel

import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel

/**
 * Combines filter bar options and search options into a pair.
 *
 * @param filterOptions List of filter bar options
 * @param searchOptions List of hide/select search options
 * @return Pair containing both lists
 */
internal fun pairOfSearchLists(
        filterOptions: List<FilterBarOptionModel?>?,
        searchOptions: List<HideAndSelectedSearchOptionModel?>?
): Pair<List<FilterBarOptionModel?>?, List<HideAndSelectedSearchOptionModel?>?> {
    // Both lists are returned as given, nulls included; the pair holds the same list references,
    // not copies.
    return Pair(filterOptions, searchOptions)
}
