package com.norvitix.android.ui.activity.sr1.list

import kotlinx.coroutines.flow.collectLatest

/** 
 * Collects the filter item flow to update the filter bar list.
 */
 suspend fun collectFilterBarFlow(fragment: Sr1FilterBarBaseFragment) {
    // collectLatest cancels an unfinished update when a newer list arrives.
    fragment.filterViewModel.getFilterItemsFlow().collectLatest { list ->
        updateFilterBarList(list, fragment)
    }
}
