/*
 * Holds a chroma channel's color, intensity and shadow, each defaulting through ChromaDefaults
 * when not given, and can also be built straight from an NLE chroma segment.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEMatrix
import com.bytedance.ies.nle.editor_jni.NLESegmentChromaChannel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class ChromaChannelProperty(
    val color: ChromaColor = ChromaDefaults.defaultColor(),
    val intensity: ChromaValue = ChromaDefaults.defaultValue(),
    val shadow: ChromaValue = ChromaDefaults.defaultValue()
) {
    /**
     * Copies only color, intensity and shadow from the segment; the slot and matrix arguments are
     * accepted but not read.
     */
    constructor(nleSegment: NLESegmentChromaChannel, nleSlot: NLETrackSlot, nleMatrix: NLEMatrix?) : this(
        ChromaColor(nleSegment.color),
        ChromaValue(nleSegment.intensity),
        ChromaValue(nleSegment.shadow))
}
