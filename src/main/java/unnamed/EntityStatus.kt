/*
 * Holds seven mask properties (width, height, center X and Y, rotation, feather and round corner)
 * as CoefficientImpl values. Each one is either defaulted through CoefficientDefaults.create() or
 * copied from an NLESegmentMask by the secondary constructor.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEMatrix
import com.bytedance.ies.nle.editor_jni.NLESegmentMask
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class EntityStatus(
        val width: CoefficientImpl = CoefficientDefaults.create(),
        val height: CoefficientImpl = CoefficientDefaults.create(),
        val centerX: CoefficientImpl = CoefficientDefaults.create(),
        val centerY: CoefficientImpl = CoefficientDefaults.create(),
        val rotation: CoefficientImpl = CoefficientDefaults.create(),
        val feather: CoefficientImpl = CoefficientDefaults.create(),
        val roundCorner: CoefficientImpl = CoefficientDefaults.create()
){
    /**
     * Wraps each of the mask's seven getter results in its own CoefficientImpl, one for each
     * primary-constructor field.
     */
    constructor(mask:NLESegmentMask, slot:NLETrackSlot, inverse:NLEMatrix?) : this(
            width = CoefficientImpl(mask.getWidth()),
            height = CoefficientImpl(mask.getHeight()),
            centerX = CoefficientImpl(mask.getCenterX()),
            centerY = CoefficientImpl(mask.getCenterY()),
            rotation = CoefficientImpl(mask.getRotation()),
            feather = CoefficientImpl(mask.getFeather()),
            roundCorner = CoefficientImpl(mask.getRoundCorner())
    )

    /**
     * Replaces the generated data-class text with a MaskProperty prefix; each field prints through
     * its own toString.
     */
    override fun toString(): String =
            "MaskProperty(width=$width, height=$height, centerX=$centerX, centerY=$centerY, rotation=$rotation, feather=$feather, roundCorner=$roundCorner)"
}
