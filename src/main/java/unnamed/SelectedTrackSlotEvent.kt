/*
 * Carries a possibly null track and slot, marked as a user click by default.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class SelectedTrackSlotEvent(val nleTrack: NLETrack?, val nleTrackSlot: NLETrackSlot?, val isFromUserClick:Boolean = true)
