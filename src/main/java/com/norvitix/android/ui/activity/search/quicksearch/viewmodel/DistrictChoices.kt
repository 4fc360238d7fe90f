package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import com.norvitix.android.network.models.ChoiceModel
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipsHolderModel

/**
 * Helper that builds the district choices (type 20) from [holder].
 *
 * The first district of type 19, if any, is turned into its own
 * ChoiceModel carrying the current region id and placed ahead of the
 * converted districts. Returns `null` when [holder] has no districts.
 */
internal suspend fun districtChoices(
    holder: QuickSearchTipsHolderModel?,
    viewModel: QuickSearchViewModel,
): List<ChoiceModel>? {
    val districts = holder?.districts?.takeIf { it.isNotEmpty() } ?: return null
    // Only the first type-19 district becomes a separate choice; every district, including that
    // one, still goes to loadChoices below.
    val sentinel = districts.firstOrNull { it.type == 19 }
        ?.let {
            ChoiceModel(it.searchKey, false).apply {
                type = it.type
                nameLangDict = it.nameLangDict
                this.regionId = viewModel.currentRegionId()
            }
        }
    val regular = viewModel.loadChoices(20, districts)
    // filterNotNull drops an absent sentinel; with no sentinel and a null regular list, the result
    // is empty rather than null.
    return buildList {
        add(sentinel)
        regular?.let { addAll(it) }
    }.filterNotNull()
}
