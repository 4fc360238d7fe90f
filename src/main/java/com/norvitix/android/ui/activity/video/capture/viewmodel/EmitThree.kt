/*
 * Emits the fixed index 3 into the view model's indexEvents flow.
 */
package com.norvitix.android.ui.activity.video.capture.viewmodel

internal suspend fun emitThree(model: VideoCaptureViewModel) {
    model.indexEvents
        .emit(3)
}
