/*
 * Waits 500 ms, then starts the recorder's preview on the fragment's surface view, doing nothing
 * if either is missing.
 */
package com.norvitix.android.ui.activity.video.capture.fragment

import kotlinx.coroutines.delay

internal class DelayedPreviewStart(private val fragment: VideoCaptureFragment) {

    suspend operator fun invoke() {
        delay(500)
        val camera = fragment.recorder ?: return
        val holder = fragment.binding
        camera.startPreview(holder.surfaceView.holder.surface ?: return)
    }
}
