/*
 * A suspending helper that formats the maximum-selection string with the limit 5 and emits it on
 * the model's message flow. It suspends, so callers launch it.
 */
package com.norvitix.android.ui.activity.sr1.list.viewmodel

import com.norvitix.android.R

suspend fun EmitMaxSelectionAction(model: Sr1FilterLayerViewModel) {
    // 5 is the maximum number of selectable locations
    val text = Sr1FilterLayerViewModel.getAppContext(model).getString(
        R.string.maximun_selection_location,
        5
    )
    Sr1FilterLayerViewModel.getMessageFlow(model).emit(text)
}
