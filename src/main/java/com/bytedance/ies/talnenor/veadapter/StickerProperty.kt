/*
 * Holds a sticker's position, scale, rotation and unrotated bounding box, taken from defaults or
 * from a sticker keyframe.
 */
package com.bytedance.ies.talnenor.veadapter

import com.bytedance.ies.cutsameconsumer.templatemodel.StickerKeyframe
import unnamed.BaseProperty
import unnamed.DefaultValues

data class StickerProperty(
    val position: FloatArrayValue = FloatArrayValue(listOf(0f, 0f)),
    val scale: FloatArrayValue = FloatArrayValue(listOf(1f, 1f)),
    val rotation: DoubleValue = DefaultValues.defaultValue(),
    var boundingBoxWithoutRotate: FloatArrayValue = FloatArrayValue(emptyList())
) : BaseProperty() {
    /**
     * Coordinates narrow to Float and rotation is negated (30 becomes -30); the bounding box keeps
     * its empty default.
     */
    constructor(frame: StickerKeyframe) : this(
        FloatArrayValue(listOf(
            frame.position.x.toFloat(),
            frame.position.y.toFloat()
        )),
        FloatArrayValue(listOf(
            frame.scale.x.toFloat(),
            frame.scale.y.toFloat()
        )),
        DoubleValue(-frame.rotation)
    )
}
