/*
 * Holds a video clip's alpha, position, rotation and scale as property objects. They come either
 * from defaults or from a segment, a track slot and an optional matrix, with positionOf choosing
 * the source and scaling of x and y.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEMatrix
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class VideoProperty(
    val alpha: ScalarProperty = PropertyDefaults.defaultScalar(),
    val position: VectorProperty = VectorProperty(
        listOf(0f, 0f)
    ),
    val rotation: ScalarProperty = PropertyDefaults.defaultScalar(),
    val scale: ScalarProperty = PropertyDefaults.defaultScalar()
) {

    constructor(
        segment: NLESegmentVideo,
        slot: NLETrackSlot,
        matrix: NLEMatrix?,
        keyFrameOnSlot: Boolean = true
    ) : this(
        ScalarProperty(segment.alpha),
        VectorProperty(positionOf(slot, matrix, keyFrameOnSlot)),
        ScalarProperty(-slot.rotation.toDouble()),
        ScalarProperty(slot.scale)
    )
}

// Matrix transform wins over the slot's; key frames on the slot are doubled
private fun positionOf(
    slot: NLETrackSlot,
    matrix: NLEMatrix?,
    keyFrameOnSlot: Boolean
): List<Float> {

    // For example, an x transform of 0.25 becomes 0.5 when keyFrameOnSlot is true and stays 0.25
    // when it is false.
    val x = (matrix?.getTransformX() ?: slot.transformX) * if (keyFrameOnSlot) 2 else 1
    // The inverted test yields the same factor as for x: 2 when keyFrameOnSlot is true, 1
    // otherwise.
    val y = (matrix?.getTransformY() ?: slot.transformY) * if (!keyFrameOnSlot) 1 else 2
    return listOf(x, y)
}
