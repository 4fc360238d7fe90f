/*
 * Reports the POI in the pair's second value as selected, naming the source screen from its first
 * value.
 */
package com.norvitix.android.ui.activity.search.quicksearch.fragment

import com.norvitix.android.network.models.PoiModel

import unnamed.QuickSearchActions

internal suspend fun QuickSearchFragment.quickSearchPairAction(pair: Pair<Int, PoiModel?>) {
    // A first value of 94 gives "search_history"; any other value, such as 0, gives
    // "search_key_in".
    val screen = when (pair.first) {
        94 -> "search_history"
        else -> "search_key_in"
    }
    QuickSearchActions.onPoiSelected(this, this.searchContext,
        pair.second, null, null,
        screen)
}
