package com.norvitix.android.ui.activity.video.capture.fragment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.PermissionHelper
import unnamed.runWithPermissions

/**
 * Sets up the recorder and starts the preview once the guard allows it,
 * and signals the fragment when the guard's check passes.
 */
internal class CaptureSwitchListener(private val guard: PermissionHelper, private val fragment: VideoCaptureFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        if (enabled) {
            guard.runWithPermissions {
                // The recorder is set up only once; while it exists, later calls change nothing
                // here, including the button.
                if (fragment.recorder == null) {
                    fragment.initRecorder()
                    fragment.setupClipList()
                    fragment.setupListeners()
                    fragment.recorder?.let { recorder ->
                        // Without a surface there is nothing to preview on
                        val surface = fragment.binding.surfaceView.holder.surface ?: return@runWithPermissions
                        recorder.startPreview(surface)
                    }
                    fragment.binding.captureButton.setEnabled(true)
                }
            }
        }

        // Checked on every call, even when enabled is false, so repeated calls emit repeated ready
        // events.
        if (guard.hasPermissions()) {
            fragment.lifecycleScope.launch {
                fragment.homeEntryFlow.emit(true)
            }
        }
    }
}
