package com.norvitix.android.ui.activity.search.quicksearch.fragment

import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import unnamed.NearByYouUtil

/**
 * Collect search key selections
 * 
 * Uses debounce (300ms) before opening the search result
 * with the matching GA screen, action and label.
 */
internal suspend fun QuickSearchFragment.collectSearchText() =
    viewModel.searchTextFlow()
        .debounce(300L)
        .collectLatest { (facetId, searchKeys) ->
        
        // Map facet ID to GA label
        val lbl = when (facetId) {
                93 -> "search_preference"
                92 -> "qcksearch"
                95 -> "search_key_in"
                13, 23 -> "search_key_in"
                94 -> "search_history"
            3, 4, 5 -> "search_key_in"
                91 -> "search_pickforyou"
                else -> "search_hottopic"       // Default
            }
        
        // Map screen and action names
        val screenName = if (facetId == 92) GAScreenNameEnum.NearbySR1Page else GAScreenNameEnum.QckSearchSR1Page
        // Only facet 92 gets the nearby screen and action; every other facet ID, including unknown
        // ones, uses the quick-search pair.
        val actionName = if (facetId == 92) GAActionNameEnum.SEARCHNEARBY else GAActionNameEnum.SEARCHQUICK

            val pos = arguments?.getInt("EXTRA_POS") ?: 0
            val apiEntryPoint = arguments?.getInt("apiEntryPoint") ?: 0
            // An entry point of 0 marks the app as connected first, so the flag passed at the end
            // is false whenever apiEntryPoint is 0.
            if (apiEntryPoint == 0) {
                NearByYouUtil.setAppConnectState(true)
            }
        
        val isBackButton = false
        if (hasApiEntryPoint) {
            onClearCallback?.invoke()
        } else {
            // Reset search text
            binding.searchText.setText("")
        }

        // With no activity nothing opens, although the callback or the text reset above has
        // already run.
        val activity = norviTixSuperActivity ?: return@collectLatest
            
        // Open the search result and track the GA event
        NearByYouUtil.startSearchResult(
            activity,
            searchKeys,
            screenName,
            GAActionGroupEnum.SearchRelated,
            actionName,
            lbl,
            isBackButton,
            apiEntryPoint,
            apiEntryPoint != 0 && !NearByYouUtil.isAppConnectedState(),
            pos, // Pass the correct position from arguments
            searchExtra
        )
    }
