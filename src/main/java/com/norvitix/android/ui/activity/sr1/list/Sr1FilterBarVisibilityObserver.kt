/*
 * Passes each visibility emission to updateVisibility, and a newer emission cancels the update
 * still running.
 */
package com.norvitix.android.ui.activity.sr1.list

import kotlinx.coroutines.flow.collectLatest

internal suspend fun Sr1FilterBarBaseFragment.observeVisibility() {
    filterViewModel.visibilityFlow().collectLatest { result ->
        updateVisibility(result)
    }
}
