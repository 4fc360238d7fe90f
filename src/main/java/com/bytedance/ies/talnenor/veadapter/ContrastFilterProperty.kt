/*
 * Wraps a video keyframe's contrast value as a DoubleValue intensity. The no-argument form
 * defaults it through DefaultValues.defaultValue().
 */
package com.bytedance.ies.talnenor.veadapter

import com.bytedance.ies.cutsameconsumer.templatemodel.VideoKeyframe
import unnamed.BaseProperty
import unnamed.DefaultValues

data class ContrastFilterProperty(
    val intensity: DoubleValue = DefaultValues.defaultValue()
): BaseProperty() {
    constructor(property: VideoKeyframe) : this(intensity = DoubleValue(property.contrastValue))
}
