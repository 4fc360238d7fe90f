/*
 * Immutable value pairing an NLETrackSlot with its startDiff and duration.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class TrackSlotClipEvent(
    val slot: NLETrackSlot,
    val startDiff: Long,
    val duration: Long
)
