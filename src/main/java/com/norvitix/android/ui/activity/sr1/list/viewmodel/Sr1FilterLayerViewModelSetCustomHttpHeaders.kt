/*
 * Adds a helper that emits a time-picker strategy to timePickerRequests inside viewModelScope, so
 * non-suspending callers can trigger it.
 */
package com.norvitix.android.ui.activity.sr1.list.viewmodel

import androidx.lifecycle.viewModelScope
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.LocalTimePickerStrategy
import kotlinx.coroutines.launch

fun Sr1FilterLayerViewModel.emitLocalTimePickerStrategy(item: LocalTimePickerStrategy) {
    viewModelScope.launch {
        timePickerRequests.emit(item)
    }
}
