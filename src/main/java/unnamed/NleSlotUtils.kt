/*
 * Provides a LiveData filter plus helpers for measuring and comparing NLE timeline slots.
 * fillSlotBounds trims main-track slots through fillAdjustedBounds, so that an overlapping
 * transition takes half its length from each neighbour. slotsDiffer compares two slots field by
 * field and then hands the video effect lists to effectsDiffer. The bound helpers write into a
 * caller-owned array of at least two longs.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * Re-emits source values but drops any value equal by equals to the one currently held; the first
 * value is always forwarded, even null.
 */
fun <X> distinctUntilChanged(data: LiveData<X>): LiveData<X> {
    val result = MediatorLiveData<X>()
    result.addSource(data, object : Observer<X> {
        var pending = true
        override fun onChanged(currentValue: X) {
            val value = result.value
            val initialized = !pending
            if (initialized && (value == null && currentValue == null
                        || (value != null && value == currentValue))
            ) {
                return
            }
            pending = false
            result.value = currentValue
        }
    })
    return result
}

// Writes the slot's range into bounds, trimmed by half of each overlapping transition.
fun fillAdjustedBounds(bounds: LongArray, index: Int, slots: List<NLETrackSlot>) {
    // An index outside the list, including a negative one, yields the empty range 0 to 0.
    val slot = slots.getOrNull(index)
    if (slot == null) {
        bounds[0] = 0L
        bounds[1] = 0L
        return
    }
    val slotStart = slot.startTime
    val endTime = slot.endTime
    val endTransition = slot.endTransition
    val endAdjust = if (endTransition != null && endTransition.overlap) {
        endTransition.transitionDuration / 2
    } else {
        0L
    }
    // The first slot has no predecessor, so only later slots lose half of the previous slot's end
    // transition.
    val startAdjust = if (index > 0 && index >= 0 && index < slots.size) {
        val previousSlot = slots[index - 1]
        val previousTransition = previousSlot.endTransition
        if (previousTransition != null && previousTransition.overlap) {
            val previousOverlap = previousSlot.endTransition
            (previousOverlap?.transitionDuration ?: 0L) / 2
        } else {
            0L
        }
    } else {
        0L
    }
    // Example: a slot from 1000 to 5000 gets bounds 1200 to 4700 when its predecessor's
    // overlapping end transition lasts 400 and its own lasts 600.
    bounds[0] = slotStart + startAdjust
    bounds[1] = endTime - endAdjust
}

fun fillSlotBounds(
    track: NLETrack,
    slot: NLETrackSlot,
    bounds: LongArray,
    slotIndex: Int?
) {
    val start = slot.startTime
    val end = if (track.mainTrack) {
        slot.endTime
    } else {
        slot.measuredEndTime
    }
    if (track.mainTrack) {
        // A supplied index is used directly against sortedSlots, so it must be a position in that
        // sorted list.
        val index = slotIndex ?: track.getSlotIndex(slot)
        val slots = track.sortedSlots
        fillAdjustedBounds(bounds, index, slots)
    } else {
        bounds[0] = start
        bounds[1] = end
    }
}

fun slotsDiffer(slot: NLETrackSlot, other: NLETrackSlot): Boolean {
    // If either main segment fails the cast to a video segment, the slots count as different.
    val mainSegment = NLESegmentVideo.dynamicCast(slot.mainSegment)
        ?: return true
    val otherSegment = NLESegmentVideo.dynamicCast(other.mainSegment)
        ?: return true
    if (mainSegment.uuid != otherSegment.uuid) {
        return true
    }
    if (
        mainSegment.timeClipStart != otherSegment.timeClipStart ||
        mainSegment.timeClipEnd != otherSegment.timeClipEnd ||
        slot.startTime != other.startTime ||
        slot.endTime != other.endTime ||
        mainSegment.speed != otherSegment.speed ||
        mainSegment.curveAveSpeed != otherSegment.curveAveSpeed
    ) {
        return true
    }
    // Resources are compared only when both segments have one. The same file path with different
    // ResourceFiles stamps still counts as a difference.
    mainSegment.resource?.let { resource ->
        val otherResource = otherSegment.resource ?: return@let
        if (resource.duration != otherResource.duration ||
            resource.resourceFile != otherResource.resourceFile ||
            ResourceFiles.stampOf(resource.resourceFile) != ResourceFiles.stampOf(otherResource.resourceFile)
        ) {
            return true
        }
    }
    val transition = slot.endTransition
    val otherTransition = other.endTransition
    // An end transition on only one side is a difference; two absent transitions match.
    if ((transition == null && otherTransition != null) || (transition != null && otherTransition == null)) {
        return true
    }
    if (transition != null && otherTransition != null) {
        if (transition.overlap != otherTransition.overlap || transition.transitionDuration != otherTransition.transitionDuration) {
            return true
        }
    }
    return effectsDiffer(slot.videoEffects, other.videoEffects)
}

fun effectsDiffer(
    list: List<NLENode>?,
    other: List<NLENode>,
    customComparator: ((NLENode, NLENode) -> Boolean)? = null
): Boolean {
    // Lists are compared position by position, so the same effects in another order differ; two
    // empty lists match.
    if (list == null || list.size != other.size) {
        return true
    }
    for ((index, node) in other.withIndex()) {
        val compareTarget = list[index]
        if (node.stringId != compareTarget.stringId) {
            if (customComparator == null) {
                return true
            }
            // On an id mismatch, the comparator receives the list item first; returning false
            // accepts the pair.
            if (customComparator(compareTarget, node)) {
                return true
            }
        }
    }
    return false
}
