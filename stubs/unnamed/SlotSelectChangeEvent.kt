package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * Stand-in for the video editor SDK's missing SlotSelectChangeEvent (outside code, not served by any
 * registry): the selected slot changed (null: none), and whether the change is forced.
 */
class SlotSelectChangeEvent(val slot: NLETrackSlot?, val isForce: Boolean)
