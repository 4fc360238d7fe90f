package com.norvitix.android.ui.activity.video.capture.fragment

import com.norvitix.android.ui.activity.home.HomeActivity

/**
 * Kotlin extension driving the video capture UI.
 */
internal fun VideoCaptureFragment.toggleHomeActivity(value: Boolean) {
    (activity as? HomeActivity)?.setPagerScrollable(!value)
}
