/*
 * Callback that stores a new filter selection in the view model's selected keys state, first
 * passing any list that contains the tmReservation key through
 * SearchKeyUtils.adjustReservationList.
 */
package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.SearchKeyUtils

internal class SelectedFiltersUpdateLambda(
    private val model: QuickSearchViewModel,
) : (List<SearchKeyInfo>) -> Unit {

    override fun invoke(tIdList: List<SearchKeyInfo>) {
        val value: MutableStateFlow<List<SearchKeyInfo>> = QuickSearchViewModel.getSelectedSearchKeysState(
            this.model,
        )
        var expect: List<SearchKeyInfo>
        var update: List<SearchKeyInfo>
        // Atomically replace the selection, adjusting it when a reservation key is present
        do {
            // The new value depends only on tIdList, not on expect, so a retry after a concurrent
            // write computes the same result and this call's list wins.
            expect = value.value
            update = if (SearchKeyUtils.containsSearchKey(tIdList, "tmReservation")) {
                // The adjustment gets a mutable copy, so the caller's list is left as it was.
                SearchKeyUtils.adjustReservationList(tIdList.toMutableList())
            } else {
                tIdList
            }
        } while (!value.compareAndSet(expect, update))
    }
}
