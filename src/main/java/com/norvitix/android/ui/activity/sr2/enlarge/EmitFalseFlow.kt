/*
 * Emits false on the view model's followedFlow; callers must be in a coroutine, since emit can
 * suspend.
 */
package com.norvitix.android.ui.activity.sr2.enlarge

internal suspend fun `emitFalseFlow`(
    `viewModel`: ImageFragmentViewModel,
) {
    `viewModel`.followedFlow.emit(false)
}
