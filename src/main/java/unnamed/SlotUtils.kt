package unnamed

import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/** Slot checks and ranges (missing in the tree, written from its callers PipLayerFragment and AudioBeatsFragmentPanel). */
object SlotUtils {
    fun isSlotInTrack(slot: NLETrackSlot, track: NLETrack): Boolean = track.slots.contains(slot)

    /** Where the slot stands on the timeline, in microseconds. */
    fun getTimelineRange(slot: NLETrackSlot): LongRange = slot.startTime..slot.endTime

    fun getTimelineDuration(slot: NLETrackSlot): Long = slot.endTime - slot.startTime

    /** The part of its audio source the slot plays, in microseconds of the source (its whole timeline length when it is no audio). */
    fun getTrimRange(slot: NLETrackSlot): LongRange {
        val audio = NLESegmentAudio.dynamicCast(slot.mainSegment) ?: return 0L..getTimelineDuration(slot)
        return audio.timeClipStart..audio.timeClipEnd
    }
}
