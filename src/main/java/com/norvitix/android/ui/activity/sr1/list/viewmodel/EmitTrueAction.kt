/*
 * A suspending helper that emits true on the model's selection-done flow.
 */
package com.norvitix.android.ui.activity.sr1.list.viewmodel

suspend fun EmitTrueAction(model: Sr1FilterLayerViewModel) {
    Sr1FilterLayerViewModel.getSelectionDoneFlow(model).emit(true)
}
