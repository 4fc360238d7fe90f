/*
 * Collects the view model's select-option UI state and hands each value to a ListUpdater built
 * from the activity, the target and this scope. collectLatest cancels unfinished work for an older
 * value when a newer one arrives.
 */
package com.norvitix.android.ui.activity.search.filter.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import unnamed.SelectOptionTarget

/** Collects select-option UI state and feeds ListUpdater. */
internal suspend fun CoroutineScope.collectSelectOptions(
    activity: FilterOptionBaseActivity<*>,
    notify: SelectOptionTarget,
) {
    activity.viewModel.selectOptionListItemUiState.collectLatest(
        com.norvitix.android.ui.activity.search.filter.activity.ListUpdater(
        activity,
            notify,
            this,
        ),
    )
}
