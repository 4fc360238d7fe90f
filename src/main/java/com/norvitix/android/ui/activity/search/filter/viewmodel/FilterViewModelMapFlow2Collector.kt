/*
 * Maps each incoming key list to one Boolean: changed sort values, a selected ordinary filter key
 * or a selected distance key make it true.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

import kotlinx.coroutines.flow.FlowCollector

import unnamed.SearchKeyUtils

class FilterViewModelMapFlow2Collector(
    private val downstream: FlowCollector<Boolean>,
    private val viewModel: FilterViewModel
) : FlowCollector<List<SearchKeyInfo>?> {

    // Emits true when the sort order differs from the saved selection, a filter key is
    // selected, or a distance filter is selected.
    override suspend fun emit(value: List<SearchKeyInfo>?) {
        // A null saved copy yields null here, which the next check treats as an unchanged sort.
        val originalSortBy = viewModel._selectedFilterSearchKeyCopy
            ?.let { SearchKeyUtils.getSearchKeyValue(it, "sortBy") }
        // OfferSort is compared only when sortBy matches; a non-null saved sortBy against a null
        // incoming list compares unequal, so a null list can still emit true.
        val sortUnchanged = if (originalSortBy == null ||
            originalSortBy == value?.let { SearchKeyUtils.getSearchKeyValue(it, "sortBy") }
        ) {
            val originalOfferSort = viewModel._selectedFilterSearchKeyCopy
                ?.let { SearchKeyUtils.getSearchKeyValue(it, "OfferSort") }
            originalOfferSort == null ||
                originalOfferSort == value?.let { SearchKeyUtils.getSearchKeyValue(it, "OfferSort") }
        } else {
            false
        }

        // Region, sort, geo, whatwhere and listing-type keys are dropped first,
        // case-insensitively, so selecting only those never counts as a filter selection.
        val hasFilterSelection = value != null && value
            .filter {
                !it.searchKey.startsWith("regionId=", true) &&
                    !it.searchKey.startsWith("OfferSort=", true) &&
                    !it.searchKey.startsWith("sortBy=", true) &&
                    !it.searchKey.startsWith("geo=", true) &&
                    !it.searchKey.startsWith("whatwhere=", true) &&
                    !it.searchKey.startsWith("listingType=", true)
            }
            .any { it.isSelect && (!it.isInitialKey || it.isSuggestKey) }

        // Initial keys count here too, as long as they are selected.
        val hasDistance = value != null &&
            SearchKeyUtils.containsSearchKey(value.filter { it.isSelect }, "withinDistance")

        downstream.emit(!sortUnchanged || hasFilterSelection || hasDistance)
    }
}
