/*
 * A lone DoubleValue intensity, defaulted by DefaultValues, with no keyframe constructor.
 */
package com.bytedance.ies.talnenor.veadapter

import unnamed.BaseProperty
import unnamed.DefaultValues

data class IntensityProperty(
    val intensity: DoubleValue = DefaultValues.defaultValue()
): BaseProperty()
