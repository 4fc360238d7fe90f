package com.norvitix.android.ui.activity.video.capture.fragment

import kotlinx.coroutines.flow.collectLatest

/**
 * Kotlin extension driving the video capture UI.
 */
internal suspend fun VideoCaptureFragment.collectScheduledPairs() {
        viewModel?.let {
            // A newer pair cancels an unfinished one. A null view model or flow leaves nothing to
            // collect.
            it.zoomItems.collectLatest { pair ->
                applyScheduledPairs(pair)
            }
        }
}
