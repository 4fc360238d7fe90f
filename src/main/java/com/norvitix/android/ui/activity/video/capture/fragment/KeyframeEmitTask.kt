/*
 * Sends true on the fragment's homeEntryFlow when invoked from a coroutine.
 */
package com.norvitix.android.ui.activity.video.capture.fragment

internal class KeyframeEmitTask(private val fragment: VideoCaptureFragment) {

    suspend operator fun invoke() {
        fragment.homeEntryFlow.emit(true)
    }
}
