/*
 * Signals a reset by emitting a pair of two nulls to resetOptionFlow.
 */
package com.norvitix.android.ui.activity.sr1.list.viewmodel

suspend fun Sr1FilterBarBaseFragmentViewModel.emitEmptyPair() =
    resetOptionFlow.emit(null to null)
