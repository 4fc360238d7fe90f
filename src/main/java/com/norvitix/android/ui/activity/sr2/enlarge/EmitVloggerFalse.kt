package com.norvitix.android.ui.activity.sr2.enlarge

/**
 * Emit `false` on [ImageFragmentViewModel.vloggerFlow].
 */
internal suspend inline fun ImageFragmentViewModel.emitVloggerFalse() {
    // emitLikeUpdate ends with this same emit, whether or not it applied a like.
    hasLikedFlow.emit(false)
}
