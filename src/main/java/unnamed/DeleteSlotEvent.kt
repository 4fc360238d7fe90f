/*
 * Data holder describing a slot deletion by its track type, the slot's track and the slot.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType

/**
 * Only the track type is required; the track and slot may be null.
 */
data class DeleteSlotEvent(val deleteTrackType: NLETrackType, val deletedSlotTrack: NLETrack?,
                           val deletedSlot: NLETrackSlot?)
