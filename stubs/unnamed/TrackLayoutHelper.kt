package unnamed

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * Stand-in for the video editor SDK's missing TrackLayoutHelper (outside code, not served by any
 * registry), written from its caller NormalSpeedViewModel: lays the timeline's clips out after a
 * change of their lengths.
 */
object TrackLayoutHelper {
    /** The main track's clips follow one another from 0, with no gaps. */
    fun updateTrackLayout(model: NLEModel) {
        var time = 0L
        model.mainTrack?.sortedSlots?.forEach { slot ->
            val duration = slot.endTime - slot.startTime
            slot.startTime = time
            slot.endTime = time + duration
            time += duration
        }
    }

    /** Each clip's measured times become its start and end. */
    fun updateSlotPositions(model: NLEModel) {
        model.tracks.forEach { track ->
            track.slots.forEach { slot ->
                slot.measuredStartTime = slot.startTime
                slot.measuredEndTime = slot.endTime
            }
        }
    }

    /**
     * Moves the slot off its track onto the lowest track at layer fromLayer or above where it
     * overlaps no clip (not the main track), or onto a new track above all others.
     */
    fun moveSlotToFreeTrack(track: NLETrack, slot: NLETrackSlot, fromLayer: Int, model: NLEModel) {
        track.removeSlot(slot)
        val free = model.sortedTracks
            .filter { it != track && !it.mainTrack && it.layer >= fromLayer }
            .firstOrNull { other ->
                other.slots.none { it.measuredStartTime < slot.measuredEndTime && slot.measuredStartTime < it.measuredEndTime }
            }
        val target = free ?: NLETrack().also {
            it.layer = maxOf(fromLayer, model.layerMax + 1)
            model.addTrack(it)
        }
        target.addSlot(slot)
    }
}
