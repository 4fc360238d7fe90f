/*
 * Runs KeyframeIndexTask on the main dispatcher, so the record-time update happens on the UI
 * thread whatever thread calls it.
 */
package com.norvitix.android.ui.activity.video.capture.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MainThreadKeyframeTask(private val fragment: VideoCaptureFragment) {

    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            KeyframeIndexTask(fragment).invoke()
        }
    }
}
