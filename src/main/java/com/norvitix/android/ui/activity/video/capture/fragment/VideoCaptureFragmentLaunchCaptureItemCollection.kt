/*
 * Runs collectCaptureItems in a new coroutine on the given scope, so this call returns at once and
 * cancelling the scope ends the collection.
 */
package com.norvitix.android.ui.activity.video.capture.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import unnamed.CaptureItemAdapter

/**
 * Kotlin extension driving the video capture UI.
 */
internal fun VideoCaptureFragment.launchCaptureItemCollection(
    scope: CoroutineScope,
    adapter: CaptureItemAdapter
) {
    scope.launch {
        collectCaptureItems(adapter)
    }
}
