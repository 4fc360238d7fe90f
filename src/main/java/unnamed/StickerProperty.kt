/*
 * Holds a sticker's position, scale and rotation, which default to the origin, unit scale and
 * defaultRotation().
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEMatrix
import com.bytedance.ies.nle.editor_jni.NLESegmentSticker
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * Sticker Property
 * @property position Position
 * @property scale Scale
 * @property rotation Rotation
 */
data class StickerProperty(
  val position: FloatVector = FloatVector(listOf(0F, 0F)),
  val scale: FloatVector = FloatVector(listOf(1F, 1F)),
  val rotation: Rotation = defaultRotation()
) {
  /**
   * Takes position from matrix when it is not null and from slot otherwise, and uses slot.scale
   * for both scale components.
   */
  constructor(segmentSticker: NLESegmentSticker, slot: NLETrackSlot, matrix: NLEMatrix?) : this(
    position = FloatVector(listOf(matrix?.transformX ?: slot.transformX, matrix?.transformY ?: slot.transformY)),
    scale = FloatVector(listOf(slot.scale, slot.scale)),
    rotation = Rotation(slot.rotation))
}
