package com.bytedance.ies.talnenor.veadapter

import com.bytedance.ies.cutsameconsumer.templatemodel.VideoKeyframe
import unnamed.BaseProperty
import unnamed.DefaultValues

data class SaturationFilterProperty(
    val intensity: DoubleValue = DefaultValues.defaultValue()
) : BaseProperty() {
    /**
     * Intensity comes only from frame.saturationValue; otherwise it takes the shared default.
     */
    constructor(frame: VideoKeyframe) : this(
        DoubleValue(frame.saturationValue)
    )
}
