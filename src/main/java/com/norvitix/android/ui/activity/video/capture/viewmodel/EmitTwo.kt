/*
 * Emits the fixed index 2 into the view model's indexEvents flow.
 */
package com.norvitix.android.ui.activity.video.capture.viewmodel

internal suspend fun emitTwo(model: VideoCaptureViewModel) {
    model.indexEvents
        .emit(2)
}
