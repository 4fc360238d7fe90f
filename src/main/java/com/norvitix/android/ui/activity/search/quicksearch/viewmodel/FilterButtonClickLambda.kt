/*
 * Builds the click action for one filter button: it passes the selection, app context, key, name,
 * search params and options to a shared dispatch call, along with a SelectedFiltersUpdateLambda
 * bound to the same view model.
 */
package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import unnamed.SearchKeyUtils

internal class FilterButtonClickLambda(
    private val model: QuickSearchViewModel,
    private val info: SearchKeyInfo,
) : () -> Unit {

    /**
     * The selection is read when the button is clicked, not when it was built, so it includes
     * changes made since.
     */
    override fun invoke() {
        // Hands the current selection and this key to the filter handler; the callback stores the updated list
        SearchKeyUtils.dispatch(
            arrayOf<Any?>(
                QuickSearchViewModel.getSelectedSearchKeysState(this.model).value,
                QuickSearchViewModel.getAppContext(this.model),
                this.info.searchKey,
                this.info.name,
                QuickSearchViewModel.getSearchParams(this.model),
                QuickSearchViewModel.getSearchOptions(this.model),
                null,
                SelectedFiltersUpdateLambda(this.model),
            ),
            1484923472,
            -1484923472,
            System.currentTimeMillis().toInt(),
        )
    }
}
