/*
 * Holds the visual settings of a text sticker (placement, scale, rotation, and colours for text,
 * background, shadow and outline) as FloatVector and FloatValue wrappers. The primary constructor
 * supplies neutral defaults. The secondary constructor fills the fields from NLE editor objects:
 * position, scale and rotation come from the track slot, and the rest comes from the sticker's
 * style. Each style colour is passed through NLEStyText.ARGB2RGBA and cast to List<Float>.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEMatrix
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLEStyText
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * Defaults are position (0, 0), scale (1, 1) and four zero components for every colour, with
 * rotation, shadow smoothing and outline width taken from defaultFloatValue(). The secondary
 * constructor writes the single slot.scale into both scale components, so x and y always match;
 * for example, a slot scale of 1.5 gives [1.5, 1.5]. When matrix is null, both position components
 * fall back to the slot's transformX and transformY.
 */
data class TextProperty(
    val position: FloatVector = FloatVector(
        listOf(
            0f,
            0f
        )
    ),
    val scale: FloatVector = FloatVector(
        listOf(
            1f,
            1f
        )
    ),
    val rotation: FloatValue = defaultFloatValue(),
    val textColor: FloatVector = FloatVector(
        listOf(
            0f,
            0f,
            0f,
            0f
        )
    ),
    val backgroundColor: FloatVector = FloatVector(
        listOf(
            0f,
            0f,
            0f,
            0f
        )
    ),
    val shadowColor: FloatVector = FloatVector(
        listOf(
            0f,
            0f,
            0f,
            0f
        )
    ),
    val shadowSmoothing: FloatValue = defaultFloatValue(),
    val shadowOffset: FloatVector = FloatVector(
        listOf(
            0f,
            0f
        )
    ),
    val outlineWidth: FloatValue = defaultFloatValue(),
    val outlineColor: FloatVector = FloatVector(
        listOf(
            0f,
            0f,
            0f,
            0f
        )
    )
)
{
    // Reads the properties of a text sticker; a given matrix overrides the slot's position.
    constructor(
        it: NLESegmentTextSticker,
        slot: NLETrackSlot,
        matrix: NLEMatrix?
    ) : this(
        position = FloatVector(
            listOf(
                matrix?.transformX ?: slot.transformX,
                matrix?.transformY ?: slot.transformY,
            )
        ),
        scale = FloatVector(listOf(slot.scale, slot.scale)),
        rotation = FloatValue(slot.rotation),
        textColor = FloatVector(NLEStyText.ARGB2RGBA(it.style.textColor) as List<Float>),
        backgroundColor = FloatVector(NLEStyText.ARGB2RGBA(it.style.backgroundColor) as List<Float>),
        shadowColor = FloatVector(NLEStyText.ARGB2RGBA(it.style.shadowColor) as List<Float>),
        shadowSmoothing = FloatValue(it.style.shadowSmoothing),
        shadowOffset = FloatVector(
            listOf(
                it.style.shadowOffsetX,
                it.style.shadowOffsetY
            )
        ),
        outlineWidth = FloatValue(it.style.outlineWidth),
        outlineColor = FloatVector(NLEStyText.ARGB2RGBA(it.style.outlineColor) as List<Float>),
    )
}
