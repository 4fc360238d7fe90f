package com.norvitix.android.ui.activity.offers.offersr1.fragment

import androidx.paging.LoadState
import androidx.paging.LoadStates

/**
 * Maps load states to their refresh state.
 */
object RefreshStateMapper : (LoadStates) -> LoadState {
    /**
     * Used as the distinctUntilChangedBy key, so only changes to refresh count.
     */
    override fun invoke(loadStates: LoadStates): LoadState {
        return loadStates.refresh
    }
}
