package unnamed

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * Stand-in for the video editor SDK's missing SlotHelper (outside code, not served by any
 * registry): slot look-ups in an NLE model.
 */
object SlotHelper {
    fun findSlotById(model: NLEModel, slotId: String): NLETrackSlot? = model.findSlotByUuid(slotId)
}
