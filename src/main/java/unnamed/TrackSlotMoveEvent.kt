/*
 * Immutable event for moving a track slot, with its source and target tracks, timing values and an
 * insert flag.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class TrackSlotMoveEvent(
    val nleTrackSlot: NLETrackSlot,
    val fromTrackIndex: Int,
    val toTrackIndex: Int,
    val newStart: Long,
    val curPosition: Long,
    val newDuration: Long,
    val isInsert: Boolean
)
