package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/** Slot checks (missing in the tree, written from its caller PipLayerFragment). */
object SlotUtils {
    fun isSlotInTrack(slot: NLETrackSlot, track: NLETrack): Boolean = track.slots.contains(slot)
}
