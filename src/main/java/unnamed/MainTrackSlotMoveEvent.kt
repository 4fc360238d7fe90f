/*
 * Describes a main-track slot moving between two indexes; commitLevel defaults to DONE and may be
 * null.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.core.api.CommitLevel

data class MainTrackSlotMoveEvent(
    val nleTrackSlot: NLETrackSlot,
    val fromIndex: Int,
    val toIndex: Int,
    val commitLevel: CommitLevel? = CommitLevel.DONE
)
