package com.norvitix.android.ui.activity.sr2.enlarge

/**
 * Emits `false` to `mutableTouchFlag`.
 */
internal suspend fun ImageFragmentViewModel.resetTouchPosition() {
    // False is sent unconditionally, without checking the current value.
    mutableTouchFlag.emit(false)
}
