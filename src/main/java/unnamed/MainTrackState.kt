/*
 * Holds the main track's slots and how to update them; defaults to no slots and RELOAD_ALL.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.track.data.UpdateType

data class MainTrackState(
    val trackSlots: List<NLETrackSlot> = ArrayList(),
    val updateType: UpdateType = UpdateType.RELOAD_ALL
)
