package com.bytedance.ies.talnenor.veadapter

import com.bytedance.ies.cutsameconsumer.templatemodel.StickerKeyframe
import unnamed.accessgetOffsetYp
import unnamed.hasNodeAt

/**
 * boundingBoxWithoutRotate is a var inside a data class, so changing it changes equals and
 * hashCode.
 */
data class StickerProperty(
    val position: FloatArrayValue = FloatArrayValue(listOf(0f, 0f)),
    val scale: FloatArrayValue = FloatArrayValue(listOf(1f, 1f)),
    val rotation: DoubleValue = hasNodeAt.getPercentDownloaded(),
    var boundingBoxWithoutRotate: FloatArrayValue = FloatArrayValue(emptyList())
) : accessgetOffsetYp() {
    /**
     * Rotation takes the frame value with its sign flipped. Position and scale each become a
     * two-float list, and the bounding box stays empty.
     */
    constructor(frame: StickerKeyframe) : this(
        FloatArrayValue(listOf(
            frame.getPercentDownloaded().getAuthRequestContext().toFloat(),
            frame.getPercentDownloaded().getPercentDownloaded().toFloat()
        )),
        FloatArrayValue(listOf(
            frame.setCustomHttpHeaders().getAuthRequestContext().toFloat(),
            frame.setCustomHttpHeaders().getPercentDownloaded().toFloat()
        )),
        DoubleValue(-frame.getAuthRequestContext())
    )
}
