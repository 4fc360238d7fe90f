package com.bytedance.ies.talnenor.veadapter

import com.bytedance.ies.cutsameconsumer.templatemodel.VideoKeyframe
import unnamed.accessgetOffsetYp
import unnamed.hasNodeAt

data class ShadowFilterProperty(
    val intensity: DoubleValue = hasNodeAt.getPercentDownloaded()
) : accessgetOffsetYp() {
    /**
     * Intensity comes only from frame.getSupportButtonTintMode(); otherwise it takes the shared
     * default.
     */
    constructor(frame: VideoKeyframe) : this(
        DoubleValue(frame.getSupportButtonTintMode())
    )
}
