/*
 * Holds a mask's seven numeric parameters, each wrapped in a DoubleValue; they start from the
 * shared default or are copied from a video keyframe's maskConfig.
 */
package com.bytedance.ies.talnenor.veadapter

import com.bytedance.ies.cutsameconsumer.templatemodel.VideoKeyframe
import unnamed.BaseProperty
import unnamed.DefaultValues

data class MaskProperty(
    val width: DoubleValue = DefaultValues.defaultValue(),
    val height: DoubleValue = DefaultValues.defaultValue(),
    val centerX: DoubleValue = DefaultValues.defaultValue(),
    val centerY: DoubleValue = DefaultValues.defaultValue(),
    val rotation: DoubleValue = DefaultValues.defaultValue(),
    val feather: DoubleValue = DefaultValues.defaultValue(),
    val roundCorner: DoubleValue = DefaultValues.defaultValue()
) : BaseProperty() {
    /**
     * Arguments pass by position, so they must keep the primary constructor's order: width,
     * height, centerX, centerY, rotation, feather, roundCorner.
     */
    constructor(frame: VideoKeyframe) : this(
        DoubleValue(frame.maskConfig.width),
        DoubleValue(frame.maskConfig.height),
        DoubleValue(frame.maskConfig.centerX),
        DoubleValue(frame.maskConfig.centerY),
        DoubleValue(frame.maskConfig.rotation),
        DoubleValue(frame.maskConfig.feather),
        DoubleValue(frame.maskConfig.roundCorner)
    )
}
