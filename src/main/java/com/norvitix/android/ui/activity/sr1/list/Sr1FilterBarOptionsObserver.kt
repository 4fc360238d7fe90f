/*
 * Passes each options emission to updateLayer, and a newer emission cancels the unfinished update.
 */
package com.norvitix.android.ui.activity.sr1.list

import kotlinx.coroutines.flow.collectLatest

internal suspend fun Sr1FilterBarBaseFragment.observeOptions() {
    filterViewModel.optionsFlow().collectLatest { id ->
        updateLayer(id)
    }
}
