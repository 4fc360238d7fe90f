/*
 * After a 500 ms pause, starts preview on the surface view's surface, returning early when the
 * recorder or surface is null.
 */
package com.norvitix.android.ui.activity.video.capture.fragment

import kotlinx.coroutines.delay

internal class DelayedPreviewStartAlt(private val fragment: VideoCaptureFragment) {

    suspend operator fun invoke() {
        delay(500)
        val camera = fragment.recorder ?: return
        val holder = fragment.binding
        camera.startPreview(holder.surfaceView.holder.surface ?: return)
    }
}
