/*
 * Maps a LoadStates snapshot to its refresh state, for callers that only care about the refresh
 * load.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu

import androidx.paging.LoadState
import androidx.paging.LoadStates

internal object PremiumPoiSr1FragmentRefreshStateMapper : Function1<LoadStates, LoadState> {

    override fun invoke(states: LoadStates): LoadState = states.refresh
}
