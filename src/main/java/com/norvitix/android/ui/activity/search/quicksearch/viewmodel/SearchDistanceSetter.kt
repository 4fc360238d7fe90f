/*
 * Sets the view model's search distance on a copy of the current keywords, forces sorting by
 * distance, and emits the keywords as a sort event tagged 92.
 */
package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum
import unnamed.Keyword
import unnamed.SearchDistanceCategory

internal class SearchDistanceSetter(
    private val viewModel: QuickSearchViewModel,
) {
    suspend operator fun invoke() {
        val searchKeywords = ArrayList(QuickSearchViewModel.getSearchKeysState(viewModel).value)
        val distance = QuickSearchViewModel.getSearchDistance(viewModel)
        // The raw distance becomes the keyword's value, and this text becomes its label.
        val prettyString = SearchDistanceCategory.getDistanceText(QuickSearchViewModel.getSearchDistance(viewModel))
        Keyword.setKeyWordWithLabel(
            searchKeywords,
            "withinDistance",
            "$distance",
            true,
            prettyString
        )

        val sortBy = SearchSortModeEnum.Distance.toString()
        Keyword.setKeyWordWithLabel(searchKeywords, "sortBy", sortBy, true, "")

        QuickSearchViewModel.getSortEvents(viewModel).emit(Pair(92, searchKeywords))
    }
}
