/*
 * Holds a text template's position, scale and rotation, either defaulted or read from a track
 * slot.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEMatrix
import com.bytedance.ies.nle.editor_jni.NLESegmentTextTemplate
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class TextTemplateProperty(
    val position: FloatPair = FloatPair(listOf(0f, 0f)),
    val scale: FloatPair = FloatPair(listOf(1f, 1f)),
    val rotation: Rotation = RotationDefaults.defaultRotation()
) {
    /**
     * Position takes the matrix transform when matrix is non-null, otherwise the slot's. The
     * slot's single scale fills both axes.
     */
    constructor(segment: NLESegmentTextTemplate, slot: NLETrackSlot, matrix: NLEMatrix?) : this(
        FloatPair(listOf(matrix?.transformX ?: slot.transformX, matrix?.transformY ?: slot.transformY)),
        FloatPair(listOf(slot.scale, slot.scale)),
        Rotation(slot.rotation)
    )
}
