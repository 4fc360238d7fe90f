/*
 * Turns a loosely typed argument array into typed capture settings and emits one result list built
 * by the view model. Slots are read by position: 0 is a flag, 2 to 4 are integers and 5 is a
 * bitmap list. Slot 1 is never read.
 */
package com.norvitix.android.ui.activity.video.capture.viewmodel

import android.graphics.Bitmap
import kotlinx.coroutines.flow.FlowCollector
import unnamed.CaptureResult
import unnamed.VideoCaptureConfig

internal suspend fun mapArgsToList(collector: FlowCollector<List<CaptureResult>>, args: Array<Any?>, model: VideoCaptureViewModel) {
    // A missing or non-Boolean first slot means false, so [null] gives false.
    val startRecord = args.getOrNull(0) as? Boolean ?: false
    // Missing values fall back to the first option of the default config
    val widthOptions = args.getOrNull(2) as? Int
        ?: VideoCaptureConfig.DEFAULT.widthOptions()
                .first()
                .currentValue()
    val bottomPad = args.getOrNull(3) as? Int
        ?: VideoCaptureConfig.DEFAULT.heightOptions()
                .first()
                .currentValue()
    val params = args.getOrNull(4) as? Int
        ?: VideoCaptureConfig.DEFAULT.frameRateOptions()
                .first()
                .currentValue()
    // Non-Bitmap entries are dropped, so [bmp, "x"] keeps only bmp. A missing or non-list slot
    // gives an empty list.
    val composition = (args.getOrNull(5) as? List<*>)
            ?.filterIsInstance<Bitmap>()
            ?: emptyList()

    // Emits exactly once per call, after every slot is resolved.
    collector.emit(
        model.buildResultList(
            startRecord,
            widthOptions,
            bottomPad,
            params,
            composition
        )
    )
}
