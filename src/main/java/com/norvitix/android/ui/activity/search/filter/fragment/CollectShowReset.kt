/*
 * Passes each showReset flag the view model emits to showResetAction, which shows or hides the
 * footer.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectShowReset(fragment: FilterFragment) {
    fragment.viewModel.showReset.collectLatest { it: Boolean ->
        showResetAction(fragment, it)
    }
}
