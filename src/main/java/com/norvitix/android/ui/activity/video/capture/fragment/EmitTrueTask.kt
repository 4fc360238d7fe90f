/*
 * Emits true on the fragment's homeEntryFlow from a coroutine.
 */
package com.norvitix.android.ui.activity.video.capture.fragment

internal class EmitTrueTask(private val fragment: VideoCaptureFragment) {

    suspend operator fun invoke() {
        fragment.homeEntryFlow.emit(true)
    }
}
