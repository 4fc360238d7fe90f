/*
 * Passes each time-picker strategy the view model emits to showTimePickerAction, newer emissions
 * cancelling unfinished handling.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectShowTimePicker(fragment: FilterFragment) {
    fragment.viewModel.showTimePicker.collectLatest {
        showTimePickerAction(fragment, it)
    }
}
