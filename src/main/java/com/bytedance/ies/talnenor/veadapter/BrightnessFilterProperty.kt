/*
 * Wraps a video keyframe's brightness value as a DoubleValue intensity. Without an argument, the
 * intensity falls back to DefaultValues.defaultValue().
 */
package com.bytedance.ies.talnenor.veadapter

import com.bytedance.ies.cutsameconsumer.templatemodel.VideoKeyframe
import unnamed.BaseProperty
import unnamed.DefaultValues

data class BrightnessFilterProperty(
    val intensity: DoubleValue = DefaultValues.defaultValue()
): BaseProperty() {
    constructor(property: VideoKeyframe) : this(intensity = DoubleValue(property.brightnessValue))
}
