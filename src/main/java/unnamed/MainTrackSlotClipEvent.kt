/*
 * Carries an NLETrackSlot with integer start, duration and side; commitLevel is nullable and
 * defaults to DONE.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.core.api.CommitLevel

data class MainTrackSlotClipEvent(
    val slot: NLETrackSlot,
    val start: Int,
    val duration: Int,
    val side: Int,
    val commitLevel: CommitLevel? = CommitLevel.DONE
)
