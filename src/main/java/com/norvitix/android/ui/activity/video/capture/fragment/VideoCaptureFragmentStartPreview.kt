package com.norvitix.android.ui.activity.video.capture.fragment

import kotlinx.coroutines.delay

/**
 * Kotlin extension driving the video capture UI.
 */
internal suspend fun VideoCaptureFragment.startPreviewDelayed() {
        // Waits 500 ms without blocking the thread; if the caller is cancelled first, no preview
        // starts.
        delay(500)
        recorder?.let { r ->
            // Preview starts only once the surface of the capture view exists.
            val surface = binding.surfaceView.holder.surface ?: return
            r.startPreview(surface)
        }
}
