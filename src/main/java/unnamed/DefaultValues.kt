package unnamed

import com.bytedance.ies.talnenor.veadapter.DoubleValue

/**
 * The value a keyframe property takes when no keyframe gives one.
 */
object DefaultValues {
    fun defaultValue(): DoubleValue = DoubleValue(0.0)
}
