/*
 * Emits true on the view model's followedFlow; callers must be in a coroutine, since emit can
 * suspend.
 */
package com.norvitix.android.ui.activity.sr2.enlarge

internal suspend fun `emitTrueFlow`(
    `viewModel`: ImageFragmentViewModel,
) {
    `viewModel`.followedFlow.emit(true)
}
