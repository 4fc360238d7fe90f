/*
 * Sends a single true value into the view model's refreshEvent.
 */
package com.norvitix.android.ui.activity.sr1.list.viewmodel

internal suspend fun Sr1FilterBarBaseFragmentViewModel.emitTrue() {
    refreshEvent.emit(true)
}
