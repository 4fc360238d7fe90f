/*
 * Emits true on searchKeysUpdatedFlow to tell collectors that the search keys changed.
 */
package com.norvitix.android.ui.activity.sr1.list.viewmodel

suspend fun Sr1FilterBarBaseFragmentViewModel.emitSeparatorState() {
    searchKeysUpdatedFlow.emit(true)
}
