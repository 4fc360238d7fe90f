package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * Type of objects that could provide track slot.
 */
internal interface TrackSlotSource {
    /**
     * Exposes the slot together with a flag saying whether it is enabled.
     */
    val trackSlot: NLETrackSlot
    val isEnabled: Boolean
}
