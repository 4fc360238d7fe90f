package com.bytedance.ies.talnenor.veadapter

/**
 * One keyframe number, as ColorValue and FloatArrayValue hold colours and vectors.
 */
data class DoubleValue(val value: Double)
