/*
 * Carries a track slot with a start difference and duration, plus a commit level that defaults to
 * COMMIT.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.core.api.CommitLevel

data class AdjustClipRangeEvent(
    val slot: NLETrackSlot,
    val startDiff: Long,
    val duration: Long,
    val commitLevel: CommitLevel = CommitLevel.COMMIT
)
