package com.norvitix.android.ui.activity.video.capture.fragment

import unnamed.CaptureItem
import unnamed.CaptureItemAdapter

/**
 * Kotlin extension driving the video capture UI.
 */
internal fun VideoCaptureFragment.submitCaptureItems(
    adapter: CaptureItemAdapter,
    items: List<CaptureItem>
) {
    // The loading dialog closes before items are shown; a null dialog is skipped.
    loadingDialog?.dismiss()
    adapter.submitList(items)
}
