/*
 * Carries a chroma filter's intensity and shadow, each wrapped as a DoubleValue.
 */
package com.bytedance.ies.talnenor.veadapter

import com.bytedance.ies.cutsameconsumer.templatemodel.VideoKeyframe
import unnamed.BaseProperty
import unnamed.DefaultValues

data class ChromaProperty(
    val intensity: DoubleValue = DefaultValues.defaultValue(),
    val shadow: DoubleValue = DefaultValues.defaultValue()
): BaseProperty() {
    /**
     * Reads chromaIntensity and chromaShadow from one VideoKeyframe. The primary constructor
     * defaults both to DefaultValues.defaultValue().
     */
    constructor(property: VideoKeyframe) : this(intensity = DoubleValue(property.chromaIntensity), shadow = DoubleValue(property.chromaShadow))
}
