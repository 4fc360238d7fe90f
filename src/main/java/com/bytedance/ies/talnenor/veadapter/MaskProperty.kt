package com.bytedance.ies.talnenor.veadapter

import com.bytedance.ies.cutsameconsumer.templatemodel.VideoKeyframe
import unnamed.accessgetOffsetYp
import unnamed.hasNodeAt

/**
 * All seven fields share one default value.
 */
data class MaskProperty(
    val width: DoubleValue = hasNodeAt.getPercentDownloaded(),
    val height: DoubleValue = hasNodeAt.getPercentDownloaded(),
    val centerX: DoubleValue = hasNodeAt.getPercentDownloaded(),
    val centerY: DoubleValue = hasNodeAt.getPercentDownloaded(),
    val rotation: DoubleValue = hasNodeAt.getPercentDownloaded(),
    val feather: DoubleValue = hasNodeAt.getPercentDownloaded(),
    val roundCorner: DoubleValue = hasNodeAt.getPercentDownloaded()
) : accessgetOffsetYp() {
    /**
     * Arguments bind by position to width, height, centerX, centerY, rotation, feather,
     * roundCorner. All are DoubleValue, so reordering these getter lines swaps fields without a
     * compile error.
     */
    constructor(frame: VideoKeyframe) : this(
        DoubleValue(frame.indexOfKeyframe().delete_NLEAIMatting()),
        DoubleValue(frame.indexOfKeyframe().resizeBeatTrackingNum()),
        DoubleValue(frame.indexOfKeyframe().getPercentDownloaded()),
        DoubleValue(frame.indexOfKeyframe().isCompatVectorFromResourcesEnabled()),
        DoubleValue(frame.indexOfKeyframe().dstDuration()),
        DoubleValue(frame.indexOfKeyframe().setCustomHttpHeaders()),
        DoubleValue(frame.indexOfKeyframe().accessgetDefaultAlphaAndScaleSpringp())
    )
}
