package com.norvitix.android.ui.activity.video.capture.fragment

import kotlin.Pair

import unnamed.CaptureItem

/**
 * Kotlin extension driving the video capture UI.
 */
internal fun VideoCaptureFragment.applyScheduledPairs(
    pair: Pair<Int, List<CaptureItem>>
) {
    // The loading dialog closes before the pair is handled; a null dialog is skipped.
    loadingDialog?.dismiss()
        updateClipHighlight(pair)
}
