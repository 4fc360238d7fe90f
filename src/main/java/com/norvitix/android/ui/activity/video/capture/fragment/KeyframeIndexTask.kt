/*
 * Delegates to the fragment's updateRecordTime on the calling thread.
 */
package com.norvitix.android.ui.activity.video.capture.fragment

internal class KeyframeIndexTask(private val fragment: VideoCaptureFragment) {

    operator fun invoke() {
        fragment.updateRecordTime()
    }
}
