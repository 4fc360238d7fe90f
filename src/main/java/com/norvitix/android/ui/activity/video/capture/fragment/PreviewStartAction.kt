/*
 * Resets the recording UI now, then starts preview 500 ms later in the fragment's lifecycleScope,
 * which cancels on destroy.
 */
package com.norvitix.android.ui.activity.video.capture.fragment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class PreviewStartAction(private val fragment: VideoCaptureFragment) : () -> Unit {

    override fun invoke() {
        fragment.resetRecordingUi()
        fragment.lifecycleScope.launch {
            DelayedPreviewStartAlt(fragment).invoke()
        }
    }
}
