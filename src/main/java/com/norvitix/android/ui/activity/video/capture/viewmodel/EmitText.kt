/*
 * Emits the given text into the view model's textFlow.
 */
package com.norvitix.android.ui.activity.video.capture.viewmodel

internal suspend fun emitText(model: VideoCaptureViewModel, text: String) {
    model.textFlow
        .emit(text)
}
