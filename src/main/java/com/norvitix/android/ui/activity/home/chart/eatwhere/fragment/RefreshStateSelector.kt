/*
 * Function object that selects only the refresh state from LoadStates, ignoring prepend and
 * append.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import androidx.paging.LoadState
import androidx.paging.LoadStates

internal object RefreshStateSelector : (LoadStates) -> LoadState {
    override fun invoke(states: LoadStates): LoadState = states.refresh
}
