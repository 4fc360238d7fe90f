/*
 * Resets capture state and restarts preview when opened from home, showing the home activity's
 * second page; otherwise destroys the recorder via the view model and finishes the activity.
 */
package com.norvitix.android.ui.activity.video.capture.fragment

import androidx.lifecycle.lifecycleScope
import com.norvitix.android.ui.activity.home.HomeActivity
import kotlinx.coroutines.launch

internal class FragmentStateAction(private val fragment: VideoCaptureFragment) : () -> Unit {

    override fun invoke() {
        if (fragment.isFromHome == true) {
            fragment.viewModel?.apply { resetState() }
            fragment.resetRecordingUi()
            // Launch returns at once, so the page switch happens before the delayed preview
            // starts.
            fragment.lifecycleScope.launch {
                DelayedPreviewStart(fragment).invoke()
            }
            (fragment.activity as? HomeActivity)?.showSecondPage()
        } else {
            // Without a recorder the activity is left open.
            fragment.viewModel?.apply {
                onDestroy(fragment.recorder ?: return)
            }
            fragment.activity?.finish()
        }
    }
}
