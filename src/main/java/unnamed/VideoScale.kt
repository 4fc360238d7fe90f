/*
 * Reads a slot's video scale, and falls back to 1.0 when its main segment is not a video segment.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

fun NLETrackSlot.getVideoScale(): Float {
    return NLESegmentVideo.dynamicCast(mainSegment)?.getSegmentScale() ?: 1.0f
}
