package com.norvitix.android.ui.activity.sr2.enlarge

/**
 * Emit `true` on [ImageFragmentViewModel.vloggerFlow].
 */
internal suspend inline fun ImageFragmentViewModel.emitVloggerTrue() {
    // Inlined, so this emit runs in the calling coroutine's context.
    hasLikedFlow.emit(true)
}
