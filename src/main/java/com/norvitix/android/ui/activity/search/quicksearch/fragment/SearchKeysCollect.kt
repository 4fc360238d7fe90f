package com.norvitix.android.ui.activity.search.quicksearch.fragment

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import unnamed.SearchResultNavigator

/**
 * Handles a debounced (type, keys) emission: picks the tracking label for
 * the type, runs the done callback or clears the search input, then opens
 * the search result page for the keys.
 */
internal suspend fun QuickSearchFragment.collectSearchKeys(
    vm: Pair<Int, List<SearchKeyInfo>>,
) {
    val (type, keys) = vm

    // Types 3, 4, 5, 13, 23 and 95 share one label, and any unlisted type falls to the hot-topic
    // label.
    val track = when (type) {
        3, 4, 5, 13, 23 -> "search_key_in"
        91 -> "search_pickforyou"
        92 -> "qcksearch"
        93 -> "search_preference"
        94 -> "search_history"
        95 -> "search_key_in"
        else -> "search_hottopic"
    }

    // A missing bundle or key gives 0 for both values.
    val apiEntryPoint = arguments?.getInt("apiEntryPoint") ?: 0
    val listPos = arguments?.getInt("EXTRA_POS") ?: 0

    // The state is set before the result flag below is read, so that flag is false whenever
    // apiEntryPoint is 0.
    if (apiEntryPoint == 0) {
        SearchResultNavigator.updateSearchState(true)
    }

    if (hasApiEntryPoint) {
        onClearCallback?.invoke()
    } else {
        binding.searchInput.setText("")
    }

    // With no activity this returns only after the callback or input clearing has already run.
    SearchResultNavigator.openSearchResult(
        getNorviTixSuperActivity() ?: return,
        keys,
        GAScreenNameEnum.QckSearchSR1Page,
        GAActionGroupEnum.SearchRelated,
        GAActionNameEnum.SEARCHQUICK,
        track,
        true,
        apiEntryPoint,
        apiEntryPoint != 0 && !SearchResultNavigator.isSearchStateActive(),
        listPos,
        extraSearchParams,
    )
}
