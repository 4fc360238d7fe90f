/*
 * Passes each emitted time picker strategy to showTimePicker, and suspends until the flow ends or
 * is cancelled.
 */
package com.norvitix.android.ui.activity.sr1.list.fragment

import kotlinx.coroutines.flow.collectLatest

suspend fun collectViewModelFlow(fragment: Sr1FilterLayerFragment) {
    fragment.viewModel.timePickerEvents.collectLatest { strategy -> showTimePicker(fragment, strategy) }
}
