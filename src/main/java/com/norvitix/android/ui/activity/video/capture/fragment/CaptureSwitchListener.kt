package com.norvitix.android.ui.activity.video.capture.fragment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.CaptureGuard

/**
 * Sets up the recorder and starts the preview once the guard allows it,
 * and signals the fragment when the guard's check passes.
 */
internal class CaptureSwitchListener(private val guard: CaptureGuard, private val fragment: VideoCaptureFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        if (enabled) {
            guard.whenAllowed {
                // The recorder is set up only once; while it exists, later calls change nothing
                // here, including the button.
                if (fragment.recorder == null) {
                    fragment.createRecorder()
                    fragment.configureRecorder()
                    fragment.prepareRecorder()
                    fragment.recorder?.let { recorder ->
                        // Without a surface there is nothing to preview on
                        val surface = fragment.binding.surfaceView.holder.surface ?: return@whenAllowed
                        recorder.startPreview(surface)
                    }
                    fragment.binding.captureButton.setEnabled(true)
                }
            }
        }

        // Checked on every call, even when enabled is false, so repeated calls emit repeated ready
        // events.
        if (guard.isAllowed(fragment.guardState)) {
            fragment.lifecycleScope.launch {
                fragment.captureReadyEvents.emit(true)
            }
        }
    }
}
