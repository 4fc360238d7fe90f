/*
 * Emits the option's data into the view model's zoomEvents flow.
 */
package com.norvitix.android.ui.activity.video.capture.viewmodel

import unnamed.CaptureOption

internal suspend fun emitInfoValue(model: VideoCaptureViewModel, info: CaptureOption) {
    model.zoomEvents
        .emit(info.data)
}
