/*
 * Bundles two nullable track slots, left and right, with a percent value.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class KeyframeCalResult(val leftKeyframe: NLETrackSlot?, val rightKeyframe:NLETrackSlot?, val percent: Float)
