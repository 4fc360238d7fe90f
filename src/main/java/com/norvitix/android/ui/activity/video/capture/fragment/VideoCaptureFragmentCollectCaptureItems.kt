/*
 * Streams capture item lists from the view model into the adapter, suspending while it collects;
 * with a null viewModel it returns at once.
 */
package com.norvitix.android.ui.activity.video.capture.fragment

import kotlinx.coroutines.flow.collectLatest

import unnamed.CaptureItemAdapter

/**
 * Kotlin extension driving the video capture UI.
 */
internal suspend fun VideoCaptureFragment.collectCaptureItems(
    adapter: CaptureItemAdapter
) {
        viewModel?.let {
            // collectLatest cancels an unfinished submit when a newer list arrives.
            it.scheduleActions.collectLatest { items ->
                submitCaptureItems(adapter, items)
            }
        }
}
