package com.norvitix.android.ui.activity.video.capture.fragment

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

/**
 * Refreshes once the signal has been quiet for 200 ms; the emitted value itself is ignored.
 */
internal suspend fun VideoCaptureFragment.observeInputDebounced() {
    // collectLatest cancels a refresh still suspended when the next quiet period ends.
    refreshSignal.debounce(200).collectLatest {
        refresh()
    }
}
